/*
 * Runs a course list request. It subscribes to the model's Observable and forwards the result or
 * error message to the view. Each subscription is registered with mRxManage.
 */
package com.brileto.www.ui.feature.recite.chineseclass;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.utils.LogUtils;

public class ChineseClassPresenter extends ChineseClassContract.Presenter {

    public void ChineseClassRequest(final ChineseClassBean ccb) {
        // Adding the subscription to mRxManage registers it with the presenter's shared RxManager
        // rather than leaving it unreferenced.
        mRxManage.add(mModel.getChineseClass(ccb).subscribe(new RxSubscriber<ChineseClass>(mContext, false) {
            @Override
            protected void _onNext(ChineseClass chineseClass) {
                // stopLoading is called before delivering the result, on success here and on error
                // below, so the view's loading state ends either way.
                mView.stopLoading();
                mView.returnChineseClass(chineseClass);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Only the message string reaches the view, which stops its refresh spinner and
                // shows a toast.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));

    }
}
