/*
 * Runs the history request for the view. It subscribes to the model's Observable and passes a
 * success to returnArticleThroughHistory and a failure message to showErrorTip.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.ArticleThroughHistory;
import com.brileto.www.bean.GetArticleThroughHistoryBean;
import com.brileto.www.utils.LogUtils;

public class ArticleThroughHistoryPresenter extends ArticleThroughHistoryContract.Presenter{
    public void getArticleThroughHistoryRequest(GetArticleThroughHistoryBean articleThroughHistoryBean){
        // Each subscription is added to mRxManage, the base presenter's holder, so it is tracked
        // with the presenter's other requests.
        mRxManage.add(mModel.getArticleThroughHistory(articleThroughHistoryBean).subscribe(new RxSubscriber<ArticleThroughHistory>(mContext,true) {
            @Override
            protected void _onNext(ArticleThroughHistory articleThroughHistory) {
                mView.returnArticleThroughHistory(articleThroughHistory);
            }

            @Override
            protected void _onError(String message) {
                // The view's error handler also stops the spinner and rolls back the page counter
                // after a failed load-more.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
