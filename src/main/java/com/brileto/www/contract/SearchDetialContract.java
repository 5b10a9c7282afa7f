/*
 * Declares one pair: bookSearchListRequest and Model.getBookSearchList take a GetBookListBean and
 * emit a BookListBean, the same request and result types SearchBookContract's getBookList uses.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.GetBookListBean;

import rx.Observable;

public interface SearchDetialContract {
    interface View extends BaseView{
        void returnBookSearchList(BookListBean result);
    }
    interface  Model extends BaseModel{
        Observable<BookListBean> getBookSearchList(GetBookListBean bean);
    }
    abstract class Presenter extends BasePresenter<SearchDetialContract.View,SearchDetialContract.Model>{
        public abstract void bookSearchListRequest(GetBookListBean bean);
    }
}
