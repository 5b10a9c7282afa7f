/*
 * Defines the three roles of the settlement screen. The Model returns one Observable per server
 * call, the Presenter subscribes to those Observables, and the View receives each result through a
 * matching return callback. Each Model method pairs with one View callback. The exceptions are
 * checkOrder and removeBook, which both deliver a bare BaseResponse with no typed payload.
 */
package com.brileto.www.ui.feature.paybook;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AddOrder;
import com.brileto.www.bean.AddOrderBean;
import com.brileto.www.bean.AlipayOrder;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.DefaultAddress;
import com.brileto.www.bean.GetAlipayBean;
import com.brileto.www.bean.GetRemoveBookBean;
import com.brileto.www.bean.GetToken;
import com.brileto.www.bean.WxpayOrder;

import rx.Observable;

public interface SettlementContract {
    /**
     * Callbacks the presenter invokes with the decoded result of a request. Failures never arrive
     * here; the presenter reports them through BaseView methods such as showErrorTip, or only logs
     * them.
     */
    interface View extends BaseView {
        //生成订单
        void returnAddOrder(AddOrder order);

        //默认地址
        void returnDefaultAddress(DefaultAddress defaultAddress);

        //订单详情
        void returnBookOrder(BookOrder bookOrder);

        //支付宝订单数据
        void returnAlipayOrder(AlipayOrder alipayOrder);

        //微信订单数据
        void returnWxpayOrder(WxpayOrder wxpayOrder);

        //检查支付  成功返回
        void returnCheckOrder(BaseResponse baseResponse);

        //删除购物车对应卡包
        void returnRemoveBook(BaseResponse baseResponse);
    }

    /**
     * Each method returns an Observable for one request built from its argument, and the caller
     * decides when to subscribe.
     */
    interface Model extends BaseModel {
        //生成订单
        Observable<AddOrder> addOrder(AddOrderBean bean);

        //获取默认地址
        Observable<DefaultAddress> getDefaultAddress(String id);

        //获取默认订单
        Observable<BookOrder> getBookOrder(GetToken id);

        //支付宝订单
        Observable<AlipayOrder> AlipayOrder(GetAlipayBean getAlipayBean);

        //    微信支付
        Observable<WxpayOrder> WxpayOrder(GetAlipayBean getAlipayBean);

        //检查支付
        Observable<BaseResponse> checkOrder(CheckAliPayBean getAliPayBean);

        //删除购物车对应卡包
        Observable<BaseResponse> removeBook(GetRemoveBookBean getRemoveBookBean);
    }

    /**
     * Left empty, so the request methods for this screen live in SettlementPresenter. That class
     * uses mView, mModel, mContext and mRxManage inherited from BasePresenter.
     */
    class Presenter extends BasePresenter<View, Model> {

    }
}
