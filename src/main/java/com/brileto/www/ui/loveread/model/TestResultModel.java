/*
 * Requests a test result for a GetTestResultBean and emits the BaseResponse of TestResultBean it
 * gets back. It calls the same Api.getTestResult endpoint with the same arguments as
 * ReadTestModel.getTestResult. The only difference is the identity map here, which leaves the
 * emitted value unchanged.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.ui.loveread.contract.TestResultContract;

import rx.Observable;
import rx.functions.Func1;

public class TestResultModel implements TestResultContract.Model{
    @Override
    public Observable<BaseResponse<TestResultBean>> getTestResult(GetTestResultBean getTestResultBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getTestResult(Api.getCacheControl(), AppApplication.getCode() + "", getTestResultBean)
                .map(new Func1<BaseResponse<TestResultBean>, BaseResponse<TestResultBean>>() {
                    @Override
                    public BaseResponse<TestResultBean> call(BaseResponse<TestResultBean> testResultBeanBaseResponse) {
                        return testResultBeanBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<TestResultBean>>io_main());
    }
}
