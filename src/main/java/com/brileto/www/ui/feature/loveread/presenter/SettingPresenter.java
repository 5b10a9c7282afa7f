/*
 * Sends a logout request for the given token and passes the BaseResponse<String> reply to the view
 * unread. A failure only writes a log line, and the view gets no callback for it.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.contract.SettingContract;
import com.brileto.www.utils.LogUtils;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void loginOutRequest(String token) {
        mRxManage.add(mModel.loginOut(token).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnLoginOutResult(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                // The error message itself is not logged; only the fixed text is.
                LogUtils.loge("请求失败");

            }

        }));
    }
}
