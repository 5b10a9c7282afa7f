/*
 * Builds the three network requests for the reading test by calling the Api service, then hands
 * each result back as an Observable. Every method passes the response through unchanged and
 * applies RxSchedulers.io_main before returning, so the three differ only in the Api method called
 * and the request bean sent.
 */
package com.brileto.www.ui.feature.readtask.evaluation;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetEvaluationBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;

import rx.Observable;
import rx.functions.Func1;

public class ReadTestModel implements ReadTestContract.Model {

    @Override
    public Observable<ReadTestBean> getReadTest(GetBookDetialBean bean) {
        // Each call fetches the Api service with the same fixed arguments, then passes the cache
        // control value and the application code, turned into a String by concatenating it with an
        // empty string.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getReadTest(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<ReadTestBean, ReadTestBean>() {
                    @Override
                    public ReadTestBean call(ReadTestBean readTestBean) {
                        return readTestBean;
                    }
                }).compose(RxSchedulers.<ReadTestBean>io_main());
    }

    @Override
    public Observable<BaseResponse> readTestRequestNew(GetEvaluationBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").readTestRequestNew(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> getTestResultNew(GetTestResultBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getTestResultNew(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
