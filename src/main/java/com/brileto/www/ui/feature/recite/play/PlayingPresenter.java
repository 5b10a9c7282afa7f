/*
 * Starts the play screen's requests through the model and reports the results to the view. Each
 * subscription is added to mRxManage. Both success and failure end the view's loading state before
 * doing anything else.
 */
package com.brileto.www.ui.feature.recite.play;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.Share;
import com.brileto.www.bean.ViewCount;
import com.brileto.www.bean.ViewCountBean;
import com.brileto.www.utils.LogUtils;

public class PlayingPresenter extends PlayingContract.Presenter {


    public void viewCount(ViewCountBean viewCountBean) {
        mRxManage.add(mModel.viewCount(viewCountBean).subscribe(new RxSubscriber<ViewCount>(mContext, false) {
            @Override
            protected void _onNext(ViewCount viewCount) {
                mView.stopLoading();
                mView.returnViewCount(viewCount);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Failures are only logged and the view gets no callback, so returnViewCount never
                // fires for a failed request.
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Share follows the same flow as viewCount, with uuid passed straight to the model.
     */
    public void shareRequest(String uuid) {
        mRxManage.add(mModel.share(uuid).subscribe(new RxSubscriber<Share>(mContext, false) {
            @Override
            protected void _onNext(Share share) {
                mView.stopLoading();
                mView.returnShareContent(share);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
