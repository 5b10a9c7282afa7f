/*
 * Fetches one recitation task detail. It gets the Api service, calls getReciteTaskDetail with the
 * cache-control value, the app code and the bean, and composes the result with
 * RxSchedulers.io_main before returning it.
 */
package com.brileto.www.ui.feature.chinesehomework.detail;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetReciteTaskDetailBean;
import com.brileto.www.bean.ReciteTaskDetail;

import rx.Observable;

public class ReciteTaskDetailModel implements ReciteTaskDetailContract.Model {

    @Override
    public Observable<ReciteTaskDetail> getReciteTaskDetail(GetReciteTaskDetailBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getReciteTaskDetail(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<ReciteTaskDetail>io_main());
    }
}
