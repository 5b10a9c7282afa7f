/*
 * Declares the login screen's pieces. The Model issues the login and loginStar requests as
 * Observables, and the abstract Presenter exposes one request method for each. The View receives
 * each result, or a failure message string.
 */
package com.brileto.www.ui.home.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;

import rx.Observable;

/**
 * 登陆
 */
public interface LoginContract {
    /**
     * 所有的接口放在model接口中，
     * 关于view相关需要更新UI和数据的接口放在view接口中
     */
    interface Model extends BaseModel {
        Observable<BaseResponse> userLogin(LoginBean loginBean);
        /**
         * Takes the psw string itself as its only argument, unlike userLogin, which takes a
         * LoginBean.
         */
        Observable<LoginStarBean> loginStar(String psw);
    }

    interface View extends BaseView {
        void returnUserInfo(BaseResponse baseResponse);
        void returnLoginStar(LoginStarBean loginStarBean);
        void returnFailureMessage(String string);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void userLoginRequest(LoginBean bean);
        public abstract void loginStarRequest(String psw);
    }
}
