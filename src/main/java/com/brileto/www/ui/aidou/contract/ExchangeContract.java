/*
 * Groups the three roles of the exchange-record screen. The Model returns an rx Observable of
 * ExchangeBean for a GetReadTaskBean request, the View receives that bean through
 * returnExchangeList, and the Presenter is typed to both.
 */
package com.brileto.www.ui.aidou.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;

import rx.Observable;

public interface ExchangeContract {
    interface View extends BaseView{
        void returnExchangeList(ExchangeBean exchangeBean);
    }
    interface Model extends BaseModel{
        Observable<ExchangeBean> getExchangeList(GetReadTaskBean getReadTaskBean);
    }
    abstract class Presenter extends BasePresenter<ExchangeContract.View,ExchangeContract.Model>{
        public abstract void exchangeListRequest(GetReadTaskBean getReadTaskBean);
    }
}
