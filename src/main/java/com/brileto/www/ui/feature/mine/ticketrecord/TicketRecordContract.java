/*
 * Declares the view, model and presenter roles for the ticket record screen. The model returns an
 * Observable of results, and the presenter base binds a View and a Model so that results reach
 * returnTicketRecord.
 */
package com.brileto.www.ui.feature.mine.ticketrecord;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetTicketRecordBean;
import com.brileto.www.bean.TicketRecord;

import rx.Observable;

public interface TicketRecordContract {
    interface View extends BaseView {
        void returnTicketRecord(TicketRecord ticketRecord);
    }

    interface Model extends BaseModel {
        Observable<TicketRecord> getTicketRecord(GetTicketRecordBean getTicketRecordBean);

    }

    class Presenter extends BasePresenter<View,Model>{

    }
}
