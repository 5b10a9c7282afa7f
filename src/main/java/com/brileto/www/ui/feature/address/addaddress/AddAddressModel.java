/*
 * Sends a new address to the server through the Api client, along with the current app code and
 * the cache-control value. It returns the response Observable, passed through an identity map and
 * the RxSchedulers.io_main transformer, for AddAddressPresenter to subscribe to.
 */
package com.brileto.www.ui.feature.address.addaddress;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.AddNewAddress;
import com.brileto.www.bean.AddNewAddressBean;

import rx.Observable;
import rx.functions.Func1;

public class AddAddressModel implements AddAddressContract.Model {

    @Override
    public Observable<AddNewAddress> addNewAddress(AddNewAddressBean addNewAddressBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").AddNewAddress(Api.getCacheControl(), AppApplication.getCode(), addNewAddressBean)
                .map(new Func1<AddNewAddress, AddNewAddress>() {
                    @Override
                    public AddNewAddress call(AddNewAddress addNewAddress) {
                        return addNewAddress;
                    }
                }).compose(RxSchedulers.<AddNewAddress>io_main());
    }

}
