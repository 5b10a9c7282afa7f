/*
 * Builds the request with Api.getDefault and calls getTalentThisWeek with the cache-control value,
 * the application code and the caller's token. Each result passes through the map unchanged, and
 * RxSchedulers.io_main is composed on before the Observable is returned to the presenter.
 */
package com.brileto.www.ui.newversion.fragment.daren.week;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.TalentShowWeek;

import rx.Observable;
import rx.functions.Func1;

public class ThisWeekModel implements ThisWeekContract.Model{

    @Override
    public Observable<TalentShowWeek> getTalentThisWeek(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getTalentThisWeek(Api.getCacheControl(),AppApplication.getCode(),token)
                .map(new Func1<TalentShowWeek, TalentShowWeek>() {
                    @Override
                    public TalentShowWeek call(TalentShowWeek talentShowWeek) {
                        return talentShowWeek;
                    }
                })
                .compose(RxSchedulers.<TalentShowWeek>io_main());
    }
}
