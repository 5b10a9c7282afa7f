/*
 * Reads and reports a reader's progress on a book: readProgressRequest loads a ReadProgressBean
 * for a GetBookDetialBean, and bookCheckRequest submits a SubmitReadShareBean and returns a
 * BaseResponse with a string payload. Both keep their subscription in mRxManage and forward
 * results to the view unchanged.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.contract.ReadProgressContract;
import com.brileto.www.utils.LogUtils;

public class ReadProgressPresenter extends ReadProgressContract.Presenter {
    @Override
    public void readProgressRequest(GetBookDetialBean requestBean) {
        mRxManage.add(mModel.getReadProgress(requestBean).subscribe(new RxSubscriber<ReadProgressBean>(mContext,false) {
            @Override
            protected void _onNext(ReadProgressBean progressBean) {
                mView.returnReadProgress(progressBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void bookCheckRequest(SubmitReadShareBean requestBean) {
        mRxManage.add(mModel.submitBookCheck(requestBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnBookCheck(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Failures on either call only log a fixed text, so the view hears nothing when a
                // check is not submitted.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
