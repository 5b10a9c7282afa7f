/*
 * Defines the add-address MVP contract. The Model returns an Observable for the create request,
 * the Presenter base ties a View and a Model together, and AddAddressPresenter passes the result
 * to View.returnAddNewAddress.
 */
package com.brileto.www.ui.feature.address.addaddress;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.AddNewAddress;
import com.brileto.www.bean.AddNewAddressBean;

import rx.Observable;

public interface AddAddressContract {

    interface View extends BaseView {

        void returnAddNewAddress(AddNewAddress addNewAddress);

    }

    interface Model extends BaseModel {

        Observable<AddNewAddress> addNewAddress(AddNewAddressBean addNewAddressBean);

    }

    class Presenter extends BasePresenter<View, Model> {

    }

}
