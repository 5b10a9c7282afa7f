/*
 * Fetches one page of read-zone data for a token through the model and passes the result, or the
 * error text, to the view. The page and the page size are strings that go to mModel.getReadZone
 * unchanged.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.contract.ReadZoneContract;
import com.brileto.www.utils.LogUtils;

public class ReadZonePresenter extends ReadZoneContract.Presenter {
    @Override
    public void readZoneRequest(String token, String page, String pageSize) {
        // Loading is stopped on success and on failure. On failure the view is shown the error.
        mRxManage.add(mModel.getReadZone(token,page,pageSize).subscribe(new RxSubscriber<ReadZoneBean>(mContext, true) {
            @Override
            protected void _onNext(ReadZoneBean readZoneBean) {
                // stopLoading runs before returnZoneBean, so the view's loading indicator has
                // already stopped when the page data arrives.
                mView.stopLoading();
                mView.returnZoneBean(readZoneBean);
            }

            @Override
            protected void _onError(String message) {
                // The failure message is not written to the log here; it goes only to showErrorTip
                // below.
                LogUtils.loge("请求失败");
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        }));
    }


}
