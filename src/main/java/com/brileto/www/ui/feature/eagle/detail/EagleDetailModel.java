/*
 * Turns each request body into a network call. Every method gets the API service from
 * Api.getDefault with the same arguments and sends the cache-control value and the application
 * code along with the body. It passes the reply through unchanged and applies
 * RxSchedulers.io_main() before handing the observable to the presenter.
 */
package com.brileto.www.ui.feature.eagle.detail;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookBuyInfo;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.EagleDetailBean;
import com.brileto.www.bean.PlayCountBean;

import rx.Observable;
import rx.functions.Func1;

public class EagleDetailModel implements EagleDetailContract.Model {

    @Override
    public Observable<EagleDetail> getEagleDetail(EagleDetailBean eagleDetailBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getEagleDetail(Api.getCacheControl(), AppApplication.getCode() + "", eagleDetailBean)
                .map(new Func1<EagleDetail, EagleDetail>() {
                    @Override
                    public EagleDetail call(EagleDetail response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> getPlayCount(PlayCountBean playCountBean) {
        // Same pattern as getEagleDetail, for the play count request.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getPlayCount(Api.getCacheControl(), AppApplication.getCode() + "", playCountBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BookBuyInfo> getBuyInfo(EagleDetailBean eagleDetailBean) {
        // Here the application code is passed as getCode() returns it, not turned into a string as
        // in the two methods above.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getBookBuyInfo(Api.getCacheControl(),  AppApplication.getCode() , eagleDetailBean)
                .map(new Func1<BookBuyInfo, BookBuyInfo>() {
                    @Override
                    public BookBuyInfo call(BookBuyInfo response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
