/*
 * Fetches a personal result for a GetPersonalResult request and forwards the PersonalResultBean to
 * the view, keeping the subscription in mRxManage.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.bean.GetPersonalResult;
import com.brileto.www.bean.PersonalResultBean;
import com.brileto.www.contract.PersonalResultContract;

public class PersonalResultPresenter extends PersonalResultContract.Presenter {
    @Override
    public void personalResultRequest(GetPersonalResult requestBean) {
        mRxManage.add(mModel.getPersonalResult(requestBean).subscribe(new RxSubscriber<PersonalResultBean>(mContext,false) {
            @Override
            protected void _onNext(PersonalResultBean personalResultBean) {
                mView.returnPersonalResult(personalResultBean);
            }

            @Override
            protected void _onError(String message) {
                // Logs through the library's LogUtils imported at the top rather than an app
                // class; the view gets no callback on failure.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
