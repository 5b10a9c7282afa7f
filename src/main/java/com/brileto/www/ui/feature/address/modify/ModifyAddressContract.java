/*
 * Defines the address-modification contract: the model returns an observable server reply for an
 * edited address bean, the view receives that reply, and the presenter couples the two through the
 * shared base presenter.
 */
package com.brileto.www.ui.feature.address.modify;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AddNewAddressBean;

import rx.Observable;

public interface ModifyAddressContract {

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> modifyAddress(AddNewAddressBean addNewAddressBean);
    }

    interface View extends BaseView {
        void returnModifyAddress(BaseResponse<String> modifyAddress);
    }

    class Presenter extends BasePresenter<View, Model> {
    }
}
