/*
 * Declares the three roles of the course purchase screen. The Model returns an Observable for the
 * Alipay order, WeChat order and order check requests, the View receives each raw BaseResponse,
 * and the abstract Presenter binds the two through BasePresenter.
 */
package com.brileto.www.ui.feature.eagle.coursebuy;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.EagleCheckAliPayBean;
import com.brileto.www.bean.EagleCourseBuyBean;

import rx.Observable;

public interface EagleCourseBuyContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> AlipayOrder(EagleCourseBuyBean alipayOrderBean);

        Observable<BaseResponse> WxpayOrder(EagleCourseBuyBean alipayOrderBean);

        Observable<BaseResponse> checkOrder(EagleCheckAliPayBean alipayOrderBean);
    }

    interface View extends BaseView {
        void returnAlipayOrder(BaseResponse alipayOrder);

        void returnWxpayOrder(BaseResponse wxpayOrder);

        void returnCheckOrder(BaseResponse checkOrder);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter() {
        }
    }
}
