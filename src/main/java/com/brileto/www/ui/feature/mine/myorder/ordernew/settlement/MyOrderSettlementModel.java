/*
 * Builds one Observable for each settlement request. Each method gets the service from
 * Api.getDefault with the same three arguments and calls it with Api.getCacheControl(),
 * AppApplication.getCode() and the request object, in that order. Every result goes through an
 * identity map and then the RxSchedulers.io_main transform. The presenter therefore gets
 * Observables with schedulers already applied and subscribes to them directly.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.settlement;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AlipayOrder;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.DefaultAddress;
import com.brileto.www.bean.GetAlipayBean;
import com.brileto.www.bean.GetRemoveBookBean;
import com.brileto.www.bean.MyOrderSettlementBean;
import com.brileto.www.bean.WxpayOrder;

import rx.Observable;
import rx.functions.Func1;

public class MyOrderSettlementModel implements MyOrderSettlementContract.Model {

  @Override
  public Observable<AlipayOrder> AlipayOrder(GetAlipayBean getVipBean) {
    // The map returns its input unchanged, so the emitted AlipayOrder is exactly what the API call
    // produced.
    return Api.getDefault(0, AppApplication.getAppContext(), "2002").myOrderalipayOrder(Api.getCacheControl(), AppApplication.getCode(), getVipBean).map(new Func1<AlipayOrder, AlipayOrder>() {
      @Override
      public AlipayOrder call(AlipayOrder alipayOrder) {
        return alipayOrder;
      }
    }).compose(RxSchedulers.<AlipayOrder>io_main());
  }

  @Override
  public Observable<WxpayOrder> WxpayOrder(GetAlipayBean getVipBean) {
    // The WeChat request reuses the GetAlipayBean request type, so the presenter builds the same
    // object for either payment method.
    return Api.getDefault(0, AppApplication.getAppContext(), "2002").myOrderwxpayOrder(Api.getCacheControl(), AppApplication.getCode(), getVipBean).map(new Func1<WxpayOrder, WxpayOrder>() {
      @Override
      public WxpayOrder call(WxpayOrder wxpayOrder) {
        return wxpayOrder;
      }
    }).compose(RxSchedulers.<WxpayOrder>io_main());
  }

  @Override
  public Observable<BaseResponse> checkOrder(CheckAliPayBean checkAliPayBean) {
    // Returns the bare BaseResponse, so the view must read the payment result from it.
    return Api.getDefault(0, AppApplication.getAppContext(), "2002").checkOrder(Api.getCacheControl(), AppApplication.getCode(), checkAliPayBean).map(new Func1<BaseResponse, BaseResponse>() {
      @Override
      public BaseResponse call(BaseResponse baseResponse) {
        return baseResponse;
      }
    }).compose(RxSchedulers.<BaseResponse>io_main());
  }

  @Override
  public Observable<DefaultAddress> getDefaultAddress(String teacherId) {
    // The presenter's getAddress passes its orderId argument here, and it is sent as teacherId.
    return Api.getDefault(0, AppApplication.getAppContext(), "2002").getAddress(Api.getCacheControl(), AppApplication.getCode(), teacherId).map(new Func1<DefaultAddress, DefaultAddress>() {
      @Override
      public DefaultAddress call(DefaultAddress defaultaddress) {
        return defaultaddress;
      }
    }).compose(RxSchedulers.<DefaultAddress>io_main());
  }

  @Override
  public Observable<BaseResponse> removeBook(GetRemoveBookBean getRemoveBookBean) {
    // Only the request object differs from the other calls here; the service, cache control and
    // code arguments are the same.
    return Api.getDefault(0, AppApplication.getAppContext(), "2002").removeBook(Api.getCacheControl(), AppApplication.getCode(), getRemoveBookBean).map(new Func1<BaseResponse, BaseResponse>() {
      @Override
      public BaseResponse call(BaseResponse baseResponse) {
        return baseResponse;
      }
    }).compose(RxSchedulers.<BaseResponse>io_main());
  }

  @Override
  public Observable<BookOrder> getMyOrderList(MyOrderSettlementBean getWishListBean) {
    // Sent to the toBookList endpoint; the BookOrder it returns is what fills the settlement list.
    return Api.getDefault(0, AppApplication.getAppContext(), "2002").toBookList(Api.getCacheControl(), AppApplication.getCode(), getWishListBean).map(new Func1<BookOrder, BookOrder>() {
      @Override
      public BookOrder call(BookOrder bookOrder) {
        return bookOrder;
      }
    }).compose(RxSchedulers.<BookOrder>io_main());
  }
}
