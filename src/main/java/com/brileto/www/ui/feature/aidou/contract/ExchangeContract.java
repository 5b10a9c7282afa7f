/*
 * Declares the MVP pieces for the exchange list: the model returns an Observable of ExchangeBean
 * for a GetReadTaskBean, the presenter exposes exchangeListRequest to the view, and the view
 * receives the result through returnExchangeList.
 */
package com.brileto.www.ui.feature.aidou.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;

import rx.Observable;

public interface ExchangeContract {
    interface Model extends BaseModel {
        Observable<ExchangeBean> getExchangeList(GetReadTaskBean readTaskBean);
    }

    interface View extends BaseView {
        void returnExchangeList(ExchangeBean response);
    }

    abstract  class Presenter extends BasePresenter<ExchangeContract.View, ExchangeContract.Model> {
        public abstract void exchangeListRequest(GetReadTaskBean readTaskBean);
    }
}
