/*
 * Sends the sign-out request for the settings screen through the Api.getDefault service. The
 * response passes through an identity map and RxSchedulers.io_main() is composed.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.contract.SettingContract;

import rx.Observable;
import rx.functions.Func1;

public class SettingModel implements SettingContract.Model {
    @Override
    public Observable<BaseResponse<String>> loginOut(String userId) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .loginOut(Api.getCacheControl(), AppApplication.getCode()+"", userId)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> data) {
                        return data;
                    }
                }).compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
