/*
 * Declares three request-and-reply pairs: a book list keyed by GetBookListBean, a book type lookup
 * and a publish call, the last two keyed by GetBookDetialBean. Each Model Observable's element
 * type matches one View callback, and each Presenter request takes the same argument as its Model
 * method.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;

import rx.Observable;

public interface SearchBookContract {
    interface View extends BaseView{
        void returnBookList(BookListBean result);
        void returnBookType(BookTypeBean result);
        void returnPublish(BaseResponse<String> result);
    }
    interface  Model extends BaseModel{
        Observable<BookListBean> getBookList(GetBookListBean bean);
        /**
         * The type lookup takes a GetBookDetialBean, not a GetBookListBean, even though it serves
         * the list side of this contract.
         */
        Observable<BookTypeBean> getBookType(GetBookDetialBean bean);
        /**
         * Has the same signature as BookDetialContract.Model.publish, both taking a
         * GetBookDetialBean and emitting BaseResponse<String>.
         */
        Observable<BaseResponse<String>> publish(GetBookDetialBean bean);
    }
    abstract class Presenter extends BasePresenter<SearchBookContract.View,SearchBookContract.Model>{
        public abstract void bookListRequest(GetBookListBean bean);
        public abstract void bookTypeRequest(GetBookDetialBean bean);
        public abstract void PublishRequest(GetBookDetialBean bean);

    }
}
