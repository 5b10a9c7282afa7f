/*
 * Runs the two login calls for a view. Each request gets an observable from the model, subscribes
 * with the loading flag set, and adds the subscription to mRxManage. Results go back to the view,
 * but only a failed login is shown to the user; a failed loginStar is just logged.
 */
package com.brileto.www.ui.home.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.ui.home.contract.LoginContract;
import com.brileto.www.utils.LogUtils;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void userLoginRequest(LoginBean loginBean) {
        mRxManage.add(mModel.userLogin(loginBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse userBean) {
                        // The loading shown for this request is stopped first, and then the raw
                        // BaseResponse is passed to the view.
                        mView.stopLoading();
                        mView.returnUserInfo(userBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                })
        );

    }

    @Override
    public void loginStarRequest(String uid) {
        mRxManage.add(mModel.loginStar(uid)
                .subscribe(new RxSubscriber<LoginStarBean>(mContext,true) {
                    @Override
                    protected void _onNext(LoginStarBean loginStarBean) {
                        mView.returnLoginStar(loginStarBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The view gets no callback here, so it cannot tell a failed loginStar
                        // from one still pending.
                        LogUtils.loge("请求失败" + message);
                    }
                })
        );
    }
}
