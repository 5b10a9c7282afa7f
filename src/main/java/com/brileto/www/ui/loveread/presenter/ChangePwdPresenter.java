/*
 * Sends a ChangePwdBean to the model and gives the server's BaseResponse<String> to the view
 * unchanged, leaving it to the view to read success or failure.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.ChangePwdBean;
import com.brileto.www.ui.loveread.contract.ChangePwdContract;
import com.brileto.www.utils.LogUtils;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {
    @Override
    public void changePwdRequest(ChangePwdBean changePwdBean) {
        mRxManage.add(mModel.changePwd(changePwdBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnchangePwdResult(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Transport or parse failures reach the view as an error tip. A refused change
                // arrives through _onNext instead, inside the response.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
