/*
 * Declares the address-list MVP contract. The Model supplies Observables for fetching, deleting
 * and setting the default address, and the View takes each reply through a matching return method.
 * The empty Presenter base binds them together, and AddressListPresenter adds the request methods.
 */
package com.brileto.www.ui.feature.address.addresslist;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AllAddress;
import com.brileto.www.bean.DefaultAddressBean;
import com.brileto.www.bean.DeleteAddress;
import com.brileto.www.bean.GetAddressListBean;
import com.brileto.www.bean.GetDeleteAddressBean;

import rx.Observable;

/**
 * Description: 收货地址
 */

public interface AddressListContract {

    interface View extends BaseView {

        void returnAllAddress(AllAddress allAddress);

        void returnDeleteAddress(DeleteAddress deleteAddress);

        /**
         * The default-address reply is a generic BaseResponse with a String payload; the activity
         * reads only its rspCode and rspMsg.
         */
        void returnDefaultAddress(BaseResponse<String> defaultAddress);

    }

    interface Model extends BaseModel {

        Observable<AllAddress> getAllAddress(GetAddressListBean addressListBean);

        Observable<DeleteAddress> deleteAddress(GetDeleteAddressBean addressListBean);

        Observable<BaseResponse<String>> setDefaultAddress(DefaultAddressBean defaultAddressBean);

    }

    class Presenter extends BasePresenter<View, Model> {

    }

}
