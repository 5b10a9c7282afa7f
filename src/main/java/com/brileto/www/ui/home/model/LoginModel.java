/*
 * Carries out both login requests the same way. Each gets the client from Api.getDefault, calls it
 * with the cache-control value, the app code as a string and the request argument, passes the
 * response through unchanged, and composes it with RxSchedulers.io_main. Failures propagate to
 * whoever subscribes.
 */
package com.brileto.www.ui.home.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.ui.home.contract.LoginContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * 登录
 */
public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseResponse> userLogin(LoginBean loginBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .userLogin(Api.getCacheControl(), AppApplication.getCode()+"", loginBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse t) {
                        return t;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<LoginStarBean>  loginStar(String psw) {
        // The psw string is sent directly as the request argument, with no bean wrapping it.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .loginStar(Api.getCacheControl(), AppApplication.getCode()+"", psw)
                .map(new Func1<LoginStarBean, LoginStarBean>() {
                    @Override
                    public LoginStarBean call(LoginStarBean t) {
                        // Identity map: it leaves both the emitted value and its type unchanged.
                        return t;
                    }
                })
                .compose(RxSchedulers.<LoginStarBean>io_main());
    }
}
