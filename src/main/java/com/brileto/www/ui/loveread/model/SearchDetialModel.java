/*
 * Runs the book search list request. The GetBookListBean goes to Api.getBookSearchList with the
 * cache-control value and the app code in string form, and the BookListBean comes back unchanged
 * through an identity map before io_main is applied.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.ui.loveread.contract.SearchDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchDetialModel implements SearchDetialContract.Model{
    @Override
    public Observable<BookListBean> getBookSearchList(GetBookListBean getBookListBean) {
        // This uses the same client arguments and bean types as SearchBookModel.getBookList, but
        // calls a different endpoint method, getBookSearchList.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getBookSearchList(Api.getCacheControl(), AppApplication.getCode() + "", getBookListBean)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean bookListBean) {
                        return bookListBean;
                    }
                })
                .compose(RxSchedulers.<BookListBean>io_main());
    }
}
