/*
 * Requests a book's read test and hands it to the view. readTestRequest subscribes to the model,
 * registers the subscription in mRxManage and calls returnReadTest on success; a failure only
 * writes a log line, and the view gets no callback.
 */
package com.brileto.www.ui.feature.readtask.test.readtasknew;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.utils.LogUtils;

public class ReadTestPresenterNew extends ReadTestContractNew.Presenter{


    public void readTestRequest(GetBookDetialBean bean){
        mRxManage.add(mModel.getReadTest(bean).subscribe(new RxSubscriber<ReadTestBean>(mContext,true) {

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
