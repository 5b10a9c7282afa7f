package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.ui.loveread.contract.ReadTestContract;
import com.brileto.www.utils.LogUtils;

/**
 * Loads the read test for one book. A failure is only logged, and the view gets no call.
 */
public class ReadTestPresenter extends ReadTestContract.Presenter {
    @Override
    public void readTestRequest(GetBookDetialBean bookDetialBean) {
        mRxManage.add(mModel.getReadTest(bookDetialBean)
                .subscribe(new RxSubscriber<ReadTestBean>(mContext,true) {
                    @Override
                    protected void _onNext(ReadTestBean readTestBean) {
                        mView.returnReadTest(readTestBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
        }));
    }
}
