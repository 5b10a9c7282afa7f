/*
 * Declares the MVP roles for class reading results with two parallel queries, one for today and
 * one for a range. Both are parameterised by GetClassReadBean and both yield ClassReadBean. Each
 * Presenter request matches one Model method, and the View keeps the two results apart through
 * separate callbacks even though they share one bean type.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;

import rx.Observable;

public interface ClassResultContract {
    interface View extends BaseView {

        //今日朗读结果
        void returnTodayRead(ClassReadBean classReadBean);

        //累计朗读结果
        void returnAreaRead(ClassReadBean classReadBean);

    }

    interface Model extends BaseModel {

        //今日朗读
        Observable<ClassReadBean> getTodayRead(GetClassReadBean getClassReadBean);

        //区间朗读(累计朗读累计或时间段朗读)
        //输入日期起始和日期结束返回被选段时间内累计朗读人数和篇数（或累计阅读）
        Observable<ClassReadBean> getAreaRead(GetClassReadBean getClassReadBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void todayReadRequest(GetClassReadBean getClassReadBean);

        public abstract void areaReadRequest(GetClassReadBean getClassReadBean);

    }
}
