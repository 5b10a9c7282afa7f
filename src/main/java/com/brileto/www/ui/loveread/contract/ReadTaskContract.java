/*
 * Declares the MVP roles for a reading task screen with three requests. The task plan and reading
 * data queries both take a GetReadTaskBean and yield ReadTaskBean and ReadScoreBean. Deleting a
 * task takes a GetBookDetialBean and yields a raw BaseResponse. Each Presenter request mirrors one
 * Model method by parameter, and each View callback takes that method's result type.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;

import rx.Observable;

public interface ReadTaskContract {
    interface View extends BaseView {

        void returnReadTask(ReadTaskBean readTaskBean);
        void returnReadScore(ReadScoreBean readScoreBean);

        void returnDeleteResul(BaseResponse baseData);

    }

    interface Model extends BaseModel {

        //获取我的任务计划
        Observable<ReadTaskBean> getReadTask(GetReadTaskBean getBookListBean);
        //获取我的阅读数据
        Observable<ReadScoreBean> getReadScore(GetReadTaskBean getReadTaskBean);
        //删除我的朗读任务
        Observable<BaseResponse> deleteTask(GetBookDetialBean getBookDetialBean);

    }

    abstract class Presenter extends BasePresenter<ReadTaskContract.View, ReadTaskContract.Model> {

        public abstract void ReadTaskRequest(GetReadTaskBean getReadTaskBean);
        public abstract void ReadScoreRequest(GetReadTaskBean getReadTaskBean);
        /**
         * Deletion is keyed by GetBookDetialBean rather than GetReadTaskBean, so callers build a
         * different bean for it than for the two queries.
         */
        public abstract void deleteTaskRequest(GetBookDetialBean getBookDetialBean);

    }
}
