/*
 * Serves the book-search screen. It fetches book types, fetches a book list and publishes a book,
 * each with cache control and the app code as a String ahead of the body. Each response is mapped
 * through unchanged and RxSchedulers.io_main() is composed. No state links the three calls, so the
 * caller decides their order.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.contract.SearchBookContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchBookModel implements SearchBookContract.Model {
    @Override
    public Observable<BookTypeBean> getBookType(GetBookDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getBookType(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BookTypeBean, BookTypeBean>() {
                    @Override
                    public BookTypeBean call(BookTypeBean data) {
                        return data;
                    }
                }).compose(RxSchedulers.<BookTypeBean>io_main());
    }

    @Override
    public Observable<BookListBean> getBookList(GetBookListBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getBookList(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean data) {
                        return data;
                    }
                }).compose(RxSchedulers.<BookListBean>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> publish(GetBookDetialBean bean) {
        return Api
        .getDefault(0, AppApplication.getAppContext(),"2002")
        .publish(Api.getCacheControl(), AppApplication.getCode()+"", bean)
        .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
            @Override
            public BaseResponse<String> call(BaseResponse<String> data) {
                return data;
            }
        }).compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
