/*
 * Declares the three roles of the wrong-answer screen. The model turns a book-detail request bean
 * into an Observable of the wrong-test list, the presenter starts that request, and the view
 * receives the result through returnWrongTestList.
 */
package com.brileto.www.ui.feature.checkwrong;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;

import rx.Observable;

public interface WrongTestContract {
    interface Model extends BaseModel {
        Observable<WrongTestListBean> getWrongTestList(GetBookDetialBean getBookDetialBean);
    }

    interface View extends BaseView {
        void returnWrongTestList(WrongTestListBean wrongTestListBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void wrongTestListRequest(GetBookDetialBean getBookDetialBean);
    }
}
