/*
 * Starts each read-task request by subscribing to the matching ReadTaskModel Observable and passes
 * the result to the view's matching return callback. Every subscription is added to mRxManage, and
 * every RxSubscriber is built with mContext and false. In all four requests an error is only
 * logged; the view gets no callback on failure.
 */
package com.brileto.www.ui.feature.readtask;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.bean.ToJustBean;
import com.brileto.www.utils.LogUtils;

public class ReadTaskPresenter extends ReadTaskContract.Presenter {

    @Override
    public void ReadTaskRequest(GetReadTaskBean readTaskBean) {
        // Only this request calls stopLoading, on both a result and an error. ReadTaskActivity's
        // stopLoading is empty.
        mRxManage.add(mModel.getReadTask(readTaskBean).subscribe(new RxSubscriber<ReadTaskBean>(mContext, false) {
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
    /**
     * 测评分获取
     */
    @Override
    public void ReadScoreRequest(GetReadTaskBean readTaskBean) {
        mRxManage.add(mModel.getReadScore(readTaskBean).subscribe(new RxSubscriber<ReadScoreBean>(mContext, false) {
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
    public void deleteTaskRequest(GetBookDetialBean getBookDetialBean) {
        mRxManage.add(mModel.deleteTask(getBookDetialBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnDeleteResul(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Declared here and not in the contract. Its reply goes to returnGoToJust, which reads the
     * values ReadTaskActivity stored before making this call.
     */
    public void goToJust(ToJustBean toJustBean) {
        mRxManage.add(mModel.goToJust(toJustBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnGoToJust(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
