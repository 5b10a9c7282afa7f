/*
 * Builds the ability test score request through the Api helper and returns an Observable that does
 * its work on an IO thread and delivers on the main thread.
 */
package com.brileto.www.ui.feature.abilitytest;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.AbilityTestScoreBean;

import rx.Observable;
import rx.functions.Func1;

public class AbilityTestModel implements AbilityTestContract.Model {
    @Override
    public Observable<AbilityTestScoreBean> getAbilityTestList(String token, String sn, String size) {
        // The client is obtained with the arguments 0, the app context and "2002" as they stand.
        // The request carries the cache-control value, the app code turned into a string, then the
        // token, page and size.
        return Api.getDefault(0,AppApplication.getAppContext(),"2002")
                .getAbilityScoreList(Api.getCacheControl(),AppApplication.getCode()+"",token,sn,size)
                .map(new Func1<AbilityTestScoreBean, AbilityTestScoreBean>() {
                    @Override
                    public AbilityTestScoreBean call(AbilityTestScoreBean abilityTestScoreBean) {
                        return abilityTestScoreBean;
                    }
                })
                .compose(RxSchedulers.<AbilityTestScoreBean>io_main());
    }
}
