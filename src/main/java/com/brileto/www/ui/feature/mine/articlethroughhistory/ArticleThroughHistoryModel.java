/*
 * Builds the history request through Api.getDefault and sends the cache-control value, the app
 * code and the request bean. The result is passed through unchanged and composed with
 * RxSchedulers.io_main() before being returned to the presenter, which subscribes to it.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ArticleThroughHistory;
import com.brileto.www.bean.GetArticleThroughHistoryBean;

import rx.Observable;
import rx.functions.Func1;

public class ArticleThroughHistoryModel implements ArticleThroughHistoryContract.Model {
    @Override
    public Observable<ArticleThroughHistory> getArticleThroughHistory(GetArticleThroughHistoryBean articleThroughHistoryBean) {
        return Api.getDefault(0 ,AppApplication.getAppContext(),"2002").getArticleThroughHistory(Api.getCacheControl(), AppApplication.getCode(), articleThroughHistoryBean)
                .map(new Func1<ArticleThroughHistory, ArticleThroughHistory>() {
                    @Override
                    public ArticleThroughHistory call(ArticleThroughHistory articleThroughHistory) {
                        return articleThroughHistory;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
