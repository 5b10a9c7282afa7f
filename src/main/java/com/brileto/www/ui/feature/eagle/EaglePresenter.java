/*
 * Fetches four kinds of data for the eagle screen and hands each result to the view. Each public
 * method asks mModel for an Observable, subscribes with an RxSubscriber, and registers the
 * subscription with mRxManage. On success, the matching mView.returnX callback receives the parsed
 * bean. Failures in the banner, grade and month requests are only logged, so the view gets no
 * callback for them, while a course list failure also passes its message to mView.returnErrorTip.
 */
package com.brileto.www.ui.feature.eagle;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;
import com.brileto.www.bean.EagleBanner;
import com.brileto.www.bean.EagleGrade;
import com.brileto.www.bean.EagleMonth;

public class EaglePresenter extends EagleContract.Presenter {

    public void getBanner(String id) {
        mRxManage.add(mModel.getBanner(id)
                            .subscribe(new RxSubscriber<EagleBanner>(mContext,false) {
            @Override
            protected void _onNext(EagleBanner appBanner) {
                mView.returnBanner(appBanner);
            }
            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * The argument is passed to the model untouched; its shape is whatever mModel.getGrade
     * expects.
     */
    public void getGrade(Object o) {
        mRxManage.add(mModel.getGrade(o)
                .subscribe(new RxSubscriber<EagleGrade>(mContext,false) {
                    @Override
                    protected void _onNext(EagleGrade appBanner) {
                        mView.returnGrade(appBanner);
                    }
                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    /**
     * As with getGrade, the untyped argument goes straight to the model.
     */
    public void getMonth(Object object) {
        mRxManage.add(mModel.getMonth(object)
                .subscribe(new RxSubscriber<EagleMonth>(mContext,false) {
                    @Override
                    protected void _onNext(EagleMonth appBanner) {
                        mView.returnMonth(appBanner);
                    }
                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void getCourseList(CourseListBean courseListBean) {
        mRxManage.add(mModel.getCourseList(courseListBean)
                .subscribe(new RxSubscriber<CourseList>(mContext,false) {
                    @Override
                    protected void _onNext(CourseList courseList) {
                        mView.returnCourseList(courseList);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                        // Of the four requests, only this one forwards the failure message to the
                        // view.
                        mView.returnErrorTip(message);
                    }
                }));
    }
}
