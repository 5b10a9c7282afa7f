/*
 * Builds the request for this month's talent ranking. It calls the API client with the Api
 * cache-control value, the app code and the token, and passes each result through the map
 * unchanged. It then applies RxSchedulers.io_main() before handing the Observable to the
 * presenter.
 */
package com.brileto.www.ui.newversion.fragment.daren.month;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.TalentShowMonth;

import rx.Observable;
import rx.functions.Func1;

public class ThisMonthModel implements ThisMonthContract.Model {

    @Override
    public Observable<TalentShowMonth> getTalentThisMonth(String token) {
        Observable tObservable = Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getTalentThisMonth(Api.getCacheControl(), AppApplication.getCode(),token).map(new Func1<TalentShowMonth, TalentShowMonth>() {
                    @Override
                    public TalentShowMonth call(TalentShowMonth talentShowMonth) {
                        return talentShowMonth;
                    }
                }).compose(RxSchedulers.io_main());
        return tObservable;
    }
}
