/*
 * Declares the view, model and presenter roles for the ability test list. The view receives the
 * score bean, the model returns it as an RxJava Observable built from a token, a page string sn
 * and a size, and the presenter base is typed on both.
 */
package com.brileto.www.ui.feature.abilitytest;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.AbilityTestScoreBean;

import rx.Observable;

public interface AbilityTestContract {
    interface View extends BaseView {
        void returnAbilityTestList(AbilityTestScoreBean abilityTestScoreBeans);
    }

    interface Model extends BaseModel {
        Observable<AbilityTestScoreBean> getAbilityTestList(String token,String sn,String size);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
