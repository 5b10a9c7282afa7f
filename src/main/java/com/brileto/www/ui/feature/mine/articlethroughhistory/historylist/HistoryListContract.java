/*
 * Declares the roles for one test's answer history. The Model fetches a TestHistory as an
 * Observable. The Presenter, with no members of its own, links View and Model. The View receives
 * the result through returnTestHistory.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory.historylist;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetTestHistoryBean;
import com.brileto.www.bean.TestHistory;

import rx.Observable;

/**
 * 一次闯关的答题记录
 */
public interface HistoryListContract {
    interface View extends BaseView {
        void returnTestHistory(TestHistory testHistory);
    }

    interface Model extends BaseModel {
        Observable<TestHistory> getTestHistory(GetTestHistoryBean getTestHistoryBean);
    }

    class Presenter extends BasePresenter<View, Model> {
    }
}
