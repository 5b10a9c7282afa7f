/*
 * Loads a page of messages for a user and marks single messages as read. messageListRequest passes
 * userId, page and size to the model as strings and forwards the MessageBean to the view;
 * hasReadRequest sends one message id and returns the BaseResponse. Both keep their subscription
 * in mRxManage.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.contract.MessageContract;
import com.brileto.www.utils.LogUtils;

public class MessagePresenter extends MessageContract.Presenter {
    @Override
    public void messageListRequest(String userId, String page, String size) {
        mRxManage.add(mModel.getMessageList(userId, page, size).subscribe(new RxSubscriber<MessageBean>(mContext, false) {
            @Override
            protected void _onNext(MessageBean messageBean) {
                mView.returnMessageList(messageBean);
            }

            @Override
            protected void _onError(String message) {
                // A list failure is both logged and shown on the view, unlike a failed read mark,
                // which is only logged.
                LogUtils.loge("异常1为" + message);
                mView.showErrorTip(message);
            }

            // Overriding onError calls super first so the base subscriber's error handling still
            // runs, then logs the throwable's own message, which may differ from the text handed
            // to _onError.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.loge("异常2为" + e.getMessage());
            }
        }));
    }

    @Override
    public void hasReadRequest(String messageId) {
        mRxManage.add(mModel.hasRead(messageId).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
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
