/*
 * Fetches a page of ability-test scores from the service and returns it as an Observable. Api's
 * cache-control value and the application code, as a string, go ahead of the caller's three
 * arguments.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.AbilityTestScoreBean;
import com.brileto.www.ui.loveread.contract.AbilityTestContract;

import rx.Observable;
import rx.functions.Func1;

public class AbilityTestModel implements AbilityTestContract.Model {
    /**
     * The three strings are forwarded in order and nothing checks them. Nothing here subscribes,
     * so the caller must subscribe to get the result or the error.
     */
    @Override
    public Observable<AbilityTestScoreBean> getAbilityTestList(String abilityTest,String currentPage,String pageNum) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getAbilityScoreList(Api.getCacheControl(),
                "" + AppApplication.getCode(),abilityTest,currentPage,pageNum
                 )
                .map(new Func1<AbilityTestScoreBean, AbilityTestScoreBean>() {
                    @Override
                    public AbilityTestScoreBean call(AbilityTestScoreBean abilityTestScoreBean) {
                        return abilityTestScoreBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
