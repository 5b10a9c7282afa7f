/*
 * Declares the registration MVP contract. The Model turns a RegisterBean into an Observable
 * Register response, and the View receives either that response or a failure message from the
 * presenter.
 */
package com.brileto.www.ui.feature.register;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.Register;
import com.brileto.www.bean.RegisterBean;

import rx.Observable;

public interface RegisterContract {

    interface Model extends BaseModel {
        Observable<Register> registerRequest(RegisterBean registerBean);
    }

    interface View extends BaseView {
        void returnRegister(Register register);
        void returnRegisterFailure(String message);
    }

    class Presenter extends BasePresenter<View, Model> {
    }
}
