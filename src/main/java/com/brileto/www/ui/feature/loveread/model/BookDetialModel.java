/*
 * Fetches book details and sends a publish request, both built from a GetBookDetialBean. Each
 * method calls Api.getDefault with fixed arguments and sends the cache-control value and the
 * application code as a string. It then passes the response through an identity map and applies
 * the RxSchedulers.io_main transformer before returning the Observable.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.contract.BookDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class BookDetialModel implements BookDetialContract.Model {
    @Override
    public Observable<BaseResponse<BookDetialBean>> getBookDetial(GetBookDetialBean body) {
        // The map neither unwraps nor checks the BaseResponse, so the caller sees the raw status
        // and payload.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getBookDetial(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse<BookDetialBean>, BaseResponse<BookDetialBean>>() {
                    @Override
                    public BaseResponse<BookDetialBean> call(BaseResponse<BookDetialBean> result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<BookDetialBean>>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> publish(GetBookDetialBean body) {
        // Same request shape as getBookDetial, sending the same bean type through the service's
        // publish call; the payload type is a plain string.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .publish(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> tResponse) {
                        return tResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
