/*
 * Runs two requests that take the same GetGiftDetialBean: one loads a gift's detail for
 * returnGiftDetial, the other exchanges the gift and passes the result to returnExchangeGift. Both
 * subscriptions go into mRxManage. On failure, both pass the message to showErrorTip before
 * logging a fixed text.
 */
package com.brileto.www.ui.feature.aidou.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;
import com.brileto.www.ui.feature.aidou.contract.GiftDetialContract;
import com.brileto.www.utils.LogUtils;

public class GiftDetialPresenter extends GiftDetialContract.Presenter {
    @Override
    public void giftDetialRequest(GetGiftDetialBean paramentsBean) {
        mRxManage.add(mModel.getGiftDetial(paramentsBean)
                .subscribe(new RxSubscriber<GiftDetialBean>(mContext, true) {
                    @Override
                    protected void _onNext(GiftDetialBean giftDetialBean) {
                        mView.returnGiftDetial(giftDetialBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the exchange-list and aidou-list presenters, failures here reach
                        // the view with the error message.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }

    @Override
    public void exchangeRequest(GetGiftDetialBean paramentsBean) {
        mRxManage.add(mModel.exchangeGift(paramentsBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse response) {
                        // The response is passed on without checking whether it reports success,
                        // so the view has to inspect it.
                        mView.returnExchangeGift(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }
}
