/*
 * Sends the history request and routes the outcome to the view: a TestHistory goes to
 * returnTestHistory, an error message to showErrorTip. The subscription is added to mRxManage, so
 * it is tracked along with the presenter's other subscriptions.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory.historylist;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetTestHistoryBean;
import com.brileto.www.bean.TestHistory;

public class HistoryListPresenter extends HistoryListContract.Presenter {
    public void testHistoryRequest(GetTestHistoryBean getTestHistoryBean) {
        mRxManage.add(mModel.getTestHistory(getTestHistoryBean).subscribe(new RxSubscriber<TestHistory>(mContext, true) {
            @Override
            protected void _onNext(TestHistory testHistory) {
                mView.returnTestHistory(testHistory);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
