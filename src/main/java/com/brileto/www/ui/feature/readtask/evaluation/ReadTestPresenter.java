/*
 * Drives the three reading test requests: each method subscribes to the matching model Observable,
 * registers the subscription with the inherited mRxManage, and forwards a successful result to the
 * matching view callback. The presenter relies on mModel, mView and mContext having been set by
 * its base class before any request method runs.
 */
package com.brileto.www.ui.feature.readtask.evaluation;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetEvaluationBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.utils.LogUtils;

public class ReadTestPresenter extends ReadTestContract.Presenter {
    @Override
    public void readTestRequest(GetBookDetialBean bean) {
        // Adding the subscription to mRxManage hands it to the base presenter's manager along with
        // the others it holds.
        mRxManage.add(mModel.getReadTest(bean)
                .subscribe(new RxSubscriber<ReadTestBean>(mContext, true) {
                    @Override
                    protected void _onNext(ReadTestBean readTestBean) {
                        mView.returnReadTest(readTestBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the view gets no callback; only a log line is written, and
                        // the message passed in is not used.
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    /**
     * Not declared on the contract Presenter, so callers need a ReadTestPresenter reference to
     * reach this.
     */
    public void readTestRequestNew(GetEvaluationBean bean) {
        mRxManage.add(mModel.readTestRequestNew(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnReadTestNew(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void testResultRequestNew(GetTestResultBean bean) {
        mRxManage.add(mModel.getTestResultNew(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnTestResultNew(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
