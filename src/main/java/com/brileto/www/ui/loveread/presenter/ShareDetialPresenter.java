/*
 * Backs a share detail screen with three model requests: loading a share by token and id, removing
 * it, and posting a comment. Each is an independent subscription registered with mRxManage that
 * passes a success to one view callback and logs failures. Only the remove request calls
 * stopLoading, and it does so on both outcomes.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;
import com.brileto.www.ui.loveread.contract.ShareDetialContract;
import com.brileto.www.utils.LogUtils;

public class ShareDetialPresenter extends ShareDetialContract.Presenter {
    @Override
    public void shareDetialRequest(String token, String shareId) {
        // A failure leaves the view without a callback, so nothing here ends a loading state the
        // view may have started.
        mRxManage.add(mModel.getShareDetial(token,shareId)
                .subscribe(new RxSubscriber<ShareDetialBean>(mContext,true) {
                    @Override
                    protected void _onNext(ShareDetialBean shareDetialBean) {
                        mView.returnShareDetial(shareDetialBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    @Override
    public void removeRequest(RemoveDetialBean removeDetialBean) {
        mRxManage.add(mModel.removeShareDetial(removeDetialBean)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse<String> stringBaseResponse) {
                        // stopLoading runs before returnRemoveResult, so the loading state is
                        // cleared before the view handles the result.
                        mView.stopLoading();
                        mView.returnRemoveResult(stringBaseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    @Override
    public void commentRequest(CommentBean bean) {
        // Uses a raw BaseResponse, so the view receives the reply without a typed payload.
        mRxManage.add(mModel.comment(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnCommentResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
