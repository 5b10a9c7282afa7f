/*
 * Declares one pair: loginOutRequest passes a userId String to Model.loginOut, whose Observable
 * emits the BaseResponse<String> that View.returnLoginOutResult accepts.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;

import rx.Observable;

public interface SettingContract {
    interface View extends BaseView{
        void returnLoginOutResult(BaseResponse<String> result);
    }
    interface  Model extends BaseModel{
        Observable<BaseResponse<String>> loginOut(String userId);
    }
    abstract class Presenter extends BasePresenter<SettingContract.View,SettingContract.Model>{
        public abstract void loginOutRequest(String userId);
    }
}
