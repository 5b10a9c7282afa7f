/*
 * Builds the registration request. It gets the API service from Api.getDefault and posts the
 * RegisterBean with the cache-control header and application code. It passes the Register response
 * through unchanged and applies the io_main scheduler transformer before returning it to
 * RegisterPresenter.
 */
package com.brileto.www.ui.feature.register;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.Register;
import com.brileto.www.bean.RegisterBean;

import rx.Observable;
import rx.functions.Func1;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<Register> registerRequest(RegisterBean registerBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .userRegister(Api.getCacheControl(), AppApplication.getCode(), registerBean)
                .map(new Func1<Register, Register>() {
                    @Override
                    public Register call(Register responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<Register>io_main());
    }
}
