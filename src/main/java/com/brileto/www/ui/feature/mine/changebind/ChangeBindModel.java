/*
 * Turns each request bean into an Observable of the server's reply. Every method builds the client
 * through Api.getDefault with the same arguments and passes the cache-control value and
 * AppApplication.getCode() along with the body. Each then applies the RxSchedulers.io_main
 * transformer; the methods differ only in the endpoint they call and the reply type.
 */
package com.brileto.www.ui.feature.mine.changebind;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.MessageCode;

import rx.Observable;
import rx.functions.Func1;

public class ChangeBindModel implements ChangeBindContract.Model {
    @Override
    public Observable<MessageCode> getCode(GetCodeBean body) {
        return Api.getDefault(0,AppApplication.getAppContext(), "2002")
                .getCode(Api.getCacheControl(), AppApplication.getCode(), body)
                .map(new Func1<MessageCode, MessageCode>() {
                    @Override
                    public MessageCode call(MessageCode messageCode) {
                        return messageCode;
                    }
                })
                .compose(RxSchedulers.<MessageCode>io_main());

    }

    @Override
    public Observable<BindResult> getBind(GetBindMsgBean body) {
        return Api.getDefault(0,AppApplication.getAppContext(), "2002")
                .getBind(Api.getCacheControl(), AppApplication.getCode(), body)
                .map(new Func1<BindResult, BindResult>() {
                    @Override
                    public BindResult call(BindResult bindResult) {
                        return bindResult;
                    }
                })
                .compose(RxSchedulers.<BindResult>io_main());
    }

    @Override
    public Observable<MessageCode> getChangeCode(GetCodeBean body) {
        // Backs the Activity's code button; getCode makes the same kind of call against a
        // different endpoint.
        return Api.getDefault(0,AppApplication.getAppContext(), "2002")
                .getChangeCode(Api.getCacheControl(), AppApplication.getCode(), body)
                .map(new Func1<MessageCode, MessageCode>() {
                    @Override
                    public MessageCode call(MessageCode messageCode) {
                        return messageCode;
                    }
                })
                .compose(RxSchedulers.<MessageCode>io_main());

    }

    @Override
    public Observable<BindResult> getChangeBind(GetBindMsgBean body) {
        // Backs the confirm button; the body carries the token, the phone field's text and the
        // entered code, in the order ChangeBindActivity builds it.
        return Api.getDefault(0,AppApplication.getAppContext(), "2002")
                .getChangeBind(Api.getCacheControl(), AppApplication.getCode(), body)
                .map(new Func1<BindResult, BindResult>() {
                    @Override
                    public BindResult call(BindResult bindResult) {
                        return bindResult;
                    }
                })
                .compose(RxSchedulers.<BindResult>io_main());
    }
}
