/*
 * Declares the three roles of the order settlement screen. Each Model method returns an Observable
 * for one server request. A presenter subscribes to it and passes the result to the matching View
 * callback: address to returnDefaultAddress, Alipay to returnAlipayOrder, WeChat to
 * returnWxpayOrder, the result check to returnCheckOrder, book removal to returnRemoveBook, and
 * the order list to returnBookOrder.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.settlement;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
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

public interface MyOrderSettlementContract {
  interface View extends BaseView {
    //默认地址数据返回
    void returnDefaultAddress(DefaultAddress addressbean);

    //支付宝请求回调
    void returnAlipayOrder(AlipayOrder orderbean);

    //微信请求回调
    void returnWxpayOrder(WxpayOrder orderbean);

    //支付结果查询
    void returnCheckOrder(BaseResponse baseResponse);

    //删除书籍
    void returnRemoveBook(BaseResponse baseResponse);

    //书籍订单列表
    void returnBookOrder(BookOrder bookOrder);

    /**
     * Receives the failure message of the Alipay and WeChat requests; the other requests report
     * errors in other ways.
     */
    void returnErrorTip(String errorTipg);

  }

  /**
   * Left empty so that it only fixes the generic types, which gives subclasses a View-typed mView
   * and a Model-typed mModel.
   */
  class Presenter extends BasePresenter<MyOrderSettlementContract.View, MyOrderSettlementContract.Model> {
  }

  interface Model extends BaseModel {
    //默认地址请求
    Observable<DefaultAddress> getDefaultAddress(String teacherId);

    //支付宝请求
    Observable<AlipayOrder> AlipayOrder(GetAlipayBean getVipBean);

    //微信请求
    Observable<WxpayOrder> WxpayOrder(GetAlipayBean getVipBean);

    //支付结果查询
    Observable<BaseResponse> checkOrder(CheckAliPayBean checkAliPayBean);

    //删除选中的书籍
    Observable<BaseResponse> removeBook(GetRemoveBookBean getRemoveBookBean);

    //书籍订单列表
    Observable<BookOrder> getMyOrderList(MyOrderSettlementBean getWishListBean);

  }

}
