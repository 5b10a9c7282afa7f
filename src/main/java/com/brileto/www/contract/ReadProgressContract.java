/*
 * Declares two request-and-reply pairs: a read progress lookup keyed by GetBookDetialBean that
 * yields a ReadProgressBean, and a book check submission that yields a BaseResponse<String>. The
 * Presenter's two requests mirror the Model methods by argument type.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;

import rx.Observable;

public interface ReadProgressContract {
    interface View extends BaseView{
        void returnReadProgress(ReadProgressBean result);
        void returnBookCheck(BaseResponse<String> result);
    }
    interface  Model extends BaseModel{
        /**
         * Reuses SubmitReadShareBean, the same argument HomeShareContract's publisShare takes, so
         * both submissions build the same request shape.
         */
        Observable<BaseResponse<String>> submitBookCheck(SubmitReadShareBean bean);
        Observable<ReadProgressBean> getReadProgress(GetBookDetialBean bean);
    }
    abstract class Presenter extends BasePresenter<ReadProgressContract.View,ReadProgressContract.Model>{
        public abstract void bookCheckRequest(SubmitReadShareBean bean);
        public abstract void readProgressRequest(GetBookDetialBean bean);
    }
}
