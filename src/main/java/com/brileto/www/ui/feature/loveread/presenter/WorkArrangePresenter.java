/*
 * Drives a work-arrangement screen with two requests: fetch read-aloud content described by a
 * GetReadAloudBean, and upload a recorded voice as an UploadVoice. Each request subscribes to its
 * model observable, adds the subscription to mRxManage and passes the result straight to the view.
 * Error handling differs between the two, as the method comments below note.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.UploadVoice;
import com.brileto.www.contract.WorkArrangeContract;
import com.brileto.www.utils.LogUtils;

public class WorkArrangePresenter extends WorkArrangeContract.Presenter {
    @Override
    public void readAloudRequest(GetReadAloudBean bean) {
        // The view gets returnReadAloud only on success. A failure stops its loading indicators.
        mRxManage.add(mModel.getReadAloud(bean).subscribe(new RxSubscriber<ReadAloudBean>(mContext, false) {
            @Override
            protected void _onNext(ReadAloudBean readAloudBean) {
                // On success stopLoading is not called here, so the view's own returnReadAloud
                // decides when its loading state ends.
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
        // Upload failures reach the view through showErrorTip. Read-aloud failures, above, log
        // their message and reach it through stopLoading.
        mRxManage.add(mModel.uploadVoice(uploadVoice).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // The response is not checked here; returnVoiceUpload receives it unread.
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
