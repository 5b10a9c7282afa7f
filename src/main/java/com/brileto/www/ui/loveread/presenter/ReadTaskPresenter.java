/*
 * Connects a reading-task screen to its model for three requests: fetching a task, fetching its
 * score, and deleting a task. Each method subscribes to the model's observable and registers the
 * subscription with mRxManage. On success it passes the result to one matching view callback, and
 * on failure it only logs a fixed text. The three requests share no state, so they can be issued
 * in any order.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.ui.loveread.contract.ReadTaskContract;
import com.brileto.www.utils.LogUtils;

public class ReadTaskPresenter extends ReadTaskContract.Presenter {

    @Override
    public void ReadTaskRequest(GetReadTaskBean bean) {
        // Both outcomes call stopLoading first, so the view's loading state ends whether or not
        // returnReadTask is reached.
        mRxManage.add(mModel.getReadTask(bean)
                .subscribe(new RxSubscriber<ReadTaskBean>(mContext,false) {
                    @Override
                    protected void _onNext(ReadTaskBean readTaskBean) {
                        mView.stopLoading();
                        mView.returnReadTask(readTaskBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    @Override
    public void ReadScoreRequest(GetReadTaskBean bean) {
        // Reuses the task request bean, but neither branch calls stopLoading, unlike
        // ReadTaskRequest.
        mRxManage.add(mModel.getReadScore(bean)
                .subscribe(new RxSubscriber<ReadScoreBean>(mContext,false) {
                    @Override
                    protected void _onNext(ReadScoreBean readScoreBean) {
                        mView.returnReadScore(readScoreBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    @Override
    public void deleteTaskRequest(GetBookDetialBean bean) {
        // On failure the view receives nothing, so returnDeleteResul is the only signal that the
        // delete finished.
        mRxManage.add(mModel.deleteTask(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnDeleteResul(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
