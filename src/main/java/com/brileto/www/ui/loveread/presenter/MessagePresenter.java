/*
 * Fetches a page of messages for a token and marks messages as read through the model. Each result
 * is passed to the view. Only a failed list load shows an error tip; a failed mark-as-read is only
 * logged.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.ui.loveread.contract.MessageContract;
import com.brileto.www.utils.LogUtils;

public class MessagePresenter extends MessageContract.Presenter {
    @Override
    public void messageListRequest(String token, String currentPage, String pageSize) {
        mRxManage.add(mModel.getMessageList(token, currentPage, pageSize).subscribe(new RxSubscriber<MessageBean>(mContext,false) {
            @Override
            protected void _onNext(MessageBean messageBean) {
                mView.returnMessageList(messageBean);
            }

            @Override
            protected void _onError(String message) {
                // This line and the onError override below write two separate log entries, so a
                // single failure can log twice.
                LogUtils.loge("异常1为" + message);
                mView.showErrorTip(message);
            }

            // super.onError runs first, so the base subscriber's own error handling is kept. This
            // override only adds a log entry built from the raw throwable, whose message may be
            // null and would then print as "null".
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.loge("异常2为" + e.getMessage());
            }
        }));

    }

    @Override
    public void hasReadRequest(String token) {

        // The raw BaseResponse is forwarded so the view can decide whether to refresh the list
        // after marking messages read.
        mRxManage.add(mModel.hasRead(token).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnHasReadResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败了");
            }
        }));

    }
}
