/*
 * Fetches one page of ticket records from the network API, sending the cache-control value and the
 * app code along with the request body. The identity map passes each result through unchanged. The
 * io_main transformer is composed onto the stream before it is returned, so callers receive it
 * with that transformer already applied.
 */
package com.brileto.www.ui.feature.mine.ticketrecord;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetTicketRecordBean;
import com.brileto.www.bean.TicketRecord;

import rx.Observable;
import rx.functions.Func1;

public class TicketRecordModel implements TicketRecordContract.Model {
    @Override
    public Observable<TicketRecord> getTicketRecord(GetTicketRecordBean getTicketRecordBean) {
        Observable<TicketRecord> observable = Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getTicketRecord(Api.getCacheControl(), AppApplication.getCode(), getTicketRecordBean)
                .map(new Func1<TicketRecord, TicketRecord>() {
                    @Override
                    public TicketRecord call(TicketRecord ticketRecord) {
                        return ticketRecord;
                    }
                }).compose(RxSchedulers.<TicketRecord>io_main());
        return observable;
    }
}
