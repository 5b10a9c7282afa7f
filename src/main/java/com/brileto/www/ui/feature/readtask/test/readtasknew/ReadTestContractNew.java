/*
 * Declares the read-test contract: Model returns a ReadTestBean for a GetBookDetialBean as an
 * Observable, View receives it through returnReadTest, and Presenter binds both types to
 * BasePresenter.
 */
package com.brileto.www.ui.feature.readtask.test.readtasknew;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadTestBean;

import rx.Observable;

public interface ReadTestContractNew {

    interface Model extends BaseModel {
        Observable<ReadTestBean> getReadTest(GetBookDetialBean bean);
    }

    interface View extends BaseView {
        void returnReadTest(ReadTestBean bean);
    }

    class Presenter extends BasePresenter<View, Model> {

    }
}
