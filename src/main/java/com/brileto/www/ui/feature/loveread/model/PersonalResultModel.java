/*
 * Holds one call for the personal-result screen. It requests the result for a GetPersonalResult
 * body through the service from Api.getDefault, passes each response through unchanged and
 * composes RxSchedulers.io_main(). The Observable is returned unsubscribed.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetPersonalResult;
import com.brileto.www.bean.PersonalResultBean;
import com.brileto.www.contract.PersonalResultContract;

import rx.Observable;
import rx.functions.Func1;

public class PersonalResultModel implements PersonalResultContract.Model {
    @Override
    public Observable<PersonalResultBean> getPersonalResult(GetPersonalResult bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getPersonalResult(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<PersonalResultBean, PersonalResultBean>() {
                    @Override
                    public PersonalResultBean call(PersonalResultBean data) {
                        return data;
                    }
                }).compose(RxSchedulers.<PersonalResultBean>io_main());
    }
}
