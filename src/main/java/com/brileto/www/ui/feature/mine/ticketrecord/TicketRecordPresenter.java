/*
 * Runs the model request and forwards each result to the view. The subscription is registered with
 * mRxManage.
 */
package com.brileto.www.ui.feature.mine.ticketrecord;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetTicketRecordBean;
import com.brileto.www.bean.TicketRecord;
import com.brileto.www.utils.LogUtils;

public class TicketRecordPresenter extends TicketRecordContract.Presenter {
    public void getTicketRecord(GetTicketRecordBean getTicketRecordBean){
        mRxManage.add(mModel.getTicketRecord(getTicketRecordBean).subscribe(new RxSubscriber<TicketRecord>(mContext,true) {
            @Override
            protected void _onNext(TicketRecord ticketRecord) {
                mView.returnTicketRecord(ticketRecord);
            }

            @Override
            protected void _onError(String message) {
                // Errors are only logged and the view is not called, so the activity's refresh
                // spinner or loading footer stays as it was set before the request.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
