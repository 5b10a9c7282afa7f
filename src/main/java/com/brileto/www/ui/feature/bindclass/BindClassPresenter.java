/*
 * Sends the bind-class request through the model and passes the server's response to the view. The
 * subscription is added to mRxManage.
 */
package com.brileto.www.ui.feature.bindclass;

import android.widget.Toast;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BindClassBean;
import com.brileto.www.utils.LogUtils;

/**
 * 绑定班级
 */

public class BindClassPresenter extends BindClassContract.Presenter {
    public void bindClassRequest(BindClassBean bindClassBean) {
        mRxManage.add(mModel.bindClass(bindClassBean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // stopLoading is called before the response is delivered, so the view can
                        // update its loading state first.
                        mView.stopLoading();
                        mView.returnBindClass(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the view is told to stop loading. The error message is
                        // logged and shown to the user.
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                        // The toast uses the presenter's mContext rather than going through the
                        // view's showErrorTip.
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

}
