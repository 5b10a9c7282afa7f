package com.brileto.www.ui.feature.address.addaddress;

import android.widget.Toast;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.AddNewAddress;
import com.brileto.www.bean.AddNewAddressBean;
import com.brileto.www.utils.LogUtils;

public class AddAddressPresenter extends AddAddressContract.Presenter {

    public void addNewAddress(AddNewAddressBean addNewAddressBean){
        // The subscription is kept in mRxManage with the screen's other requests. On failure, a log
        // line is written and the error message is shown to the user.
        mRxManage.add(mModel.addNewAddress(addNewAddressBean).subscribe(new RxSubscriber<AddNewAddress>(mContext, true) {
            @Override
            protected void _onNext(AddNewAddress addNewAddress) {
                mView.returnAddNewAddress(addNewAddress);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

}
