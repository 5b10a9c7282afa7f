/*
 * Declares one paged lookup: a userId with String pageIndex and pageSize goes to
 * Model.getReadZone, whose Observable emits the ReadZoneBean that View.returnZoneBean accepts.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ReadZoneBean;

import rx.Observable;

public interface ReadZoneContract {
    interface View extends BaseView{
        void returnZoneBean(ReadZoneBean result);
    }
    interface  Model extends BaseModel{
        Observable<ReadZoneBean> getReadZone(String userId,String pageIndex,String pageSize);
    }
    abstract class Presenter extends BasePresenter<ReadZoneContract.View,ReadZoneContract.Model>{
        public abstract void readZoneRequest(String userId,String pageIndex,String pageSize);
    }
}
