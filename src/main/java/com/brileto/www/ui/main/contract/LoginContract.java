/*
 * Defines the login MVP contract. The model returns observables for a user login and for
 * login-star data looked up by phone. The presenter has matching request methods, and the view
 * receives either the user response or the login-star bean.
 */
package com.brileto.www.ui.main.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.bean.UserBean;

import rx.Observable;

public interface LoginContract {
    interface Model extends BaseModel{
        Observable<BaseResponse<UserBean>> userLogin(LoginBean loginBean);
        Observable<LoginStarBean> loginStar(String phone);
    }
    interface View extends BaseView{
        void returnUserInfo(BaseResponse<UserBean> userBeanResponse);
        void returnLoginStar(LoginStarBean loginStarBean);
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void userLoginRequest(LoginBean loginBean);
        public abstract void loginStarRequest(String phone);
    }
}
