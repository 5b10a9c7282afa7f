/*
 * Declares the roles for the homework list. The model returns an Observable of tasks for a page
 * request bean, and the view receives the list through returnReciteTask. This presenter class
 * declares no abstract methods of its own.
 */
package com.brileto.www.ui.feature.chinesehomework;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetChineseHomeworkBean;
import com.brileto.www.bean.ReciteTaskList;

import rx.Observable;

public interface ChineseHomeworkContract {
    //语文作业列表
    interface Model extends BaseModel {
        Observable<ReciteTaskList> getReciteTask(GetChineseHomeworkBean getChineseHomeworkBean);

    }

    interface View extends BaseView {
        void returnReciteTask(ReciteTaskList reciteTaskList);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
