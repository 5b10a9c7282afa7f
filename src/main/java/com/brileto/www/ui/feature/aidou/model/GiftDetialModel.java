/*
 * Implements both gift-detail calls with the same Api.getDefault arguments. Each call passes
 * Api.getCacheControl(), the app code as a String and the GetGiftDetialBean. The two methods
 * differ only in the Api method called and the response type. Both pass the response through an
 * identity map and then compose RxSchedulers.io_main().
 */
package com.brileto.www.ui.feature.aidou.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;
import com.brileto.www.ui.feature.aidou.contract.GiftDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class GiftDetialModel implements GiftDetialContract.Model {

    @Override
    public Observable<GiftDetialBean> getGiftDetial(GetGiftDetialBean readTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),
                "2002").getGiftDetial(Api.getCacheControl(),""+AppApplication.getCode(),readTaskBean)
                .map(new Func1<GiftDetialBean, GiftDetialBean>() {
            @Override
            public GiftDetialBean call(GiftDetialBean response) {
                return response;
            }
        })
                .compose(RxSchedulers.io_main());
    }
    @Override
    public Observable<BaseResponse> exchangeGift(GetGiftDetialBean readTaskBean) {
        // Built with the same getDefault arguments as getGiftDetial above.
        return Api.getDefault(0, AppApplication.getAppContext(),
                "2002").exchangeGift(Api.getCacheControl(),""+AppApplication.getCode(),readTaskBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
