/*
 * Subscribes to the model's list request and passes the result or the error message to the view.
 * It registers the subscription with mRxManage.
 */
package com.brileto.www.ui.feature.abilitytest;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.AbilityTestScoreBean;
import com.brileto.www.utils.LogUtils;

public class AbilityTestPresenter extends AbilityTestContract.Presenter {

    public void abilityTestListRequest(String token, String sn, String size, boolean loading) {
        // Both outcomes call stopLoading first, so the dialog is closed before the view handles
        // data or an error. The context and the loading flag are passed to RxSubscriber.
        mRxManage.add(mModel.getAbilityTestList(token, sn, size).subscribe(new RxSubscriber<AbilityTestScoreBean>(mContext,loading) {
            @Override
            protected void _onNext(AbilityTestScoreBean abilityTestScoreBean) {
                mView.stopLoading();
                mView.returnAbilityTestList(abilityTestScoreBean);
            }
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }


}
