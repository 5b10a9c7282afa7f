/*
 * Requests the user's aidou list through the model's getMyaidou and passes the MyAidouBean to
 * returnMyAidouList. The subscription is added to mRxManage.
 */
package com.brileto.www.ui.feature.aidou.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.ui.feature.aidou.contract.MyAidouContract;
import com.brileto.www.utils.LogUtils;

public class MyAidouPresenter extends MyAidouContract.Presenter {
    @Override
    public void myAidouListRequest(GetReadTaskBean paramentsBean) {
        mRxManage.add(mModel.getMyaidou(paramentsBean)
                .subscribe(new RxSubscriber<MyAidouBean>(mContext, false) {
                    @Override
                    protected void _onNext(MyAidouBean myAidouBean) {
                        mView.returnMyAidouList(myAidouBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only a fixed text is logged. The view gets no error callback, so it
                        // cannot tell a failure from a request still in progress.
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }
}
