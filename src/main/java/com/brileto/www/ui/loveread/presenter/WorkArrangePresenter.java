/*
 * Requests read-aloud content and uploads a voice recording through the model, each as its own
 * subscription registered with mRxManage. Each request passes a success to one view callback. The
 * two requests handle failure differently: only the upload shows the error message to the user.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.UploadVoice;
import com.brileto.www.ui.loveread.contract.WorkArrangeContract;
import com.brileto.www.utils.LogUtils;

/**
 * Description: 作业布置
 */

public class WorkArrangePresenter extends WorkArrangeContract.Presenter {


    /**
     * A failure is logged with its message but not shown, and returnReadAloud is not called. The
     * view stops its loading indicators.
     */
    @Override
    public void readAloudRequest(GetReadAloudBean bean) {
        mRxManage.add(mModel.getReadAloud(bean)
                .subscribe(new RxSubscriber<ReadAloudBean>(mContext,false) {
                    @Override
                    protected void _onNext(ReadAloudBean readAloudBean) {
                        // The success branch does not call stopLoading, so in this method only a
                        // failure ends the loading state.
                        mView.returnReadAloud(readAloudBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }

    @Override
    public void uploadVoiceRequest(UploadVoice uploadVoice) {
        // Uses a raw BaseResponse, so the view receives the server's reply without a typed
        // payload.
        mRxManage.add(mModel.uploadVoice(uploadVoice)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnVoiceUpload(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message goes to the user through showErrorTip and also to the
                        // log after the fixed prefix.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
