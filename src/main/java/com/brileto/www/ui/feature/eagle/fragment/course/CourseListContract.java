package com.brileto.www.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;

import rx.Observable;

/**
 * Declares the course list roles: the view receives a CourseList, the model returns one as an
 * Observable for a CourseListBean request, and the presenter links the two through BasePresenter's
 * generic types.
 */
public interface CourseListContract {

    interface View extends BaseView {
        //返回课程列表
        void returnCourseList(CourseList courseList);
    }



    interface Model extends BaseModel {
        Observable<CourseList> getCourseList(CourseListBean bean);
    }

    abstract class Presenter  extends BasePresenter<View, Model> {
    }
}
