/*
 * Runs each settlement request from the model and hands its result to the view, adding every
 * subscription to the inherited mRxManage. Each public method expects mModel, mView and mContext
 * from BasePresenter to be set already. Errors are handled in three ways: address and order-list
 * failures are only logged, payment failures stop loading and go to returnErrorTip, and check and
 * remove failures go to showErrorTip. The second RxSubscriber argument is false for the two loads
 * and true for the other four requests.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.settlement;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AlipayOrder;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.DefaultAddress;
import com.brileto.www.bean.GetAlipayBean;
import com.brileto.www.bean.GetRemoveBookBean;
import com.brileto.www.bean.MyOrderSettlementBean;
import com.brileto.www.bean.WxpayOrder;

public class MyOrderSettlementPresenter extends MyOrderSettlementContract.Presenter {

  public void getAddress(String orderId) {
    // Passes orderId to the model's getDefaultAddress, which sends it as teacherId.
    mRxManage.add(mModel.getDefaultAddress(orderId).subscribe(new RxSubscriber<DefaultAddress>(mContext, false) {
      @Override
      protected void _onNext(DefaultAddress defaultaddress) {
        mView.returnDefaultAddress(defaultaddress);
      }

      @Override
      protected void _onError(String message) {
        // On failure the view gets no callback, so whatever it already shows stays unchanged.
        LogUtils.loge("请求失败");
      }
    }));
  }

  public void alipayRequest(GetAlipayBean getAliPayBean) {
    mRxManage.add(mModel.AlipayOrder(getAliPayBean).subscribe(new RxSubscriber<AlipayOrder>(mContext, true) {
      @Override
      protected void _onNext(AlipayOrder alipayOrder) {
        // stopLoading runs on both the success and the error path, so the view leaves its loading
        // state either way.
        mView.stopLoading();
        mView.returnAlipayOrder(alipayOrder);
      }

      @Override
      protected void _onError(String message) {
        mView.stopLoading();
        // The server or subscriber message goes to returnErrorTip, which the view can show however
        // it likes.
        mView.returnErrorTip(message);
        LogUtils.loge("请求失败");
      }
    }));
  }

  public void wxpayRequest(GetAlipayBean getAliPayBean) {
    mRxManage.add(mModel.WxpayOrder(getAliPayBean).subscribe(new RxSubscriber<WxpayOrder>(mContext, true) {
      @Override
      protected void _onNext(WxpayOrder wxpayOrder) {
        // Same shape as alipayRequest, only with the WeChat order type and callback.
        mView.stopLoading();
        mView.returnWxpayOrder(wxpayOrder);
      }

      @Override
      protected void _onError(String message) {
        mView.stopLoading();
        mView.returnErrorTip(message);
        LogUtils.loge("请求失败");
      }
    }));
  }

  public void checkOrderRequest(CheckAliPayBean checkAliPayBean) {
    // Unlike the payment requests, neither path here calls stopLoading.
    mRxManage.add(mModel.checkOrder(checkAliPayBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
      @Override
      protected void _onNext(BaseResponse baseResponse) {
        mView.returnCheckOrder(baseResponse);
      }

      @Override
      protected void _onError(String message) {
        // Failures go to showErrorTip from BaseView, not to the contract's returnErrorTip.
        mView.showErrorTip(message);
        LogUtils.loge("请求失败" + message);
      }
    }));
  }

  public void removeBook(GetRemoveBookBean getRemoveBookBean) {
    mRxManage.add(mModel.removeBook(getRemoveBookBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
      @Override
      protected void _onNext(BaseResponse baseResponse) {
        // The view gets the raw response and decides from it whether the book was removed.
        mView.returnRemoveBook(baseResponse);
      }

      @Override
      protected void _onError(String message) {
        // Unlike the load failures, the log line here includes the message.
        mView.showErrorTip(message);
        LogUtils.loge("请求失败" + message);
      }
    }));
  }

  public void getMyOrderList(MyOrderSettlementBean getWishListBean) {
    // Uses false like getAddress, so the two screen loads are configured alike.
    mRxManage.add(mModel.getMyOrderList(getWishListBean).subscribe(new RxSubscriber<BookOrder>(mContext, false) {
      @Override
      protected void _onNext(BookOrder bookOrder) {
        mView.returnBookOrder(bookOrder);
      }

      @Override
      protected void _onError(String message) {
        // Failures are logged without the message, and the list keeps its current contents.
        LogUtils.loge("请求失败");
      }
    }));
  }
}
