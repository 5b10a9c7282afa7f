/*
 * Fetches the exchange records as an Observable. It gets the service from Api.getDefault with the
 * app context, then sends the cache-control value, the app code as a string and the request bean.
 * Each response passes through unchanged, and the shared io_main scheduler transformer is applied.
 */
package com.brileto.www.ui.aidou.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.ui.aidou.contract.ExchangeContract;

import rx.Observable;
import rx.functions.Func1;

public class ExchangeModel implements ExchangeContract.Model {
    @Override
    public Observable<ExchangeBean> getExchangeList(GetReadTaskBean getReadTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getExchangeList(Api.getCacheControl(),AppApplication.getCode()+"",getReadTaskBean)
                .map(new Func1<ExchangeBean, ExchangeBean>() {
                    @Override
                    public ExchangeBean call(ExchangeBean exchangeBean) {
                        return exchangeBean;
                    }
                })
                .compose(RxSchedulers.<ExchangeBean>io_main());
    }
}
