/*
 * Defines the Eagle screen's view, model and presenter: the model exposes four Observable requests
 * for banners, grades, months and course lists. The view has one callback for each of those
 * results, plus returnErrorTip for messages. The presenter is left abstract here and only fixes
 * the view and model types.
 */
package com.brileto.www.ui.feature.eagle;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;
import com.brileto.www.bean.EagleBanner;
import com.brileto.www.bean.EagleGrade;
import com.brileto.www.bean.EagleMonth;

import rx.Observable;

public interface EagleContract {
        //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    public interface View extends BaseView{
        void returnBanner(EagleBanner rollPagerBean);
        void returnGrade(EagleGrade eagleGrade);
        void returnMonth(EagleMonth monthsList);
        void returnCourseList(CourseList courseList);
        void returnErrorTip(String msg);
    }

    abstract class Presenter extends BasePresenter<View, EagleContract.Model> {
    }

    interface Model extends BaseModel {
        Observable<EagleBanner> getBanner(String access_token);
        Observable<EagleGrade> getGrade(Object object);
        Observable<EagleMonth> getMonth(Object object);
        Observable<CourseList> getCourseList(CourseListBean courseListBean);
    }
}
