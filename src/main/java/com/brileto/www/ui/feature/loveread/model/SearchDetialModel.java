/*
 * Runs the detailed book search through the Api.getDefault service. The response passes through an
 * identity map, RxSchedulers.io_main() is composed, and the Observable is returned unsubscribed.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.contract.SearchDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class SearchDetialModel implements SearchDetialContract.Model {
    @Override
    public Observable<BookListBean> getBookSearchList(GetBookListBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getBookSearchList(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BookListBean, BookListBean>() {
                    @Override
                    public BookListBean call(BookListBean data) {
                        return data;
                    }
                }).compose(RxSchedulers.<BookListBean>io_main());
    }
}
