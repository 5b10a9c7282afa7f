/*
 * Defines the three roles of the course detail screen. The model returns observables for the
 * detail, play count and purchase requests, the view receives each result, and the presenter ties
 * a view and a model together.
 */
package com.brileto.www.ui.feature.eagle.detail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookBuyInfo;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.EagleDetailBean;
import com.brileto.www.bean.PlayCountBean;

import rx.Observable;

public interface EagleDetailContract {
    /**
     * Fixes the view and model types for the concrete presenter.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }

    interface Model extends BaseModel {
        Observable<EagleDetail> getEagleDetail(EagleDetailBean eagleDetailBean);

        Observable<BaseResponse> getPlayCount(PlayCountBean playCountBean);

        Observable<BookBuyInfo> getBuyInfo(EagleDetailBean eagleDetailBean);
    }

    interface View extends BaseView {
        void returnEagleDetail(EagleDetail eagleDetail);

        void returnPlayCount(BaseResponse baseResponse);

        void returnBuyInfo(BookBuyInfo bookBuyInfo);
    }
}
