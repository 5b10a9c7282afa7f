/*
 * Declares the MVP roles for a message screen. A paged list is fetched by userId, offset and limit
 * strings and yields MessageBean. A per-message call keyed by id yields a raw BaseResponse, which
 * goes to returnHasReadResult. Each Presenter request has the same parameters as its Model method.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MessageBean;

import rx.Observable;

public interface MessageContract {
    interface View extends BaseView {

        void returnMessageList(MessageBean messageBean);

        void returnHasReadResult(BaseResponse baseData);

    }

    interface Model extends BaseModel {

        //获取消息列表
        Observable<MessageBean> getMessageList(String userId, String offset, String limit);

        Observable<BaseResponse> hasRead(String id);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void messageListRequest(String userId, String offset, String limit);

        public abstract void hasReadRequest(String id);

    }
}
