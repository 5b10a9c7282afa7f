/*
 * Drives the training-camp checkout by subscribing to each TrainOrderModel call and handing the
 * result to the matching TrainOrderContract.View callback. Each subscription is added to mRxManage
 * alongside the presenter's other subscriptions. The two order requests report errors through
 * showErrorTip, the payment check uses returnErrorTip, and the camp info request only logs its
 * errors.
 */
package com.brileto.www.ui.feature.trainorder;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.TrainBuyBean;
import com.brileto.www.bean.TrainInfo;

/**
 * description  ：训练营支付界面逻辑控制层
 */

public class TrainOrderPresenter extends TrainOrderContract.Presenter {


    public void alipayRequest(TrainBuyBean bean) {
        // The order requests pass true as RxSubscriber's second argument, while trainPayInfo
        // passes false.
        mRxManage.add(mModel.AlipayOrder(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse alipayOrder) {
                mView.stopLoading();
                mView.returnAlipayOrder(alipayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Errors go to showErrorTip; in TrainOrderActivity that method is empty, so the
                // user sees nothing and only the log records the failure.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void wxpayRequest(TrainBuyBean bean) {
        mRxManage.add(mModel.WxpayOrder(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse wxpayOrder) {
                mView.stopLoading();
                mView.returnWxpayOrder(wxpayOrder);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * * 查询订单支付结果
     */
    public void checkOrderRequest(CheckAliPayBean checkBean) {
        // The payment check reports errors through returnErrorTip, which toasts the message in
        // TrainOrderActivity. It does not call stopLoading in either branch.
        mRxManage.add(mModel.checkOrder(checkBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse checkOrder) {

                mView.returnCheckOrder(checkOrder);
            }

            @Override
            protected void _onError(String message) {

                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    //获取训练营信息
    public void trainPayInfo(String token) {
        // The info subscription never reports to the view on failure, so the screen keeps its
        // placeholder cover, name and price.
        mRxManage.add(mModel.trainInfo(token).subscribe(new RxSubscriber<TrainInfo>(mContext, false) {
            @Override
            protected void _onNext(TrainInfo response) {
                mView.returnTrainInfo(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

}
