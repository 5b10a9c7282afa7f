package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadTestBean;

import rx.Observable;

/**
 * Groups the view, model and presenter for the read test result.
 */
public interface ReadTestContract {
    interface View extends BaseView {

        //阅读测评结果
        void returnReadTest(ReadTestBean readTestBean);

    }

    interface Model extends BaseModel {

        //获取阅读测评
        Observable<ReadTestBean> getReadTest(GetBookDetialBean getBookDetialBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Sends a GetBookDetialBean. The result arrives in returnReadTest.
         */
        public abstract void readTestRequest(GetBookDetialBean getBookDetialBean);

    }
}
