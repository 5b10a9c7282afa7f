/*
 * Runs the model's course list request and hands the result to the view's returnCourseList; on
 * failure it logs the error and passes the message to showErrorTip. The subscription is added to
 * mRxManage.
 */
package com.brileto.www.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;

public class CourseListPresenter extends CourseListContract.Presenter {


    public void getCourseList(CourseListBean bean) {
        mRxManage.add(mModel.getCourseList(bean).subscribe(new RxSubscriber<CourseList>(mContext, false) {
            @Override
            protected void _onNext(CourseList mCourseList) {
                mView.returnCourseList(mCourseList);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }
}
