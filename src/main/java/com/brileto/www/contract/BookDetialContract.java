/*
 * Declares two request-and-reply pairs that both take a GetBookDetialBean: the Model's
 * getBookDetial and publish return Observables whose element types match returnBookDetial and
 * returnPublishResult, so each emitted result can be handed to its View method unchanged.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;

import rx.Observable;

public interface BookDetialContract {
    interface View extends BaseView{
        void returnBookDetial(BaseResponse<BookDetialBean> result);
        void returnPublishResult(BaseResponse<String> result);
    }
    interface  Model extends BaseModel{
        Observable<BaseResponse<BookDetialBean>> getBookDetial(GetBookDetialBean bean);
        Observable<BaseResponse<String>> publish(GetBookDetialBean bean);
    }
    /**
     * The type arguments bind this Presenter to this contract's View and Model, and each abstract
     * request takes the same bean as the Model call it pairs with.
     */
    abstract class Presenter extends BasePresenter<BookDetialContract.View,BookDetialContract.Model>{
        public abstract void BookDetialRequest(GetBookDetialBean bean);
        public abstract void publishRequest(GetBookDetialBean bean);
    }
}
