/*
 * Requests test results in two forms through the Api.getDefault service. getTestResult emits a
 * BaseResponse typed with TestResultBean, while getTestResultNew emits a raw BaseResponse. Both
 * map responses through unchanged and compose RxSchedulers.io_main().
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.contract.TestResultContract;

import rx.Observable;
import rx.functions.Func1;

public class TestResultModel implements TestResultContract.Model {
    @Override
    public Observable<BaseResponse<TestResultBean>> getTestResult(GetTestResultBean bean) {
        return Api
        .getDefault(0, AppApplication.getAppContext(),"2002")
        .getTestResult(Api.getCacheControl(), AppApplication.getCode()+"", bean)
        .map(new Func1<BaseResponse<TestResultBean>, BaseResponse<TestResultBean>>() {
            @Override
            public BaseResponse<TestResultBean> call(BaseResponse<TestResultBean> data) {
                return data;
            }
        }).compose(RxSchedulers.<BaseResponse<TestResultBean>>io_main());
    }

    @Override
    public Observable<BaseResponse> getTestResultNew(GetTestResultBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getTestResultNew(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse data) {
                        return data;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
