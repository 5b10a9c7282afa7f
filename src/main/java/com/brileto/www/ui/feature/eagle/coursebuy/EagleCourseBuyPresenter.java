/*
 * Runs the three course purchase requests and hands each BaseResponse to the view. Each method
 * subscribes to the model's Observable, registers the subscription with mRxManage, and on success
 * passes the response on without looking at whether it reports success, leaving that to the view.
 * The two order requests call stopLoading before both their success and error callbacks, while
 * checkOrderRequest does not call stopLoading.
 */
package com.brileto.www.ui.feature.eagle.coursebuy;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.EagleCheckAliPayBean;
import com.brileto.www.bean.EagleCourseBuyBean;

public class EagleCourseBuyPresenter extends EagleCourseBuyContract.Presenter {

    public void alipayRequest(EagleCourseBuyBean alipayOrderBean) {
        mRxManage.add(mModel.AlipayOrder(alipayOrderBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        // stopLoading runs before returnAlipayOrder, so the view has cleared any
                        // loading state before it starts payment.
                        mView.stopLoading();
                        mView.returnAlipayOrder(response);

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
     * Same flow as alipayRequest; the bean carries type wxpay when sent from the activity.
     */
    public void wxpayRequest(EagleCourseBuyBean alipayOrderBean) {
        mRxManage.add(mModel.WxpayOrder(alipayOrderBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.stopLoading();
                        mView.returnWxpayOrder(response);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void checkOrderRequest(EagleCheckAliPayBean alipayOrderBean) {
        mRxManage.add(mModel.checkOrder(alipayOrderBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        mView.returnCheckOrder(response);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        // Unlike the order requests, the failure log here includes the message.
                        LogUtils.loge("请求失败"+message);
                    }
                }));
    }
}
