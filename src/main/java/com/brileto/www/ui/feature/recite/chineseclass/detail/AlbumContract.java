/*
 * Declares the album screen's model, view and presenter roles: the model returns Observables for
 * the info and hot-list requests, and the view receives their results. Presenter binds the two for
 * AlbumPresenter to extend.
 */
package com.brileto.www.ui.feature.recite.chineseclass.detail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.bean.SinologyInfoBean;

import rx.Observable;

public interface AlbumContract {
    interface View extends BaseView {
        void returnSinologyInfo(SinologyInfo sinologyInfo);
        void returnChineseList(ChineseClass hotSinologyList);
    }

    interface Model extends BaseModel {
        Observable<SinologyInfo> getSinologyInfo(SinologyInfoBean sinologyInfoBean);
        Observable<ChineseClass> hotSinology(ChineseClassBean today);

    }

    class Presenter extends BasePresenter<View, Model> {

    }

}
