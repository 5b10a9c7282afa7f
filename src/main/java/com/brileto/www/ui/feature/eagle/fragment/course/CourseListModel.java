/*
 * Requests a course list for the given bean through the Api client, sending the cache-control
 * value and the application code as a string. It applies the RxSchedulers io_main transformer
 * before returning the Observable.
 */
package com.brileto.www.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;

import rx.Observable;
import rx.functions.Func1;

public class CourseListModel implements CourseListContract.Model {
    @Override
    public Observable<CourseList> getCourseList(CourseListBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getCourseList(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<CourseList, CourseList>() {
                    @Override
                    public CourseList call(CourseList courseList) {
                        return courseList;
                    }
                })
                .compose(RxSchedulers.<CourseList>io_main());
    }
}
