/*
 * Groups the View, Model and Presenter types for one screen: Model.getIsland takes a GetIslandBean
 * and emits an ArticleThrough, the exact type View.returnIsland accepts, while the Presenter adds
 * no abstract request methods to BasePresenter.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ArticleThrough;
import com.brileto.www.bean.GetIslandBean;

import rx.Observable;

public interface ArticleThroughContract {
    interface View extends BaseView{
        void returnIsland(ArticleThrough islandbean);
    }
    interface  Model extends BaseModel{
        Observable<ArticleThrough> getIsland(GetIslandBean bean);
    }
    abstract class Presenter extends BasePresenter<ArticleThroughContract.View,ArticleThroughContract.Model>{
    }
}
