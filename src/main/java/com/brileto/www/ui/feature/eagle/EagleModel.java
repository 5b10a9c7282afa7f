/*
 * Implements the four Eagle requests against the API client: each builds the client with the same
 * arguments, then calls its endpoint with the cache-control value, the application code as a
 * string and the caller's argument. Each result then goes through io_main, so the work runs in the
 * background and results arrive on the main thread. The map steps return their input unchanged, so
 * each Observable emits exactly what its endpoint produced.
 */
package com.brileto.www.ui.feature.eagle;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;
import com.brileto.www.bean.EagleBanner;
import com.brileto.www.bean.EagleGrade;
import com.brileto.www.bean.EagleMonth;

import rx.Observable;
import rx.functions.Func1;

/**
 * Eagle
 */

public class EagleModel implements EagleContract.Model {
    @Override
    public Observable<EagleBanner> getBanner(String access_token) {
        // Concatenating getCode() with a string literal sends the code in its text form, so a code
        // of 12 is passed as the text 12.
        return Api.getDefault(0,
                AppApplication.getAppContext(),"2002")
                .getEagleBanner(Api.getCacheControl(), AppApplication.getCode()+"",access_token)
                .map(new Func1<EagleBanner, EagleBanner>() {
                    @Override
                    public EagleBanner call(EagleBanner levelDetailsTestList) {
                         return levelDetailsTestList;
                    }
                })
                .compose(RxSchedulers.<EagleBanner>io_main());
    }

    @Override
    public Observable<EagleGrade> getGrade(Object object) {
            // The argument is forwarded untouched to getEagleGrade, and EagleActivity calls this
            // method with null.
            return Api. getDefault(0,
                    AppApplication.getAppContext(),"2002")
                    .getEagleGrade(Api.getCacheControl(), AppApplication.getCode()+"",object)
                    .map(new Func1<EagleGrade, EagleGrade>() {
                        @Override
                        public EagleGrade call(EagleGrade studyLevel) {
                            return studyLevel;
                        }
                    })
                    .compose(RxSchedulers.<EagleGrade>io_main());
    }

    @Override
    public Observable<EagleMonth> getMonth(Object object) {
        return Api. getDefault(0,
                AppApplication.getAppContext(),"2002")
                .getEagleMonth(Api.getCacheControl(), AppApplication.getCode()+"",object)
                .map(new Func1<EagleMonth, EagleMonth>() {
                    @Override
                    public EagleMonth call(EagleMonth monthsList) {
                        return monthsList;
                    }
                })
                .compose(RxSchedulers.<EagleMonth>io_main());
    }

    @Override
    public Observable<CourseList> getCourseList(CourseListBean courseListBean) {
        // The CourseListBean is passed straight to the endpoint, and the response reaches the
        // subscriber on the main thread like the other three requests.
        return Api.getDefault(0,
                AppApplication.getAppContext(),"2002")
                .getCourseList(Api.getCacheControl(), AppApplication.getCode()+"",courseListBean)
                .map(new Func1<CourseList, CourseList>() {
            @Override
            public CourseList call(CourseList courseList) {
                return courseList;
            }
        }).compose(RxSchedulers.<CourseList>io_main());
    }
}
