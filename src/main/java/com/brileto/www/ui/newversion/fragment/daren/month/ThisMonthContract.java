/*
 * Ties the monthly talent ranking screen together: the Model fetches data for a token, the View
 * receives the result, and the Presenter is typed to both.
 */
package com.brileto.www.ui.newversion.fragment.daren.month;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.TalentShowMonth;

import rx.Observable;

public interface ThisMonthContract {
    interface Model extends BaseModel{
        Observable<TalentShowMonth> getTalentThisMonth(String token);
    }

    interface View extends BaseView{
        void returnTalentThisMonth(TalentShowMonth talentShowMonth);
    }
    class Presenter extends BasePresenter<View,Model>{

    }
}
