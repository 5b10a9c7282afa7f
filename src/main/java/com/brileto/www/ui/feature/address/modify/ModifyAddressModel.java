/*
 * Sends an edited address to the server and returns the reply as an observable for the presenter
 * to subscribe to.
 */
package com.brileto.www.ui.feature.address.modify;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AddNewAddressBean;

import rx.Observable;
import rx.functions.Func1;

public class ModifyAddressModel implements ModifyAddressContract.Model {
    @Override
    public Observable<BaseResponse<String>> modifyAddress(AddNewAddressBean addNewAddressBean) {
        // The request carries the shared cache-control header and the app code along with the
        // address bean, and the result then passes through the shared io_main transformer before
        // it is returned.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .modifyAddress(Api.getCacheControl(),AppApplication.getCode(),addNewAddressBean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> modifyAddressBeanBaseResponse) {
                        // The mapping returns its input unchanged, so subscribers get the server's
                        // response object itself.
                        return modifyAddressBeanBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
