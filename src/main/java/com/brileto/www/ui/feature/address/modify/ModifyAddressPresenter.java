package com.brileto.www.ui.feature.address.modify;

import android.widget.Toast;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AddNewAddressBean;
import com.brileto.www.utils.LogUtils;

public class ModifyAddressPresenter extends ModifyAddressContract.Presenter {
    /**
     * The subscription is added to mRxManage so it is dropped together with the presenter's other
     * requests. On failure the error is logged and its message is shown to the user.
     */
    public void ModifyAddress(AddNewAddressBean addNewAddressBean) {
        mRxManage.add(mModel.modifyAddress(addNewAddressBean)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse<String> modifyAddress) {
                        mView.returnModifyAddress(modifyAddress);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }
}
