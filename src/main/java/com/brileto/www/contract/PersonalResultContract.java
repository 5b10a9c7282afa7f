/*
 * Declares one pair: Presenter.personalResultRequest and Model.getPersonalResult both take a
 * GetPersonalResult bean, and the Model's Observable emits the PersonalResultBean that
 * View.returnPersonalResult accepts.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetPersonalResult;
import com.brileto.www.bean.PersonalResultBean;

import rx.Observable;

public interface PersonalResultContract {
    interface View extends BaseView{
        void returnPersonalResult(PersonalResultBean result);
    }
    interface  Model extends BaseModel{
        Observable<PersonalResultBean> getPersonalResult(GetPersonalResult bean);
    }
    abstract class Presenter extends BasePresenter<PersonalResultContract.View,PersonalResultContract.Model>{
        public abstract void personalResultRequest(GetPersonalResult bean);
    }
}
