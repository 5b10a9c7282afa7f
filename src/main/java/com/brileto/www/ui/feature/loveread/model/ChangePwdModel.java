/*
 * Sends a ChangePwdBean through the service's changePwd call and returns the string-typed
 * BaseResponse unchanged, after the cache-control value and application code are attached and the
 * io_main transformer is applied.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ChangePwdBean;
import com.brileto.www.contract.ChangePwdContract;

import rx.Observable;
import rx.functions.Func1;

public class ChangePwdModel implements ChangePwdContract.Model{
    @Override
    public Observable<BaseResponse<String>> changePwd(ChangePwdBean body) {
        // Appending "" converts the application code to a String before it is passed on.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .changePwd(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
