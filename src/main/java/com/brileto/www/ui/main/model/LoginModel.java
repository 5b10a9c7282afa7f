/*
 * Builds the login and loginStar observables. Both use the default Api service with the arguments
 * (0, app context, "2002"). They send the cache control value and the app code, turned into a
 * string, with the request data, and compose RxSchedulers.io_main before returning the stream.
 */
package com.brileto.www.ui.main.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.bean.UserBean;
import com.brileto.www.ui.main.contract.LoginContract;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseResponse<UserBean>> userLogin(LoginBean loginBean) {
        // The declared type is BaseResponse<UserBean>, while the presenter's subscriber takes a
        // raw BaseResponse, so the user type is not enforced there.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .userLogin(Api.getCacheControl(), "" + AppApplication.getCode(), loginBean)
                .map(new Func1<BaseResponse<UserBean>, BaseResponse<UserBean>>() {
                    @Override
                    public BaseResponse<UserBean> call(BaseResponse<UserBean> userBean) {
                        return userBean;
                    }
                }).compose(RxSchedulers.<BaseResponse<UserBean>>io_main());
    }

    @Override
    public Observable<LoginStarBean> loginStar(String uid) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .loginStar(Api.getCacheControl(), "" + AppApplication.getCode(), uid)
                .map(new Func1<LoginStarBean, LoginStarBean>() {
                    @Override
                    public LoginStarBean call(LoginStarBean loginStarBean) {
                        // Returns its input as is; no field of the response is read here.
                        return loginStarBean;
                    }
                }).compose(RxSchedulers.<LoginStarBean>io_main());
    }
}
