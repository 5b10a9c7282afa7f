/*
 * Backs the gift-detail screen with two independent requests that take the same GetGiftDetialBean
 * type. One loads a GiftDetialBean for display and the other submits an exchange and returns the
 * raw BaseResponse. Each result goes to its own view callback, and both paths send the failure
 * text to showErrorTip and log it.
 */
package com.brileto.www.ui.aidou.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;
import com.brileto.www.ui.aidou.contract.GiftDetialContract;
import com.brileto.www.utils.LogUtils;

public class GiftDetialPresenter extends GiftDetialContract.Presenter {
    @Override
    public void giftDetialRequest(GetGiftDetialBean getGiftDetialBean) {
        mRxManage.add(mModel.getGiftDetial(getGiftDetialBean)
                .subscribe(new RxSubscriber<GiftDetialBean>(mContext, true) {

                    @Override
                    protected void _onNext(GiftDetialBean giftDetialBean) {
                        mView.returnGiftDetial(giftDetialBean);
                    }

                    // Detail failures reach the user through showErrorTip.
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    @Override
    public void exchangeRequest(GetGiftDetialBean getGiftDetialBean) {
        mRxManage.add(mModel.exchangeGift(getGiftDetialBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {


                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // The presenter does not inspect the BaseResponse, so any success check on
                        // its contents falls to the view.
                        mView.returnExchangeGift(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
