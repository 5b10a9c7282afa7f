/*
 * Builds both order requests through Api.getDefault, passing the cache-control value and the
 * application code alongside each request body. Each observable is composed with
 * RxSchedulers.io_main. The map steps return their input unchanged, so each observable emits the
 * server reply as received.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.MyOrderBean;
import com.brileto.www.bean.MyOrderList;

import rx.Observable;
import rx.functions.Func1;

public class MyOrderModelNew implements MyOrderContractNew.Model {
    @Override
    public Observable<MyOrderList> getMyOrderList(MyOrderBean myOrderBean) {

        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getMyOrderList(Api.getCacheControl(), AppApplication.getCode(), myOrderBean)

                .map(new Func1<MyOrderList, MyOrderList>() {
                    @Override
                    public MyOrderList call(MyOrderList baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<MyOrderList>io_main());
    }

    @Override
    public Observable<BaseResponse> removeOrder(GetRemoveOrderBean myOrderBean) {

        // Same client arguments and headers as getMyOrderList; only the endpoint and body type
        // differ.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").removeOrder(Api.getCacheControl(), AppApplication.getCode(), myOrderBean)

                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
