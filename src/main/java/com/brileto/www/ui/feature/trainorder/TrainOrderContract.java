/*
 * Sets the contract for the training-camp checkout. The Model returns Observables for the two
 * order calls, a payment check and the camp info. The View receives each reply, and Presenter
 * binds BasePresenter to these two types for TrainOrderPresenter to extend.
 */
package com.brileto.www.ui.feature.trainorder;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.TrainBuyBean;
import com.brileto.www.bean.TrainInfo;

import rx.Observable;

public interface TrainOrderContract {

    interface Model extends BaseModel {


        //支付宝购买
        Observable<BaseResponse> AlipayOrder(TrainBuyBean bean);

        //微信购买
        Observable<BaseResponse> WxpayOrder(TrainBuyBean bean);


        //支付校验
        Observable<BaseResponse> checkOrder(CheckAliPayBean bean);

        //获取训练营信息
        Observable<TrainInfo> trainInfo(String token);
    }

    interface View extends BaseView {

        //返回支付宝订单信息
        void returnAlipayOrder(BaseResponse response);

        //返回微信订单信息
        void returnWxpayOrder(BaseResponse response);

        //支付校验结果返回
        void returnCheckOrder(BaseResponse response);

        //报错提示
        void returnErrorTip(String response);

        //返回训练营信息
        void returnTrainInfo(TrainInfo info);


    }

    /**
     * Left empty so TrainOrderPresenter inherits the typed mView, mModel and mRxManage from
     * BasePresenter.
     */
    class Presenter extends BasePresenter<TrainOrderContract.View, TrainOrderContract.Model> {

    }

}
