/*
 * Declares two request-and-reply pairs: a book history lookup keyed by GetBookDetialBean that
 * yields a BookHisBean, and a share submission taking a SubmitReadShareBean that yields a
 * BaseResponse<String>. Each Model Observable's element type matches one View callback.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.SubmitReadShareBean;

import rx.Observable;

public interface HomeShareContract {
    interface View extends BaseView{
        void returnBookHis(BookHisBean result);
        void returnPublisResult(BaseResponse<String> result);
    }
    interface  Model extends BaseModel{
        /**
         * Takes the same GetBookDetialBean argument as BookDetialContract's calls but emits a
         * BookHisBean directly rather than a BaseResponse wrapper.
         */
        Observable<BookHisBean> getBookHis(GetBookDetialBean bean);
        Observable<BaseResponse<String>> publisShare(SubmitReadShareBean bean);
    }
    abstract class Presenter extends BasePresenter<HomeShareContract.View,HomeShareContract.Model>{
        public abstract void bookHisRequest(GetBookDetialBean bean);
        public abstract void publisShareRequest(SubmitReadShareBean bean);
    }
}
