/*
 * Requests a test result through the model in two forms and hands each reply to its own view
 * callback. testResultRequest gets a BaseResponse<TestResultBean>, while testResultRequestNew gets
 * a raw BaseResponse from getTestResultNew. Both subscribers are built with true, and both only
 * log a failure.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.contract.TestResultContract;
import com.brileto.www.utils.LogUtils;

public class TestResultPresenter extends TestResultContract.Presenter {
    @Override
    public void testResultRequest(GetTestResultBean bean) {
        // The whole BaseResponse wrapper goes to the view, so reading its code and its payload is
        // done by returnTestResult.
        mRxManage.add(mModel.getTestResult(bean).subscribe(new RxSubscriber<BaseResponse<TestResultBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<TestResultBean> testResultBeanBaseResponse) {
                mView.returnTestResult(testResultBeanBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");

            }
        }));
    }

    /**
     * Same flow as testResultRequest, but it uses the model's getTestResultNew and the
     * returnTestResultNew callback, with an untyped response.
     */
    public void testResultRequestNew(GetTestResultBean bean) {
        mRxManage.add(mModel.getTestResultNew(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse testResultBeanBaseResponse) {
                mView.returnTestResultNew(testResultBeanBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                // No view method runs on failure, so the view hears nothing when either request
                // fails.
                LogUtils.loge("请求失败");

            }
        }));
    }
}
