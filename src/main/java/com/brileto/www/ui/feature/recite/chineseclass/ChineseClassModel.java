/*
 * Builds the network call for a course list page. It sends the request bean through the shared Api
 * client, with its cache-control header and the app code, and returns the response as an
 * Observable.
 */
package com.brileto.www.ui.feature.recite.chineseclass;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;

import rx.Observable;
import rx.functions.Func1;

public class ChineseClassModel implements ChineseClassContract.Model {
    @Override
    public Observable<ChineseClass> getChineseClass(ChineseClassBean ccb) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getChineseClass(Api.getCacheControl(), AppApplication.getCode(), ccb)
                .map(new Func1<ChineseClass, ChineseClass>() {
                    @Override
                    public ChineseClass call(ChineseClass chineseClass) {
                        return chineseClass;
                    }
                })
                .compose(RxSchedulers.<ChineseClass>io_main());
    }
}
