/*
 * Loads the share list and sends comments and supports, calling the same model methods
 * LoveBabyPresenter uses for these actions. Each result goes to a matching view callback. Only a
 * share-list failure reaches the view, as an error tip; a failed comment or support is only
 * logged.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.ui.loveread.contract.ReadShareContract;
import com.brileto.www.utils.LogUtils;

public class ReadSharePresenter extends ReadShareContract.Presenter {
    @Override
    public void ShareListRequest(GetShareListBean getShareListBean) {
        mRxManage.add(mModel.getShareList(getShareListBean).subscribe(new RxSubscriber<ShareListBean>(mContext,false) {
            @Override
            protected void _onNext(ShareListBean shareListBean) {
                mView.returnShareList(shareListBean);
            }

            @Override
            protected void _onError(String message) {
                // Here a share-list failure goes straight to the view's showErrorTip, whereas
                // LoveBabyPresenter broadcasts it on the RxBus. A view must use the presenter
                // whose error path it expects.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void commentRequest(CommentBean commentBean) {


        // The comment response is a raw BaseResponse, so a comment the server refuses still
        // arrives at returnCommentResult, and the view must check it there.
        mRxManage.add(mModel.comment(commentBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnCommentResult(response);
            }

            @Override
            protected void _onError(String message) {
                // Only connection or parse failures end up here. The view gets no callback, so any
                // pending comment state it shows stays as it was.
                LogUtils.loge("请求失败");
            }
        }));

    }

    @Override
    public void supportRequest(SupportBean supportBean) {


        mRxManage.add(mModel.support(supportBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {

                // The support result is forwarded as is. Any change to counts or highlighted state
                // must be made by the view from this response.
                mView.returnSupportResult(response);
            }

            @Override
            protected void _onError(String message) {
                // As with comments, a failed support is only logged with a fixed text, without the
                // message.
                LogUtils.loge("请求失败");
            }
        }));

    }
}
