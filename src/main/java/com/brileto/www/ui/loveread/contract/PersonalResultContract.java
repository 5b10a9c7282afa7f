/*
 * Declares the MVP roles for fetching a personal result. personalResultRequest and
 * getPersonalResult both take a GetPersonalResult bean, and the PersonalResultBean emitted by the
 * Observable is the type returnPersonalResult accepts.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetPersonalResult;
import com.brileto.www.bean.PersonalResultBean;

import rx.Observable;

public interface PersonalResultContract {

    interface View extends BaseView {

        void returnPersonalResult(PersonalResultBean personalResultBean);

    }

    interface Model extends BaseModel {

        //获取个人成绩
        Observable<PersonalResultBean> getPersonalResult(GetPersonalResult getPersonalResult);

    }

    abstract class Presenter extends BasePresenter<PersonalResultContract.View, PersonalResultContract.Model> {

        public abstract void personalResultRequest(GetPersonalResult getPersonalResult);

    }
}
