/*
 * Supplies the older order screen's two server calls: one fetches the user's book orders and one
 * removes an order. Both build the client the same way and pass the cache-control header and the
 * app code with the request bean. Each hands back an Observable of BaseResponse for the presenter
 * to subscribe to.
 */
package com.brileto.www.ui.feature.mine.myorder.old;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.GetToken;

import rx.Observable;
import rx.functions.Func1;

public class MyOrderModel implements MyOrderContract.Model {
    @Override
    public Observable<BaseResponse> getMyBookList(GetToken getToken) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getMyBookList(Api.getCacheControl(), AppApplication.getCode(), getToken)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> removeOrder(GetRemoveOrderBean getToken) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").removeOrder(Api.getCacheControl(), AppApplication.getCode(), getToken)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
