/*
 * Requests the exchange list for a GetReadTaskBean through the model and passes the resulting
 * ExchangeBean to the view via returnExchangeList, with the subscription added to mRxManage.
 */
package com.brileto.www.ui.aidou.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.ui.aidou.contract.ExchangeContract;
import com.brileto.www.utils.LogUtils;

public class ExchangePresenter extends ExchangeContract.Presenter {

    @Override
    public void exchangeListRequest(GetReadTaskBean getReadTaskBean) {
        mRxManage.add(mModel.getExchangeList(getReadTaskBean)
                .subscribe(new RxSubscriber<ExchangeBean>(mContext, false) {

                    @Override
                    protected void _onNext(ExchangeBean exchangeBean) {
                        mView.returnExchangeList(exchangeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures are only logged and the view gets no callback, so the screen
                        // keeps whatever it showed before.
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
