/*
 * Wraps two service calls that both send a GetBookDetialBean: one reads a book's details and one
 * publishes. Each gets the service from Api.getDefault with the same arguments and puts Api's
 * cache-control value and the application code, as a string, ahead of the bean. It then passes the
 * response through an identity map and applies RxSchedulers.io_main().
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.ui.loveread.contract.BookDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class BookDetialModel implements BookDetialContract.Model {
    /**
     * Returns the service's BaseResponse of BookDetialBean unchanged. A service error reaches the
     * subscriber's onError, because the map does not catch it.
     */
    @Override
    public Observable<BaseResponse<BookDetialBean>> getBookDetial(GetBookDetialBean getBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getBookDetial(Api.getCacheControl(),
                "" + AppApplication.getCode(),getBookDetialBean
                 )
                .map(new Func1<BaseResponse<BookDetialBean>, BaseResponse<BookDetialBean>>() {
                    @Override
                    public BaseResponse<BookDetialBean> call(BaseResponse<BookDetialBean> bookDetialBeanBaseResponse) {
                        return bookDetialBeanBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Runs the same pipeline as getBookDetial but calls publish, whose response carries a String
     * payload.
     */
    @Override
    public Observable<BaseResponse<String>> publish(GetBookDetialBean getBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").publish(Api.getCacheControl(),
                "" + AppApplication.getCode(),getBookDetialBean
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
