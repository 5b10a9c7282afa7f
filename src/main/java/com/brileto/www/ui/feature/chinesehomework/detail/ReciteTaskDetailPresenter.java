/*
 * Subscribes to the model's detail fetch and passes the result on to the view. The subscription is
 * added to mRxManage along with the presenter's other subscriptions.
 */
package com.brileto.www.ui.feature.chinesehomework.detail;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetReciteTaskDetailBean;
import com.brileto.www.bean.ReciteTaskDetail;

public class ReciteTaskDetailPresenter extends ReciteTaskDetailContract.Presenter {

    @Override
    public void reciteTaskDetailRequest(GetReciteTaskDetailBean bean) {
        // The false flag goes to RxSubscriber, which decides what it means.
        mRxManage.add(mModel.getReciteTaskDetail(bean).subscribe(new RxSubscriber<ReciteTaskDetail>(mContext, false) {
            @Override
            protected void _onNext(ReciteTaskDetail reciteTaskDetail) {
                // stopLoading runs before the result is handed over.
                mView.stopLoading();
                mView.returnReciteTaskDetail(reciteTaskDetail);
            }

            @Override
            protected void _onError(String message) {
                // On this path no result reaches returnReciteTaskDetail; the view gets only the
                // message.
                mView.showErrorTip(message);
            }
        }));
    }
}
