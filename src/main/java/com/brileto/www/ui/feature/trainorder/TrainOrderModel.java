/*
 * Makes the training-camp network calls through Api.getDefault, each with the same client
 * arguments, cache-control value and AppApplication.getCode(). Every method passes the reply
 * through unchanged and switches threads with RxSchedulers.io_main before returning it to the
 * presenter.
 */
package com.brileto.www.ui.feature.trainorder;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.TrainBuyBean;
import com.brileto.www.bean.TrainInfo;

import rx.Observable;
import rx.functions.Func1;

public class TrainOrderModel implements TrainOrderContract.Model {
    @Override
    public Observable<BaseResponse> AlipayOrder(TrainBuyBean bean) {

        // Each method builds its client with the same arguments: 0, the application context and
        // "2002".
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .trainAliPayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse o) {
                        return o;
                    }
                })
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<BaseResponse> WxpayOrder(TrainBuyBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .trainWxPayOrder(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse o) {
                        return o;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean bean) {
        // The payment check uses the same client setup as the order calls, only with a
        // CheckAliPayBean body.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .checkOrder(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse o) {
                        return o;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<TrainInfo> trainInfo(String token) {
        // The camp info request sends the token as its own argument rather than inside a bean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .trainInfo(Api.getCacheControl(), AppApplication.getCode(),token)
                .map(new Func1<TrainInfo, TrainInfo>() {
                    @Override
                    public TrainInfo call(TrainInfo trainBuyBean) {
                        return trainBuyBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
