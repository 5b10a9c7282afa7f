/*
 * Runs the tabbed screen's two requests, adds each subscription to mRxManage and forwards the
 * results to the view. A loaded MyOrderList goes to returnMyOrderList. A removal stops loading,
 * then goes to returnRemoveOrder. Only the list request passes its error text to the view; a
 * failed removal is just logged after loading stops.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.MyOrderBean;
import com.brileto.www.bean.MyOrderList;
import com.brileto.www.utils.LogUtils;

public class MyOrderPresenterNew extends MyOrderContractNew.Presenter {
    /**
     * The list success callback does not call stopLoading, unlike removeOrder. Errors are logged and
     * the view is told to stop loading and shown the error.
     */
    public void getMyOrderList(MyOrderBean myOrderBean) {
        mRxManage.add(mModel.getMyOrderList(myOrderBean).subscribe(new RxSubscriber<MyOrderList>(mContext, false) {
            @Override
            protected void _onNext(MyOrderList baseResponse) {
                mView.returnMyOrderList(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void removeOrder(GetRemoveOrderBean removeOrderBean) {
        mRxManage.add(mModel.removeOrder(removeOrderBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // Loading is stopped before the view handles the reply.
                mView.stopLoading();
                mView.returnRemoveOrder(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // No error tip here, so a failed removal gives the view no result or message.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
}
