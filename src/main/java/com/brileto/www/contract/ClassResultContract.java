/*
 * Declares two parallel request-and-reply pairs, area read and today read, that share the same
 * GetClassReadBean argument and ClassReadBean result. Each Presenter request matches a Model
 * method by argument type, and that method's Observable element fits the corresponding View
 * callback.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;

import rx.Observable;

public interface ClassResultContract {
    interface View extends BaseView{
        void returnAreaRead(ClassReadBean result);
        void returnTodayRead(ClassReadBean result);
    }
    /**
     * Both Model calls emit the same ClassReadBean type, so the View method chosen, not the result
     * type, tells area results from today's.
     */
    interface  Model extends BaseModel{
        Observable<ClassReadBean> getAreaRead(GetClassReadBean bean);
        Observable<ClassReadBean> getTodayRead(GetClassReadBean bean);
    }
    abstract class Presenter extends BasePresenter<ClassResultContract.View,ClassResultContract.Model>{
        public abstract void areaReadRequest(GetClassReadBean bean);
        public abstract void todayReadRequest(GetClassReadBean bean);
    }
}
