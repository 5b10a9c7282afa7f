/*
 * Requests a personal result for the criteria in a GetPersonalResult and returns the service's
 * PersonalResultBean as an Observable. Api's cache-control value and the application code, as a
 * string, are sent ahead of the bean.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetPersonalResult;
import com.brileto.www.bean.PersonalResultBean;
import com.brileto.www.ui.loveread.contract.PersonalResultContract;

import rx.Observable;
import rx.functions.Func1;

public class PersonalResultModel implements PersonalResultContract.Model {
    /**
     * The identity map leaves the bean unchanged, and service errors reach the subscriber's
     * onError.
     */
    @Override
    public Observable<PersonalResultBean> getPersonalResult(GetPersonalResult getPersonalResult) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getPersonalResult(Api.getCacheControl(),
                "" + AppApplication.getCode(),getPersonalResult
                 )
                .map(new Func1<PersonalResultBean, PersonalResultBean>() {
                    @Override
                    public PersonalResultBean call(PersonalResultBean personalResultBean) {
                        return personalResultBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
