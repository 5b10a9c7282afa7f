/*
 * Submits a FeedBackBean and hands back the service's string-typed BaseResponse as received, with
 * the shared header values and the io_main transformer.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.FeedBackBean;
import com.brileto.www.contract.FeedBackContract;

import rx.Observable;
import rx.functions.Func1;

public class FeedBackModel implements FeedBackContract.Model{

    @Override
    public Observable<BaseResponse<String>> submitFB(FeedBackBean body) {
        // Api.getDefault gets the application context and the same fixed arguments as the other
        // models in this package.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .submitFB(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
