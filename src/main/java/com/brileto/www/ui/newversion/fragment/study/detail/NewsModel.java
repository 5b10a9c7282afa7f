/*
 * Requests the education news list from the Api service with a cache-control value, the app code
 * as a string and the request bean. The response goes through a map step and then the RxSchedulers
 * io_main transformer before it reaches subscribers.
 */
package com.brileto.www.ui.newversion.fragment.study.detail;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetNewsBean;
import com.brileto.www.bean.NewsBean;

import rx.Observable;
import rx.functions.Func1;

public class NewsModel implements NewsContract.Model {



    /**
     * 描述：  获取教育新闻列表
     */
    @Override
    public Observable<NewsBean> getEducationNewsList(GetNewsBean getNewsBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getNewsList(Api.getCacheControl(),
                "" + AppApplication.getCode(), getNewsBean).map(new Func1<NewsBean, NewsBean>() {


            @Override
            public NewsBean call(NewsBean baseResultEntity) {
                // Returns each response unchanged, so subscribers get the server's NewsBean as it
                // came.
                return baseResultEntity;
            }
        }).compose(RxSchedulers.<NewsBean>io_main());
    }
}
