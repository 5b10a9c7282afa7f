/*
 * Issues the three address-list requests through the Api client. Each method builds the client the
 * same way and sends the current app code and cache-control value with the request bean. It then
 * passes the typed response through an identity map unchanged and applies the RxSchedulers.io_main
 * transformer before returning the Observable to AddressListPresenter.
 */
package com.brileto.www.ui.feature.address.addresslist;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AllAddress;
import com.brileto.www.bean.DefaultAddressBean;
import com.brileto.www.bean.DeleteAddress;
import com.brileto.www.bean.GetAddressListBean;
import com.brileto.www.bean.GetDeleteAddressBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description: 收货地址
 */

public class AddressListModel implements AddressListContract.Model {

    @Override
    public Observable<AllAddress> getAllAddress(GetAddressListBean addressListBean) {
        // Fetches one page of addresses as described by the bean; AddressListActivity decides
        // whether to replace or append the rows.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").getAllAddress(Api.getCacheControl(), AppApplication.getCode(), addressListBean)
                .map(new Func1<AllAddress, AllAddress>() {
                    @Override
                    public AllAddress call(AllAddress allAddress) {
                        return allAddress;
                    }
                }).compose(RxSchedulers.<AllAddress>io_main());
    }

    @Override
    public Observable<DeleteAddress> deleteAddress(GetDeleteAddressBean addressListBean) {
        // The delete reply comes back as DeleteAddress, which the activity checks for rspCode
        // "200" before reloading.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").deleteAddress(Api.getCacheControl(), AppApplication.getCode(), addressListBean)
                .map(new Func1<DeleteAddress, DeleteAddress>() {
                    @Override
                    public DeleteAddress call(DeleteAddress deleteAddress) {
                        return deleteAddress;
                    }
                }).compose(RxSchedulers.<DeleteAddress>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> setDefaultAddress(DefaultAddressBean defaultAddressBean) {
        // The reply keeps its BaseResponse<String> type through the map so that
        // returnDefaultAddress can read rspCode and rspMsg.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002").setDefaultAddress(Api.getCacheControl(), AppApplication.getCode(), defaultAddressBean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse<String>>io_main());
    }

}
