/*
 * Declares the MVP roles for submitting a FeedBackBean. fbRequest pairs with the Model's submitFB,
 * whose Observable emits a BaseResponse<String>, the type that returnFBresult accepts.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.FeedBackBean;

import rx.Observable;

public interface FeedBackContract {
    interface View extends BaseView {

        void returnFBresult(BaseResponse<String> baseData);

    }

    interface Model extends BaseModel {

        //意见反馈
        Observable<BaseResponse<String>> submitFB(FeedBackBean feedBackBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void fbRequest(FeedBackBean feedBackBean);

    }
}
