/*
 * Defines the presenter, model and view roles for the reading test screen: the view triggers
 * presenter calls, the presenter invokes model methods that return RxJava Observables, and results
 * come back through the view's return callbacks.
 */
package com.brileto.www.ui.feature.readtask.evaluation;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetEvaluationBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;

import rx.Observable;

public interface ReadTestContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Only this request is declared abstract here; the other two model calls are reached
         * through methods added on the concrete presenter.
         */
        public abstract void readTestRequest(GetBookDetialBean bookDetialBean);
    }

    interface Model extends BaseModel {

        Observable<ReadTestBean> getReadTest(GetBookDetialBean bean);

        Observable<BaseResponse> readTestRequestNew(GetEvaluationBean bean);

        Observable<BaseResponse> getTestResultNew(GetTestResultBean bean);
    }

    interface View extends BaseView {

        void returnReadTest(ReadTestBean readTestBean);

        void returnReadTestNew(BaseResponse baseResponse);

        void returnTestResultNew(BaseResponse baseResponse);
    }

}
