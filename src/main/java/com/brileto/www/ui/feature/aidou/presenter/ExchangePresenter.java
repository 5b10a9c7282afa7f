/*
 * Asks the model for the exchange list using the given request bean and hands the resulting
 * ExchangeBean to the view through returnExchangeList. The subscription is added to mRxManage with
 * the presenter's other subscriptions.
 */
package com.brileto.www.ui.feature.aidou.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.ui.feature.aidou.contract.ExchangeContract;
import com.brileto.www.utils.LogUtils;

public class ExchangePresenter extends ExchangeContract.Presenter {
    @Override
    public void exchangeListRequest(GetReadTaskBean paramentsBean) {
        mRxManage.add(mModel.getExchangeList(paramentsBean)
                .subscribe(new RxSubscriber<ExchangeBean>(mContext, false) {
                    @Override
                    protected void _onNext(ExchangeBean exchangeBean) {
                        mView.returnExchangeList(exchangeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only a fixed text is logged. The error message is dropped and the view
                        // gets no callback, so a failed request leaves the screen as it was.
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }
}
