/*
 * Declares the MVP pieces for a gift's detail screen. The model offers getGiftDetial, returning
 * GiftDetialBean, and exchangeGift, returning a plain BaseResponse; both take a GetGiftDetialBean.
 * The presenter exposes one request method for each call, and the view has one callback for each
 * result.
 */
package com.brileto.www.ui.feature.aidou.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;

import rx.Observable;

public interface GiftDetialContract {
    interface Model extends BaseModel {
        Observable<GiftDetialBean> getGiftDetial(GetGiftDetialBean readTaskBean);
        /**
         * Returns only BaseResponse, so the exchange result carries no payload bean of its own.
         */
        Observable<BaseResponse> exchangeGift(GetGiftDetialBean readTaskBean);
    }

    interface View extends BaseView {
        void returnGiftDetial(GiftDetialBean response);
        void returnExchangeGift(BaseResponse response);
    }

    abstract  class Presenter extends BasePresenter<GiftDetialContract.View, GiftDetialContract.Model> {
        public abstract void giftDetialRequest(GetGiftDetialBean readTaskBean);
        public abstract void exchangeRequest(GetGiftDetialBean readTaskBean);
    }
}
