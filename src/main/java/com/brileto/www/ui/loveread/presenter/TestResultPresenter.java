/*
 * Requests the score for a submitted test and passes the wrapped result to the view; failures are
 * only logged.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.ui.loveread.contract.TestResultContract;
import com.brileto.www.utils.LogUtils;

public class TestResultPresenter extends TestResultContract.Presenter {
    @Override
    public void testResultRequest(GetTestResultBean resultBean) {
        // The whole BaseResponse is passed on, leaving the view to read the status and unpack the
        // TestResultBean.
        mRxManage.add(mModel.getTestResult(resultBean)
                .subscribe(new RxSubscriber<BaseResponse<TestResultBean>>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse<TestResultBean> testResultBean) {
                        mView.returnTestResult(testResultBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // No view method is called here, so the screen learns of a failure only by
                        // never getting a result.
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
