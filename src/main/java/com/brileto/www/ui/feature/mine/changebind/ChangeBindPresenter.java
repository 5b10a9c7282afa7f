/*
 * Runs each Model request and hands the outcome to the View. Every method subscribes with an
 * RxSubscriber and adds the subscription to mRxManage. On success it calls stopLoading and then
 * the matching return callback; on error it calls stopLoading and logs, with no return callback.
 * mView and mModel must be set through setVM, as ChangeBindActivity does in initPresenter, before
 * any method runs.
 */
package com.brileto.www.ui.feature.mine.changebind;

import android.util.Log;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.utils.LogUtils;

public class ChangeBindPresenter extends ChangeBindContract.Presenter {
    private static final String TAG = "ChangeBindPresenter";

    public void getCode(GetCodeBean body) {
        // Subscribing starts the request, and the result comes back in _onNext or _onError below.
        mRxManage.add(mModel.getCode(body)
                .subscribe(new RxSubscriber<MessageCode>(mContext, true) {
                    @Override
                    protected void _onNext(MessageCode code) {
                        mView.stopLoading();
                        mView.returnCode(code);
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
    public void bind(GetBindMsgBean body) {
        mRxManage.add(mModel.getBind(body)
                .subscribe(new RxSubscriber<BindResult>(mContext,true) {
                    @Override
                    protected void _onNext(BindResult bind) {
                        mView.stopLoading();
                        mView.returnBind(bind);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void getChangeCode(GetCodeBean body) {
        mRxManage.add(mModel.getChangeCode(body)
                .subscribe(new RxSubscriber<MessageCode>(mContext, true) {
                    @Override
                    protected void _onNext(MessageCode code) {
                        // stopLoading comes first, so the dialog is gone before returnChangeCode
                        // shows a toast and starts the countdown.
                        mView.stopLoading();
                        mView.returnChangeCode(code);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message is not passed to the view, so the Activity's state, such as
                        // its isGetCode flag, stays as it was.
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void changeBind(GetBindMsgBean body) {
        mRxManage.add(mModel.getChangeBind(body)
                .subscribe(new RxSubscriber<BindResult>(mContext,true) {
                    @Override
                    protected void _onNext(BindResult bind) {
                        // returnChangeBind may finish the Activity, so it is the last view call on
                        // success.
                        mView.stopLoading();
                        mView.returnChangeBind(bind);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
