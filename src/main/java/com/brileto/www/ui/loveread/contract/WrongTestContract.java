/*
 * Contract for listing wrong test answers. The Presenter's wrongTestListRequest passes a request
 * object to the Model, whose Observable yields a WrongTestListBean that the View receives in
 * returnWrongTestList.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;

import rx.Observable;

/**
 * The request reuses GetBookDetialBean as its parameter type.
 */
public interface WrongTestContract {
    //错误题目 view
    interface View extends BaseView {
        //返回错误的题目
        void returnWrongTestList(WrongTestListBean wrongTestList);
    }

    //错误题目 model
    interface Model extends BaseModel {
        //读取错误题目
        Observable<WrongTestListBean> getWrongTestList(GetBookDetialBean getWrongTestListBean);
    }

    //题目错误 presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        //读取错误题目
        public abstract void wrongTestListRequest(GetBookDetialBean getWrongTestListBean);
    }
}
