/*
 * Sends a recorded voice upload through the model and hands the server reply to the view's
 * returnVoiceUpload; on failure the message is both shown as an error tip and logged. mView and
 * mModel are dereferenced directly, so both must be set before uploadVoiceRequest is called.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UploadVoice1;
import com.brileto.www.utils.LogUtils;

public class RecordPresenter extends RecordContract.Presenter {

    public void uploadVoiceRequest(UploadVoice1 voice1) {
        // The subscription is added to mRxManage, so a handle on the in-flight request is kept
        // instead of being discarded.
        mRxManage.add(mModel.uploadVoice(voice1).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                    mView.returnVoiceUpload(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
