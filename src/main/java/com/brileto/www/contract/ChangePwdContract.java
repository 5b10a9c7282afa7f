/*
 * Declares one request-and-reply pair: Presenter.changePwdRequest and Model.changePwd both take a
 * ChangePwdBean, and the Model's Observable emits a BaseResponse<String>, the exact type
 * View.returnchangePwdResult accepts.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ChangePwdBean;

import rx.Observable;

public interface ChangePwdContract {
    interface View extends BaseView{
        void returnchangePwdResult(BaseResponse<String> result);
    }
    interface  Model extends BaseModel{
        Observable<BaseResponse<String>> changePwd(ChangePwdBean bean);
    }
    abstract class Presenter extends BasePresenter<ChangePwdContract.View,ChangePwdContract.Model>{
        public abstract void changePwdRequest(ChangePwdBean bean);
    }
}
