package com.brileto.www.ui.feature.recite.chineseclass.detail;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.bean.SinologyInfoBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Supplies the album screen's network calls as Observables. Both methods call the same default Api
 * service with the same arguments, plus the cache-control value and the app code. Each passes the
 * response through an identity map and then applies RxSchedulers.io_main before AlbumPresenter
 * subscribes.
 */
public class AlbumModel implements AlbumContract.Model {
    @Override
    public Observable<SinologyInfo> getSinologyInfo(SinologyInfoBean sinologyInfoBean) {
        // The map returns its input unchanged, so the emitted object is the response itself.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getSinologyInfo(Api.getCacheControl(), AppApplication.getCode(), sinologyInfoBean).map(new Func1<SinologyInfo, SinologyInfo>() {

            @Override
            public SinologyInfo call(SinologyInfo sinologyInfo) {
                return sinologyInfo;
            }
        }).compose(RxSchedulers.<SinologyInfo>io_main());
    }

    @Override
    public Observable<ChineseClass> hotSinology(ChineseClassBean today) {
        // Same request pattern as getSinologyInfo, with the ChineseClassBean as the request body.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").hotSinology(Api.getCacheControl(), AppApplication.getCode(), today).map(new Func1<ChineseClass, ChineseClass>() {

            @Override
            public ChineseClass call(ChineseClass hotSinologyList) {
                return hotSinologyList;
            }
        }).compose(RxSchedulers.<ChineseClass>io_main());
    }


}
