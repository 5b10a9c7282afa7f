/*
 * Fetches the exchange list through the Api client built by Api.getDefault. It passes
 * Api.getCacheControl(), the app code as a String and the request bean. The response is returned
 * unchanged after RxSchedulers.io_main() is applied.
 */
package com.brileto.www.ui.feature.aidou.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.ui.feature.aidou.contract.ExchangeContract;

import rx.Observable;
import rx.functions.Func1;

public class ExchangeModel implements ExchangeContract.Model {

    @Override
    public Observable<ExchangeBean> getExchangeList(GetReadTaskBean readTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),
                "2002").getExchangeList(Api.getCacheControl(),""+AppApplication.getCode(),readTaskBean)
                .map(new Func1<ExchangeBean, ExchangeBean>() {
            @Override
            public ExchangeBean call(ExchangeBean response) {
                return response;
            }
        })
                .compose(RxSchedulers.io_main());
    }
}
