/*
 * Declares the roles for the record list. The Model returns an Observable of MyAidouBean for a
 * GetReadTaskBean, the View receives it through returnMyAidouList, and the Presenter is typed to
 * both.
 */
package com.brileto.www.ui.aidou.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;

import rx.Observable;

public interface MyAidouContract {
    interface View extends BaseView{
        void returnMyAidouList(MyAidouBean myAidouBean);
    }
    interface Model extends BaseModel{
        Observable<MyAidouBean> getMyaidou(GetReadTaskBean getReadTaskBean);
    }
    abstract class Presenter extends BasePresenter<MyAidouContract.View,MyAidouContract.Model>{
        public abstract void myAidouListRequest(GetReadTaskBean getReadTaskBean);
    }
}
