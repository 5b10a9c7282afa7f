/*
 * Starts each settlement request by subscribing to the matching SettlementModel Observable and
 * forwards any result to the view. Every subscription is handed to mRxManage, and results reach
 * the view only through _onNext. Errors take one of three paths depending on the request: an error
 * tip plus a log line, stopLoading plus a log line, or a log line alone. addOrder and the payment,
 * check and removal requests build their RxSubscriber with true, while the address and order
 * fetches pass false.
 */
package com.brileto.www.ui.feature.paybook;

import com.jaydenxiao.common.baserx.RxSubscriber;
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
import com.brileto.www.utils.LogUtils;

public class SettlementPresenter extends SettlementContract.Presenter {
    public void getBookList(String id) {

    }

    //生成订单
    public void addOrder(AddOrderBean bean) {
        // The Subscription returned by subscribe is registered with mRxManage instead of being
        // held by this method.
        mRxManage.add(mModel.addOrder(bean).subscribe(new RxSubscriber<AddOrder>(mContext, true) {
            @Override
            protected void _onNext(AddOrder addOrder) {
                mView.returnAddOrder(addOrder);
            }

            @Override
            protected void _onError(String message) {
                // returnAddOrder is not called; the failure is shown through showErrorTip.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getAddress(String id) {
        mRxManage.add(mModel.getDefaultAddress(id).subscribe(new RxSubscriber<DefaultAddress>(mContext, false) {
            @Override
            protected void _onNext(DefaultAddress defaultAddress) {
                mView.returnDefaultAddress(defaultAddress);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));

    }

    /**
     * Loads the order details from a GetToken body. As with getAddress, an error is only logged
     * and no view callback fires.
     */
    public void getBookList(GetToken id) {
        mRxManage.add(mModel.getBookOrder(id).subscribe(new RxSubscriber<BookOrder>(mContext, false) {
            @Override
            protected void _onNext(BookOrder bookOrder) {
                mView.returnBookOrder(bookOrder);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));

    }


    //阿里加支付请求数据
    public void alipayRequest(GetAlipayBean getOrderList) {
        mRxManage.add(mModel.AlipayOrder(getOrderList).subscribe(new RxSubscriber<AlipayOrder>(mContext, true) {
            @Override
            protected void _onNext(AlipayOrder alipayOrder) {
                // stopLoading runs before returnAlipayOrder, so the view's loading state ends
                // before it acts on the order data. The error path calls it too, so loading ends
                // on both outcomes.
                mView.stopLoading();
                mView.returnAlipayOrder(alipayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));

    }


    //    微信支付
    public void wxpayRequest(GetAlipayBean getOrderList) {
        mRxManage.add(mModel.WxpayOrder(getOrderList).subscribe(new RxSubscriber<WxpayOrder>(mContext, true) {
            @Override
            protected void _onNext(WxpayOrder wxpayOrder) {
                // Same order as alipayRequest: loading is stopped first, then the order data is
                // passed on.
                mView.stopLoading();
                mView.returnWxpayOrder(wxpayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));

    }

    //    检查支付
    public void checkOrderRequest(CheckAliPayBean getOrderList) {
        mRxManage.add(mModel.checkOrder(getOrderList).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnCheckOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Unlike the address and order fetches, a failed payment check is shown to the
                // user, and the log line carries the message.
                mView.showErrorTip(message);
                // Logs through the fully qualified commonutils LogUtils rather than the LogUtils
                // imported at the top of the file.
                com.jaydenxiao.common.commonutils.LogUtils.loge("请求失败" + message);
            }
        }));

    }


    //    删除购物车对应卡包
    public void removeBook(GetRemoveBookBean getOrderList) {
        mRxManage.add(mModel.removeBook(getOrderList).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnRemoveBook(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Same error handling as checkOrderRequest: the tip is shown and the message is
                // logged.
                mView.showErrorTip(message);
                com.jaydenxiao.common.commonutils.LogUtils.loge("请求失败" + message);
            }
        }));

    }

}
