/*
 * Declares the parts of the phone-binding screen: a Model that returns each server request as an
 * rx Observable, a View whose three callbacks receive those results, and a Presenter base typed on
 * both that BindPresenter extends. Each Model method pairs with one View callback: getCode with
 * returnCode, getBind with returnBind, and getIsBind with returnIsBind.
 */
package com.brileto.www.ui.feature.mine.bind;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.IsBind;
import com.brileto.www.bean.MessageCode;

import rx.Observable;

public interface BindContract {
    interface Model extends BaseModel {
        /**
         * 获取验证码
         */
        Observable<MessageCode> getCode(GetCodeBean bean);

        /**
         * 手机绑定
         */
        Observable<BindResult> getBind(GetBindMsgBean bean);

        /**
         * 是否绑定手机
         */
        Observable<IsBind> getIsBind(String token);
    }
    interface View extends BaseView {
        /**
         * 获取验证码
         */
        void returnCode(MessageCode code);

        /**
         * 手机绑定
         */
        void returnBind  (BindResult  bind);

        /**
         * 是否绑定手机
         */
        void returnIsBind(IsBind isBind);
    }
    class Presenter extends BasePresenter<View,Model> {

    }
}
