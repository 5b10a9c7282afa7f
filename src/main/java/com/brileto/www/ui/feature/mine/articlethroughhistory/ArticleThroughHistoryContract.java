/*
 * Declares the three roles for this screen. The View receives the parsed history response, the
 * Model exposes the request as an Observable, and the Presenter base fixes both types through
 * BasePresenter's generics. ArticleThroughHistoryPresenter extends that base to add the request
 * logic.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ArticleThroughHistory;
import com.brileto.www.bean.GetArticleThroughHistoryBean;

import rx.Observable;

public interface ArticleThroughHistoryContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends BaseView {
        void returnArticleThroughHistory(ArticleThroughHistory articleThroughHistory);

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends BaseModel {
        Observable<ArticleThroughHistory> getArticleThroughHistory(GetArticleThroughHistoryBean articleThroughHistoryBean);

    }

    //Presenter显然通知Model和View进行交互

    class Presenter extends BasePresenter<ArticleThroughHistoryContract.View, ArticleThroughHistoryContract.Model> {
    }
}
