/*
 * Loads one page of the reading zone for a token. The token, currentPage and pageSize strings go
 * to Api.getReadZone unchanged, after the cache-control value and the app code in string form.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.ui.loveread.contract.ReadZoneContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadZoneModel implements ReadZoneContract.Model{
    @Override
    public Observable<ReadZoneBean> getReadZone(String token, String currentPage, String pageSize) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002")
                .getReadZone(Api.getCacheControl(), AppApplication.getCode()+"",token,currentPage,pageSize)
                .map(new Func1<ReadZoneBean, ReadZoneBean>() {
                    @Override
                    public ReadZoneBean call(ReadZoneBean readZoneEntity) {
                        return readZoneEntity;
                    }
                })
                .compose(RxSchedulers.<ReadZoneBean>io_main());
    }
}
