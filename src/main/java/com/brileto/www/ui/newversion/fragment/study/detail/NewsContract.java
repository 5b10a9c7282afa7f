/*
 * Defines the news-list screen's three roles: a presenter tied to the view and model interfaces
 * declared here, a model that turns a GetNewsBean request into an Observable of NewsBean, and a
 * view that receives the finished NewsBean.
 */
package com.brileto.www.ui.newversion.fragment.study.detail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetNewsBean;
import com.brileto.www.bean.NewsBean;

import rx.Observable;

public interface NewsContract {

    /**
     * 描述：  新闻列表的Presenter
     */
    class Presenter extends BasePresenter<View, Model> {
    }


    /**
     * 描述：  Model请求服务器数据
     */
    interface Model extends BaseModel {

        /**
         * 获取教育新闻列表
         *
         * @param getNewsBean
         */
        Observable<NewsBean> getEducationNewsList(GetNewsBean getNewsBean);
    }

    /**
     * 描述：  展示到View层
     */
    interface View extends BaseView {


        /**
         * 返回新闻列表
         *
         * @param newsBean
         */
        void returnNewsList(NewsBean newsBean);
    }
}
