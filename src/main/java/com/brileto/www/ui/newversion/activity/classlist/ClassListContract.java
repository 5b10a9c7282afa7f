/*
 * Groups the model, view and presenter roles for the class list: the model yields an Observable of
 * ClassList for a token, and the view receives the result through returnClassList.
 */
package com.brileto.www.ui.newversion.activity.classlist;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ClassList;

import rx.Observable;

public interface ClassListContract {

    interface Model extends BaseModel{
        Observable<ClassList> getClassList(String token);
    }

    interface View extends BaseView{
        void returnClassList(ClassList classList);
    }

    class Presenter extends BasePresenter<View,Model>{

    }
}
