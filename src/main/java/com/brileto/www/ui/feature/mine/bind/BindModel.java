/*
 * Sends the phone-binding requests to the server through the shared Api service. Each of the three
 * methods builds the same pipeline. It gets the service, then calls its endpoint with the
 * cache-control value, the application code and the request body or token. The result passes
 * through unchanged and goes through RxSchedulers.io_main() before it is returned to
 * BindPresenter, which subscribes.
 */
package com.brileto.www.ui.feature.mine.bind;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.IsBind;
import com.brileto.www.bean.MessageCode;

import rx.Observable;
import rx.functions.Func1;

public class BindModel implements BindContract.Model {
    @Override
    public Observable<MessageCode> getCode(GetCodeBean bean) {
        // The map is an identity step: the response object reaches the subscriber exactly as
        // parsed.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getCode(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<MessageCode, MessageCode>() {
                    @Override
                    public MessageCode call(MessageCode result) {
                        return result;
                    }
                }).compose(RxSchedulers.<MessageCode>io_main());
    }

    @Override
    public Observable<BindResult> getBind(GetBindMsgBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getBind(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BindResult, BindResult>() {
                    @Override
                    public BindResult call(BindResult result) {
                        return result;
                    }
                }).compose(RxSchedulers.<BindResult>io_main());
    }

    @Override
    public Observable<IsBind> getIsBind(String token) {
        // Unlike the other two methods, the token is sent as a plain argument rather than inside a
        // bean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getIsBind(Api.getCacheControl(), AppApplication.getCode(), token)
                .map(new Func1<IsBind, IsBind>() {
                    @Override
                    public IsBind call(IsBind result) {
                        return result;
                    }
                }).compose(RxSchedulers.<IsBind>io_main());
    }
}
