/*
 * Declares a paged message list and a per-message hasRead call. Paging arrives as String pageIndex
 * and pageSize rather than numbers, so callers convert counts to text before requesting. Each
 * Model Observable's element type matches one View callback.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MessageBean;

import rx.Observable;

public interface MessageContract {
    interface View extends BaseView{
        void returnMessageList(MessageBean result);
        void returnHasReadResult(BaseResponse result);
    }
    interface  Model extends BaseModel{
        Observable<MessageBean> getMessageList(String userId,String pageIndex,String pageSize);
        /**
         * Keyed by a single message id String, and replies with a raw BaseResponse whose payload
         * type is not fixed.
         */
        Observable<BaseResponse> hasRead(String msgId);
    }
    abstract class Presenter extends BasePresenter<MessageContract.View,MessageContract.Model>{
        public abstract void messageListRequest(String userId,String pageIndex,String pageSize);
        public abstract void hasReadRequest(String msgId);
    }
}
