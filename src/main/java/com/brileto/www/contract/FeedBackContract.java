/*
 * Declares one pair: Presenter.fbRequest and Model.submitFB both take a FeedBackBean, and
 * submitFB's Observable emits the BaseResponse<String> that View.returnFBresult accepts.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.FeedBackBean;

import rx.Observable;

public interface FeedBackContract {
    interface View extends BaseView{
        void returnFBresult(BaseResponse<String> result);
    }
    interface  Model extends BaseModel{
        Observable<BaseResponse<String>> submitFB(FeedBackBean bean);
    }
    abstract class Presenter extends BasePresenter<FeedBackContract.View,FeedBackContract.Model>{
        public abstract void fbRequest(FeedBackBean bean);
    }
}
