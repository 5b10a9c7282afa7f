/*
 * Fetches the aidou record for a GetReadTaskBean from the model and delivers the MyAidouBean to
 * the view through returnMyAidouList, with the subscription tracked in mRxManage.
 */
package com.brileto.www.ui.aidou.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.ui.aidou.contract.MyAidouContract;
import com.brileto.www.utils.LogUtils;

public class MyAidouPresenter extends MyAidouContract.Presenter {


    @Override
    public void myAidouListRequest(GetReadTaskBean getReadTaskBean) {
        mRxManage.add(mModel.getMyaidou(getReadTaskBean)
                .subscribe(new RxSubscriber<MyAidouBean>(mContext, false) {

                    @Override
                    protected void _onNext(MyAidouBean myAidouBean) {
                        mView.returnMyAidouList(myAidouBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors are only logged, so a failed load leaves the view without any
                        // callback.
                        LogUtils.loge("请求失败");
                    }
                }));
    }

}
