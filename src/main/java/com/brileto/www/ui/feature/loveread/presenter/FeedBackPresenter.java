/*
 * Submits feedback from a FeedBackBean and returns the server's BaseResponse to the view, keeping
 * the subscription in mRxManage.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.FeedBackBean;
import com.brileto.www.contract.FeedBackContract;
import com.brileto.www.utils.LogUtils;

public class FeedBackPresenter extends FeedBackContract.Presenter {

    @Override
    public void fbRequest(FeedBackBean requestBean) {
        mRxManage.add(mModel.submitFB(requestBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.stopLoading();
                mView.returnFBresult(response);
            }

            @Override
            protected void _onError(String message) {
                // stopLoading runs on both paths so the loading state ends even when the
                // submission fails; the error text is only logged, never shown.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
