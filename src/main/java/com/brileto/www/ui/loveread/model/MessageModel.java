/*
 * Reads a user's message list one page at a time and marks a message as read. getMessageList
 * forwards the token, current page and page size as strings, while hasRead sends only a message
 * id. Both use the Api.getDefault setup, identity map and RxSchedulers.io_main() found across
 * these models.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.ui.loveread.contract.MessageContract;

import rx.Observable;
import rx.functions.Func1;

public class MessageModel implements MessageContract.Model {
    /**
     * The page values are strings passed to the service unparsed, so nothing here checks that they
     * are numeric or positive.
     */
    @Override
    public Observable<MessageBean> getMessageList(String token, String currentPage,String pageNum) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getMessageList(Api.getCacheControl(),
                "" + AppApplication.getCode(),token,currentPage,pageNum
                 )
                .map(new Func1<MessageBean, MessageBean>() {
                    @Override
                    public MessageBean call(MessageBean messageBean) {
                        return messageBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Forwards the message id unchecked and returns a raw BaseResponse with an untyped payload.
     */
    @Override
    public Observable<BaseResponse> hasRead(String messageId) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").hasRead(Api.getCacheControl(),
                "" + AppApplication.getCode(),messageId
                )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
