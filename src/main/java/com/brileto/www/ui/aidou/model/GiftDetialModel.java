/*
 * Provides the two gift requests as Observables, and both are built the same way. Each gets the
 * service from Api.getDefault and sends the cache-control value, the app code as a string and a
 * GetGiftDetialBean. Each passes its response through unchanged and applies the io_main scheduler
 * transformer. The detail call yields a GiftDetialBean, while the exchange call yields a plain
 * BaseResponse.
 */
package com.brileto.www.ui.aidou.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;
import com.brileto.www.ui.aidou.contract.GiftDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class GiftDetialModel implements GiftDetialContract.Model {
    @Override
    public Observable<GiftDetialBean> getGiftDetial(GetGiftDetialBean getGiftDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getGiftDetial(Api.getCacheControl(),AppApplication.getCode()+"",getGiftDetialBean)
                .map(new Func1<GiftDetialBean, GiftDetialBean>() {
                    @Override
                    public GiftDetialBean call(GiftDetialBean giftDetialBean) {
                        return giftDetialBean;
                    }
                })
                .compose(RxSchedulers.<GiftDetialBean>io_main());
    }

    @Override
    public Observable<BaseResponse> exchangeGift(GetGiftDetialBean getGiftDetialBean) {
        // The exchange call takes the same request bean type as the detail lookup, so one
        // GetGiftDetialBean can serve both calls.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .exchangeGift(Api.getCacheControl(),AppApplication.getCode()+"",getGiftDetialBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
