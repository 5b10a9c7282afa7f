/*
 * Fetches a book's read test and submits answers for scoring through the model, each as one
 * subscription registered with mRxManage. The two requests are independent, and each passes the
 * model's result straight to a single view callback. Unlike its sibling presenters, it uses the
 * RxSubscriber from the com.jaydenxiao.common package.
 */
package com.brileto.www.ui.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.ui.loveread.contract.ReadTestContract;
import com.brileto.www.utils.LogUtils;

/**
 * Loads the read test for one book and has its answers scored. A failure is only logged, and the
 * view gets no call.
 */
public class ReadTestPresenter extends ReadTestContract.Presenter {
    @Override
    public void readTestRequest(GetBookDetialBean bookDetialBean) {
        // The result is passed on unchanged, so any check of the test's content is left to
        // returnReadTest.
        mRxManage.add(mModel.getReadTest(bookDetialBean)
                .subscribe(new RxSubscriber<ReadTestBean>(mContext,true) {
                    @Override
                    protected void _onNext(ReadTestBean readTestBean) {
                        mView.returnReadTest(readTestBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
        }));
    }

    @Override
    public void testResultRequest(GetTestResultBean bean) {
        mRxManage.add(mModel.getTestResult(bean)
                .subscribe(new RxSubscriber<BaseResponse<TestResultBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<TestResultBean> result) {
                        mView.returnTestResult(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
