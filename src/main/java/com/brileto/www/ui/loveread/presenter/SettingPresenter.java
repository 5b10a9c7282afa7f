/*
 * Sends a logout request with the given token and passes the wrapped server reply to the view; a
 * failure is only logged.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.ui.loveread.contract.SettingContract;
import com.brileto.www.utils.LogUtils;

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void loginOutRequest(String token) {
        // Every reply reaches returnLoginOutResult unfiltered, so the view decides from the
        // BaseResponse whether the logout succeeded.
        mRxManage.add(mModel.loginOut(token)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse<String> stringBaseResponse) {
                        mView.returnLoginOutResult(stringBaseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
