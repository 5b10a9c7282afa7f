/*
 * Fetches one test's answer history. It builds the service client and sends the request bean with
 * the cache-control header and the app code. It then applies the shared io_main transformer and
 * returns the Observable for HistoryListPresenter to subscribe to.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory.historylist;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetTestHistoryBean;
import com.brileto.www.bean.TestHistory;

import rx.Observable;

public class HistoryListModel implements HistoryListContract.Model {
    @Override
    public Observable<TestHistory> getTestHistory(GetTestHistoryBean getTestHistoryBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getTestHistory(Api.getCacheControl(), AppApplication.getCode(), getTestHistoryBean)
                .compose(RxSchedulers.<TestHistory>io_main());
    }
}
