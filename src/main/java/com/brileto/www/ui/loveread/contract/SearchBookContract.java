/*
 * Declares the MVP roles for a book search screen with three requests: a book list from
 * GetBookListBean, search categories from GetBookDetialBean, and a publish call that also takes
 * GetBookDetialBean and yields BaseResponse<String>. Each Presenter request mirrors one Model
 * method by parameter, and each View callback takes that method's result type.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;

import rx.Observable;

public interface SearchBookContract {
    interface View extends BaseView {

        void returnBookList(BookListBean authorData);

        void returnBookType(BookTypeBean bookTypeBean);

        void returnPublish(BaseResponse<String> baseData);

    }

    interface Model extends BaseModel {

        //获取书籍列表
        Observable<BookListBean> getBookList(GetBookListBean getBookListBean);

        //获取搜索类别
        Observable<BookTypeBean> getBookType(GetBookDetialBean getBookDetialBean);

        /**
         * This publish has the same signature as the one in BookDetialContract.
         */
        Observable<BaseResponse<String>> publish(GetBookDetialBean getBookDetialBean);

    }

    abstract class Presenter extends BasePresenter<SearchBookContract.View, SearchBookContract.Model> {

        public abstract void bookListRequest(GetBookListBean getBookListBean);

        public abstract void bookTypeRequest(GetBookDetialBean getBookDetialBean);

        public abstract void PublishRequest(GetBookDetialBean getBookDetialBean);

    }
}
