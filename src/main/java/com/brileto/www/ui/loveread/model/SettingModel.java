/*
 * Sends the logout request for a given token and hands back the server's BaseResponse of String.
 * The model holds no state, so each call goes through Api.getDefault again.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.ui.loveread.contract.SettingContract;

import rx.Observable;
import rx.functions.Func1;

public class SettingModel implements SettingContract.Model{
    @Override
    public Observable<BaseResponse<String>> loginOut(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002")
                .loginOut(Api.getCacheControl(), AppApplication.getCode()+"",token)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
