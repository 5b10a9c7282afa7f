/*
 * Loads read-zone data through the Api.getDefault service, passes the response through unchanged
 * and composes RxSchedulers.io_main(). Nothing is cached in the class.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.contract.ReadZoneContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadZoneModel implements ReadZoneContract.Model {
    @Override
    public Observable<ReadZoneBean> getReadZone(String side, String id, String pager) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getReadZone(Api.getCacheControl(), AppApplication.getCode()+"",side,id,pager)
                .map(new Func1<ReadZoneBean, ReadZoneBean>() {
                    @Override
                    public ReadZoneBean call(ReadZoneBean data) {
                        return data;
                    }
                }).compose(RxSchedulers.<ReadZoneBean>io_main());
    }
}
