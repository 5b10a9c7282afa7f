/*
 * Runs the address-list requests and routes their results back to AddressListActivity. Each method
 * subscribes to the matching Model Observable and adds the subscription to mRxManage. On success
 * it stops the loading dialog and then hands the reply to the view. On error it stops the dialog
 * and logs a line, and the view gets no callback.
 */
package com.brileto.www.ui.feature.address.addresslist;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AllAddress;
import com.brileto.www.bean.DefaultAddressBean;
import com.brileto.www.bean.DeleteAddress;
import com.brileto.www.bean.GetAddressListBean;
import com.brileto.www.bean.GetDeleteAddressBean;
import com.brileto.www.utils.LogUtils;

public class AddressListPresenter extends AddressListContract.Presenter {

    public void getAllAddress(GetAddressListBean addressListBean){
        mRxManage.add(mModel.getAllAddress(addressListBean).subscribe(new RxSubscriber<AllAddress>(mContext, true) {
            @Override
            protected void _onNext(AllAddress allAddress) {
                mView.stopLoading();
                mView.returnAllAddress(allAddress);
            }

            @Override
            protected void _onError(String message) {
                // Only the loading dialog is closed; returnAllAddress is not called, so the rows
                // stay as they were.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void deleteAddress(GetDeleteAddressBean addressListBean){
        mRxManage.add(mModel.deleteAddress(addressListBean).subscribe(new RxSubscriber<DeleteAddress>(mContext, true) {
            @Override
            protected void _onNext(DeleteAddress deleteAddress) {
                mView.stopLoading();
                // The reply is handed on even when the server refused the delete; the activity
                // decides by checking rspCode.
                mView.returnDeleteAddress(deleteAddress);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void setDefaultAddress(DefaultAddressBean defaultAddressBean){
        mRxManage.add(mModel.setDefaultAddress(defaultAddressBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> defaultAddress) {
                mView.stopLoading();
                mView.returnDefaultAddress(defaultAddress);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

}
