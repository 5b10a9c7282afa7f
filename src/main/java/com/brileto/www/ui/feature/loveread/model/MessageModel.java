/*
 * Fetches a page of messages and sends a hasRead request carrying one string. getMessageList
 * forwards the user type, page number and page size to the service unchanged. hasRead returns a
 * raw BaseResponse. Both put the cache-control value and the application code first and apply the
 * io_main transformer.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.contract.MessageContract;

import rx.Observable;
import rx.functions.Func1;

public class MessageModel implements MessageContract.Model {
    @Override
    public Observable<MessageBean> getMessageList(String userType, String pageNum, String pageSize) {
        // Paging values are strings passed straight through, so no parsing or range check happens
        // here and the caller must format them as the service needs.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getMessageList(Api.getCacheControl(), AppApplication.getCode() + "", userType, pageNum, pageSize)
                .map(new Func1<MessageBean, MessageBean>() {
                    @Override
                    public MessageBean call(MessageBean result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<MessageBean>io_main());
    }

    @Override
    public Observable<BaseResponse> hasRead(String body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .hasRead(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
