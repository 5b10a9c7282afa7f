/*
 * Builds the three purchase requests for a course: an Alipay order, a WeChat Pay order and an
 * order check. Each method follows the same chain. It gets the service from Api.getDefault, sends
 * Api.getCacheControl() and AppApplication.getCode() with the request bean, and returns an
 * Observable composed with RxSchedulers.io_main. Nothing is stored between calls, so the methods
 * can be called in any order.
 */
package com.brileto.www.ui.feature.eagle.coursebuy;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.EagleCheckAliPayBean;
import com.brileto.www.bean.EagleCourseBuyBean;

import rx.Observable;
import rx.functions.Func1;

public class EagleCourseBuyModel implements EagleCourseBuyContract.Model {
    @Override
    public Observable<BaseResponse> AlipayOrder(EagleCourseBuyBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .eagleAliPayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse o) {
                        return o;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> WxpayOrder(EagleCourseBuyBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .eagleWxPayOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse o) {
                        return o;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(EagleCheckAliPayBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .eagleCourseBuyCheckOrder(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse o) {
                        return o;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
