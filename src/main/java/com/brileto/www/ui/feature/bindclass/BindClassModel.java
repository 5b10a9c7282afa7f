/*
 * Builds the bind-class request for its presenter. It gets the service from Api.getDefault, passes
 * the cache-control value, the app code and the bean, and applies RxSchedulers.io_main before
 * returning the Observable.
 */
package com.brileto.www.ui.feature.bindclass;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BindClassBean;

import rx.Observable;

/**
 * 绑定班级
 */
public class BindClassModel implements BindClassContract.Model {
    @Override
    public Observable<BaseResponse> bindClass(BindClassBean bindClassBean) {
        // The raw BaseResponse type carries no data type, so subscribers can read only the
        // envelope.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .bindClass(Api.getCacheControl(), AppApplication.getCode(), bindClassBean)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
