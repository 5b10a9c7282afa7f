/*
 * Turns each settlement request into a network call and hands back an Observable of the decoded
 * response. All seven methods follow the same three steps. First, obtain the service from
 * Api.getDefault with identical arguments. Second, invoke the matching endpoint with
 * Api.getCacheControl() and AppApplication.getCode() placed ahead of the request body. Third,
 * apply RxSchedulers.io_main so the thread setup for every call is decided in one place. No state
 * is kept between calls, so the methods can be called in any order.
 */
package com.brileto.www.ui.feature.paybook;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AddOrder;
import com.brileto.www.bean.AddOrderBean;
import com.brileto.www.bean.AlipayOrder;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.DefaultAddress;
import com.brileto.www.bean.GetAlipayBean;
import com.brileto.www.bean.GetRemoveBookBean;
import com.brileto.www.bean.GetToken;
import com.brileto.www.bean.WxpayOrder;

import rx.Observable;
import rx.functions.Func1;

public class SettlementModel implements SettlementContract.Model {
    @Override
    public Observable<AddOrder> addOrder(AddOrderBean getOrderList) {
        // The same getDefault arguments appear in all seven methods, so changing them here alone
        // would leave the other endpoints on the old setting.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .addOrder(Api.getCacheControl(), AppApplication.getCode(), getOrderList)
                .map(new Func1<AddOrder, AddOrder>() {
                    @Override
                    public AddOrder call(AddOrder response) {
                        return response;
                    }
                })

                .compose(RxSchedulers.<AddOrder>io_main());
    }


    @Override
    public Observable<DefaultAddress> getDefaultAddress(String id) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getAddress(Api.getCacheControl(), AppApplication.getCode(), id)
                .map(new Func1<DefaultAddress, DefaultAddress>() {
                    @Override
                    public DefaultAddress call(DefaultAddress movieEntity) {
                        return movieEntity;
                    }
                })

                .compose(RxSchedulers.<DefaultAddress>io_main());
    }

    @Override
    public Observable<BookOrder> getBookOrder(GetToken id) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .bookOrder(Api.getCacheControl(), AppApplication.getCode(), id)
                .map(new Func1<BookOrder, BookOrder>() {
                    @Override
                    public BookOrder call(BookOrder response) {
                        return response;
                    }
                })

                .compose(RxSchedulers.<BookOrder>io_main());
    }

    @Override
    public Observable<AlipayOrder> AlipayOrder(GetAlipayBean getAlipayBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .alipayOrder(Api.getCacheControl(), AppApplication.getCode(), getAlipayBean)
                .map(new Func1<AlipayOrder, AlipayOrder>() {
                    @Override
                    public AlipayOrder call(AlipayOrder response) {
                        return response;
                    }
                })

                .compose(RxSchedulers.<AlipayOrder>io_main());
    }


    @Override
    public Observable<WxpayOrder> WxpayOrder(GetAlipayBean getAlipayBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .wxpayOrder(Api.getCacheControl(), AppApplication.getCode(), getAlipayBean)
                .map(new Func1<WxpayOrder, WxpayOrder>() {
                    @Override
                    public WxpayOrder call(WxpayOrder response) {
                        return response;
                    }
                })

                .compose(RxSchedulers.<WxpayOrder>io_main());
    }

    @Override
    public Observable<BaseResponse> checkOrder(CheckAliPayBean getAliPayBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .checkOrder(Api.getCacheControl(), AppApplication.getCode(), getAliPayBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })

                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> removeBook(GetRemoveBookBean getAliPayBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .removeBook(Api.getCacheControl(), AppApplication.getCode(), getAliPayBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })

                .compose(RxSchedulers.<BaseResponse>io_main());
    }


}
