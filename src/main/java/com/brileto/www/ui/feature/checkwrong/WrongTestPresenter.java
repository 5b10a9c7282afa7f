/*
 * Starts the wrong-test list request through the model and passes each result to the view. The
 * subscription is added to mRxManage so it is managed together with the presenter's other
 * subscriptions.
 */
package com.brileto.www.ui.feature.checkwrong;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;
import com.brileto.www.utils.LogUtils;

public class WrongTestPresenter extends WrongTestContract.Presenter {
    @Override
    public void wrongTestListRequest(GetBookDetialBean getBookDetialBean) {
        // The RxSubscriber is built with the presenter's context and true as its second argument.
        mRxManage.add(mModel.getWrongTestList(getBookDetialBean).subscribe(new RxSubscriber<WrongTestListBean>(mContext,true) {
            @Override
            protected void _onNext(WrongTestListBean wrongTestListBean) {
                mView.returnWrongTestList(wrongTestListBean);
            }

            @Override
            protected void _onError(String message) {
                // A failure is only logged. The view is not notified, so the screen stays without
                // a list.
                LogUtils.loge("请求失败");

            }
        }));
    }
}
