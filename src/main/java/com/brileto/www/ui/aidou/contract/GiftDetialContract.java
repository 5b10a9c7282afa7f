/*
 * Declares the roles for the gift detail screen. The Model exposes two Observable requests, detail
 * lookup and exchange, and both take a GetGiftDetialBean. The View has one callback per request,
 * receiving GiftDetialBean or BaseResponse, and the Presenter is typed to this View and Model with
 * one abstract method for each request.
 */
package com.brileto.www.ui.aidou.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;

import rx.Observable;

public interface GiftDetialContract {
    interface View extends BaseView{
        void returnGiftDetial(GiftDetialBean giftDetialBean);
        void returnExchangeGift(BaseResponse baseResponse);
    }
    interface Model extends BaseModel{
        Observable<GiftDetialBean> getGiftDetial(GetGiftDetialBean getGiftDetialBean);
        Observable<BaseResponse> exchangeGift(GetGiftDetialBean getGiftDetialBean);
    }
    abstract class Presenter extends BasePresenter<GiftDetialContract.View,GiftDetialContract.Model>{
       public abstract void giftDetialRequest(GetGiftDetialBean getGiftDetialBean);
       public abstract void exchangeRequest(GetGiftDetialBean getGiftDetialBean);
    }
}
