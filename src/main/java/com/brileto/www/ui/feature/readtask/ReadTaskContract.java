/*
 * Declares the three roles of the read-task screen: the View receives results, the Model turns
 * request beans into Observables, and the Presenter starts requests and passes their results to
 * the View. Model.goToJust and View.returnGoToJust have no abstract Presenter method.
 * ReadTaskPresenter adds goToJust as its own public method, and ReadTaskActivity calls it through
 * its concrete presenter type.
 */
package com.brileto.www.ui.feature.readtask;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.bean.ToJustBean;

import rx.Observable;

public interface ReadTaskContract {
    interface View extends BaseView {
        void returnReadTask(ReadTaskBean readTaskBean);
        void returnReadScore(ReadScoreBean readScoreBean);
        void returnDeleteResul(BaseResponse baseResponse);
        void returnGoToJust(BaseResponse baseResponse);
    }

    interface Model extends BaseModel {
        Observable<ReadTaskBean> getReadTask(GetReadTaskBean getReadTaskBean);
        Observable<ReadScoreBean> getReadScore(GetReadTaskBean getReadTaskBean);
        Observable<BaseResponse> deleteTask(GetBookDetialBean getBookDetialBean);
        Observable<BaseResponse> goToJust(ToJustBean toJustBean);
    }

    /**
     * BasePresenter receives View and Model as type parameters, so subclasses work with these
     * contract types directly.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void ReadTaskRequest(GetReadTaskBean GetReadTaskBean);
        public abstract void ReadScoreRequest(GetReadTaskBean GetReadTaskBean);
        public abstract void deleteTaskRequest(GetBookDetialBean GetBookDetialBean);
    }

}
