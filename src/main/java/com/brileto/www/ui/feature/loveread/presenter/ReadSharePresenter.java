/*
 * Backs a reading-share list with three calls on the same model: fetching a ShareListBean for a
 * GetShareListBean, posting a comment and posting a support. Each subscribes, stores the
 * subscription in mRxManage and forwards the response to the view without changes.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.contract.ReadShareContract;
import com.brileto.www.utils.LogUtils;

public class ReadSharePresenter extends ReadShareContract.Presenter {
    @Override
    public void shareListRequest(GetShareListBean requestBean) {
        mRxManage.add(mModel.getShareList(requestBean).subscribe(new RxSubscriber<ShareListBean>(mContext,false) {
            @Override
            protected void _onNext(ShareListBean shareListBean) {
                mView.returnShareList(shareListBean);
            }

            @Override
            protected void _onError(String message) {
                // Only the list load shows the error text on the view; comment and support
                // failures are just logged with a fixed message.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * BaseResponse is used raw here, so the view receives no typed payload and reads the response
     * itself.
     */
    @Override
    public void commentRequest(CommentBean requestBean) {
        mRxManage.add(mModel.comment(requestBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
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

    /**
     * Support has the same shape as comment: the request bean goes to the model and the response
     * comes back to the view unchanged.
     */
    @Override
    public void supportRequest(SupportBean requestBean) {
        mRxManage.add(mModel.support(requestBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnSupportResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
