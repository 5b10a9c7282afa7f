/*
 * Handles the share detail screen with three requests: load a share by id and token, remove it,
 * and post a comment. Each request forwards its model result to a matching view callback. Only the
 * remove request calls stopLoading, and it does so on success and on failure. All three log
 * failures without telling the view.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;
import com.brileto.www.contract.ShareDetialContract;
import com.brileto.www.utils.LogUtils;

public class ShareDetialPresenter extends ShareDetialContract.Presenter {
    @Override
    public void shareDetialRequest(String id, String token) {
        // The arguments go to the model in the same order, id first and then token.
        mRxManage.add(mModel.getShareDetial(id, token).subscribe(new RxSubscriber<ShareDetialBean>(mContext, true) {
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
    public void removeRequest(RemoveDetialBean bean) {
        // stopLoading comes before returnRemoveResult on success, and it is the only view call on
        // failure, so the loading state ends either way.
        mRxManage.add(mModel.removeShareDetial(bean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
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
        // The comment reply is a raw BaseResponse with no type argument, and this subscriber is
        // built with false, unlike the other two.
        mRxManage.add(mModel.comment(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnCommentResult(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");

            }
        }));
    }
}
