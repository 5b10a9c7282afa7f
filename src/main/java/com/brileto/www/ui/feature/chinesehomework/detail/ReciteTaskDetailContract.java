/*
 * Ties the recitation task detail screen together in three roles: the Model fetches a
 * ReciteTaskDetail for a request bean, the Presenter starts that fetch, and the View receives the
 * result.
 */
package com.brileto.www.ui.feature.chinesehomework.detail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetReciteTaskDetailBean;
import com.brileto.www.bean.ReciteTaskDetail;

import rx.Observable;

public interface ReciteTaskDetailContract {
    //语文作业详情
    interface Model extends BaseModel {
        Observable<ReciteTaskDetail> getReciteTaskDetail(GetReciteTaskDetailBean bean);
    }

    interface View extends BaseView {
        void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail);
    }

    /**
     * An abstract class rather than an interface, so it extends BasePresenter typed with this
     * contract's View and Model.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void reciteTaskDetailRequest(GetReciteTaskDetailBean bean);
    }
}
