/*
 * Sends a ChangePwdBean to the service's changePwd call and returns its BaseResponse of String as
 * an Observable, after an identity map and the RxSchedulers.io_main() transformer.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.ChangePwdBean;
import com.brileto.www.ui.loveread.contract.ChangePwdContract;

import rx.Observable;
import rx.functions.Func1;

public class ChangePwdModel implements ChangePwdContract.Model {
    /**
     * The bean is forwarded as given. The caller's subscription gets the response or any error.
     */
    @Override
    public Observable<BaseResponse<String>> changePwd(ChangePwdBean changePwdBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").changePwd(Api.getCacheControl(),
                "" + AppApplication.getCode(),changePwdBean
                 )
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
