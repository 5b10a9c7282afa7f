/*
 * Submits a FeedBackBean through the model and returns the server's BaseResponse<String> to the
 * view. The view's loading state is ended on both outcomes.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.FeedBackBean;
import com.brileto.www.ui.loveread.contract.FeedBackContract;
import com.brileto.www.utils.LogUtils;

public class FeedBackPresenter extends FeedBackContract.Presenter {
    @Override
    public void fbRequest(FeedBackBean feedBackBean) {
        mRxManage.add(mModel.submitFB(feedBackBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.stopLoading();
                mView.returnFBresult(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                // On failure the view only stops loading and is never told why, because neither
                // showErrorTip nor returnFBresult is called.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
