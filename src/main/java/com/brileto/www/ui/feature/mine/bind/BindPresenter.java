/*
 * Runs the binding requests for BindActivity. Each public method takes the Observable from
 * BindModel, subscribes with an RxSubscriber and hands the subscription to mRxManage. On success
 * the view's loading is stopped and the result goes to the matching View callback. On failure
 * loading is stopped and the error is only logged, so the view gets no result callback.
 */
package com.brileto.www.ui.feature.mine.bind;

import android.util.Log;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.IsBind;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.utils.LogUtils;

public class BindPresenter extends BindContract.Presenter {

    private static final String TAG = "ChangeBindPresenter";

    public void getCode(GetCodeBean bean) {
        // Called from BindActivity.getCode; a reply reaches returnCode, where 200 starts the
        // countdown.
        mRxManage.add(mModel.getCode(bean).subscribe(new RxSubscriber<MessageCode>(mContext, true) {
            @Override
            protected void _onNext(MessageCode bean) {
                mView.stopLoading();
                mView.returnCode(bean);
                Log.e(TAG, "_onNext");
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
                Log.e(TAG, "_onError");
            }
        }));
    }

    public void bind(GetBindMsgBean bean) {
        mRxManage.add(mModel.getBind(bean).subscribe(new RxSubscriber<BindResult>(mContext, true) {
            @Override
            protected void _onNext(BindResult bean) {
                mView.stopLoading();
                mView.returnBind(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void isBind(String token) {
        mRxManage.add(mModel.getIsBind(token).subscribe(new RxSubscriber<IsBind>(mContext, false) {
            @Override
            protected void _onNext(IsBind bean) {
                mView.stopLoading();
                mView.returnIsBind(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
