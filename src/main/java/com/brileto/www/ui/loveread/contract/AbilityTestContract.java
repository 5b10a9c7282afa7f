/*
 * Groups the MVP roles for the ability test list. The Presenter and the Model take the same day,
 * offset and limit strings, and the AbilityTestScoreBean emitted by the Model's Observable is the
 * type that returnAbilityTestList receives.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.AbilityTestScoreBean;

import rx.Observable;

public interface AbilityTestContract {
    interface View extends BaseView {

        void returnAbilityTestList(AbilityTestScoreBean abilityTestScorList);

    }

    interface Model extends BaseModel {

        //评测列表
        Observable<AbilityTestScoreBean> getAbilityTestList(String day, String offset, String limit);

    }

    abstract class Presenter extends BasePresenter<AbilityTestContract.View, AbilityTestContract.Model> {

        public abstract void abilityTestListRequest(String day, String offset, String limit);

    }
}
