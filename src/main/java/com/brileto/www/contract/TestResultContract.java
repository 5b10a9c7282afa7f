/*
 * Declares two test result lookups that both take a GetTestResultBean. getTestResult emits a typed
 * BaseResponse<TestResultBean>, while getTestResultNew emits a raw BaseResponse with no fixed
 * payload type. The Presenter declares one abstract request, testResultRequest.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;

import rx.Observable;

public interface TestResultContract {
    interface View extends BaseView{
        void returnTestResult(BaseResponse<TestResultBean> result);
        void returnTestResultNew(BaseResponse result);
    }
    interface  Model extends BaseModel{
        Observable<BaseResponse<TestResultBean>> getTestResult(GetTestResultBean bean);
        /**
         * The raw BaseResponse here gives the compiler no payload type, unlike getTestResult's
         * typed response.
         */
        Observable<BaseResponse> getTestResultNew(GetTestResultBean bean);
    }
    abstract class Presenter extends BasePresenter<TestResultContract.View,TestResultContract.Model>{
        public abstract void testResultRequest(GetTestResultBean bean);
    }
}
