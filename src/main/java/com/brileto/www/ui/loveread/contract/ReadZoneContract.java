/*
 * Declares the MVP roles for loading a reading zone. readZoneRequest and getReadZone both take
 * begin, end and limit strings, and the ReadZoneBean emitted by the Observable is what
 * returnZoneBean receives.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ReadZoneBean;

import rx.Observable;

public interface ReadZoneContract {
    interface View extends BaseView {

        void returnZoneBean(ReadZoneBean zoneBean);

    }

    interface Model extends BaseModel {

        //获取阅读专区
        Observable<ReadZoneBean> getReadZone(String begin, String end, String limit);

    }

    abstract class Presenter extends BasePresenter<ReadZoneContract.View, ReadZoneContract.Model> {

        public abstract void readZoneRequest(String begin, String end, String limit);

    }
}
