/*
 * Sends a registration through the model and keeps the subscription in mRxManage. On either
 * outcome it stops the view's loading state first, then forwards the Register response or the
 * error message.
 */
package com.brileto.www.ui.feature.register;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.Register;
import com.brileto.www.bean.RegisterBean;
import com.brileto.www.utils.LogUtils;

public class RegisterPresenter extends RegisterContract.Presenter {
    public void registerRequest(RegisterBean registerBean) {
        mRxManage.add(mModel.registerRequest(registerBean).subscribe(new RxSubscriber<Register>(mContext, false) {
            @Override
            protected void _onNext(Register register) {
                mView.stopLoading();
                mView.returnRegister(register);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The view receives the error message here, and then shows its own failure toast.
                mView.returnRegisterFailure(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
