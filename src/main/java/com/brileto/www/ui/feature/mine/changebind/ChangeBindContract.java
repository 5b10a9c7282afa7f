/*
 * Declares the three roles of the change-bind screen: the View receives server replies, the Model
 * turns request beans into Observables, and the Presenter, typed on both, links them through
 * BasePresenter.
 */
package com.brileto.www.ui.feature.mine.changebind;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.MessageCode;

import rx.Observable;

public interface ChangeBindContract {

    //对于经常使用的关于UI的方法可以定义到baseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        /**
         * Each of these callbacks matches one Model method of the same reply type, and the
         * presenter calls it from _onNext.
         */
        void returnCode(MessageCode code);
        void returnBind(BindResult bind);
        void returnChangeCode(MessageCode code);

        void returnChangeBind(BindResult bind);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends BaseModel {
        Observable<MessageCode> getCode(GetCodeBean body);
        Observable<BindResult> getBind(GetBindMsgBean body);

        Observable<MessageCode> getChangeCode(GetCodeBean body);
        Observable<BindResult> getChangeBind(GetBindMsgBean body);
    }

    class Presenter extends BasePresenter<View,Model> {

    }
}
