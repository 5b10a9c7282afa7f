/*
 * Declares the three roles for loading weekly data: the model returns an Observable of
 * TalentShowWeek for a token, the presenter is typed over the view and model, and the view
 * receives the result through returnTalentThisWeek.
 */
package com.brileto.www.ui.newversion.fragment.daren.week;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.TalentShowWeek;

import rx.Observable;

public interface ThisWeekContract {
    interface View extends BaseView{
        void returnTalentThisWeek(TalentShowWeek talentShowWeek);
    }

    interface Model extends BaseModel{
        Observable<TalentShowWeek> getTalentThisWeek(String token);
    }

    class Presenter extends BasePresenter<ThisWeekContract.View,ThisWeekContract.Model>{

    }

}
