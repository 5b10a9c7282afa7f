/*
 * Declares the MVP roles for a search result list. bookSearchListRequest and getBookSearchList
 * take a GetBookListBean, and the emitted BookListBean, the same type SearchBookContract uses for
 * its list, is passed to returnBookSearchList.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.GetBookListBean;

import rx.Observable;

public interface SearchDetialContract {
    interface View extends BaseView {

        void returnBookSearchList(BookListBean authorData);

    }

    interface Model extends BaseModel {

        //获取书籍搜索列表
        Observable<BookListBean> getBookSearchList(GetBookListBean getBookListBean);

    }

    abstract class Presenter extends BasePresenter<SearchDetialContract.View, SearchDetialContract.Model> {

        public abstract void bookSearchListRequest(GetBookListBean getBookListBean);

    }
}
