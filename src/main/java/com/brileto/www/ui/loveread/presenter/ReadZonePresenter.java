/*
 * Loads one page of the reading zone and passes the returned bean to the view; on failure the text
 * is logged and the view gets no call.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.ui.loveread.contract.ReadZoneContract;
import com.brileto.www.utils.LogUtils;

public class ReadZonePresenter extends ReadZoneContract.Presenter {
    @Override
    public void readZoneRequest(String token, String currentPage, String pageSize) {
        // token, currentPage and pageSize pass through unchecked as strings, so the paging is
        // whatever the caller supplies.
        mRxManage.add(mModel.getReadZone(token,currentPage,pageSize)
                .subscribe(new RxSubscriber<ReadZoneBean>(mContext,false) {
                    @Override
                    protected void _onNext(ReadZoneBean readZoneBean) {
                        mView.returnZoneBean(readZoneBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
