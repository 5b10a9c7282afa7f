/*
 * Backs book search with three independent requests: book types, a book list and publish, which
 * sends a GetBookDetialBean and gets a BaseResponse of String back. Each one builds the Api client
 * with the same three arguments, adds the cache-control value and the app code as a string, maps
 * each item to itself and finishes with RxSchedulers.io_main(). The class keeps no state between
 * calls, so it does not enforce any order among them.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.ui.loveread.contract.SearchBookContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchBookModel implements SearchBookContract.Model{
    @Override
    public Observable<BookTypeBean> getBookType(GetBookDetialBean getBookDetialBean) {
        // getBookType and publish take the same GetBookDetialBean type, while getBookList takes
        // its own GetBookListBean.
        return Api.getDefault(0, AppApplication.getAppContext(),"2002")
                .getBookType(Api.getCacheControl(), AppApplication.getCode()+"",getBookDetialBean)
                .map(new Func1<BookTypeBean, BookTypeBean>() {
                    @Override
                    public BookTypeBean call(BookTypeBean popEntity) {
                        return popEntity;
                    }
                })
                .compose(RxSchedulers.<BookTypeBean>io_main());
    }

    @Override
    public Observable<BookListBean> getBookList(GetBookListBean getBookListBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getBookList(Api.getCacheControl(), AppApplication.getCode() + "", getBookListBean)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean requstEntity) {
                        return requstEntity;
                    }
                })
                .compose(RxSchedulers.<BookListBean>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> publish(GetBookDetialBean getBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .publish(Api.getCacheControl(), AppApplication.getCode() + "", getBookDetialBean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
