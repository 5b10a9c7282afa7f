/*
 * Submits a FeedBackBean through the service's submitFB call and returns the BaseResponse of
 * String as an Observable. It uses the same cache-control and application-code prefix as the other
 * models.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.FeedBackBean;
import com.brileto.www.ui.loveread.contract.FeedBackContract;

import rx.Observable;
import rx.functions.Func1;

public class FeedBackModel implements FeedBackContract.Model {
    /**
     * The bean is forwarded unchecked, and subscribing is left to the caller.
     */
    @Override
    public Observable<BaseResponse<String>> submitFB(FeedBackBean feedBackBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").submitFB(Api.getCacheControl(),
                "" + AppApplication.getCode(),feedBackBean
                 )
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
