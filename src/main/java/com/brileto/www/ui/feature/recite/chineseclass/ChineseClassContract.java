/*
 * Ties together the model, view and presenter roles for loading a Chinese course list. The model
 * returns an Observable of ChineseClass for a request bean, and the view receives the result
 * through returnChineseClass.
 */
package com.brileto.www.ui.feature.recite.chineseclass;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;

import rx.Observable;

public interface ChineseClassContract {
    interface Model extends BaseModel {
        Observable<ChineseClass> getChineseClass(ChineseClassBean ccb);
    }

    interface View extends BaseView {
        void returnChineseClass(ChineseClass ccb);
    }

    /**
     * Left empty here. ChineseClassPresenter extends it with the actual request method, and the
     * fragment is typed to that subclass.
     */
    class Presenter extends BasePresenter<View, Model> {

    }
}
