/*
 * Sends a password change built from a ChangePwdBean through the model and passes the server's
 * BaseResponse to the view, keeping the subscription in mRxManage.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ChangePwdBean;
import com.brileto.www.contract.ChangePwdContract;
import com.brileto.www.utils.LogUtils;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {
    @Override
    public void changePwdRequest(ChangePwdBean requestBean) {
        mRxManage.add(mModel.changePwd(requestBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnchangePwdResult(response);
            }

            @Override
            protected void _onError(String message) {
                // On failure the subscriber's message is shown on the view as well as logged, so
                // the screen can react even though no result callback fires.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
