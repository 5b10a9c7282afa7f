/*
 * Subscribes to the model's two observables, adds each subscription to mRxManage and forwards the
 * results to the view. Each callback stops loading first. A success goes to returnBookOrder or
 * returnRemoveOrder, while an error is only logged, so the view shows no message.
 */
package com.brileto.www.ui.feature.mine.myorder.old;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.GetToken;
import com.brileto.www.utils.LogUtils;

public class MyOrderPresenter extends MyOrderContract.Presenter {
    public void getMyBookList(GetToken getToken) {
        mRxManage.add(mModel.getMyBookList(getToken).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnBookOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // On error returnBookOrder is not called, so the refresh spinner that the activity
                // stops there is left as it was.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void removeOrder(GetRemoveOrderBean getRemoveOrderBean) {
        mRxManage.add(mModel.removeOrder(getRemoveOrderBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnRemoveOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // A failed removal never reaches returnRemoveOrder, so the order is not reloaded.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
