/*
 * Loads two reading summaries, today's reading and area reading, from the same GetClassReadBean.
 * Both responses parse to ClassReadBean but go to separate view callbacks, so the two requests can
 * run independently.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;
import com.brileto.www.ui.loveread.contract.ClassResultContract;
import com.brileto.www.utils.LogUtils;

public class ClassReadPresenter extends ClassResultContract.Presenter {
    @Override
    public void todayReadRequest(GetClassReadBean getClassReadBean) {

        mRxManage.add(mModel.getTodayRead(getClassReadBean).subscribe(new RxSubscriber<ClassReadBean>(mContext,false) {
            @Override
            protected void _onNext(ClassReadBean classReadBean) {
                // The two calls differ only in the model method and the view callback, so the view
                // can tell the results apart only by which callback fires.
                mView.returnTodayRead(classReadBean);
            }

            @Override
            protected void _onError(String message) {
                // Failures are only logged with the message, here and in areaReadRequest, so the
                // view gets no callback and keeps whatever it showed before.
                LogUtils.loge("请求失败"+message);
            }
        }));

    }

    @Override
    public void areaReadRequest(GetClassReadBean getClassReadBean) {
        mRxManage.add(mModel.getAreaRead(getClassReadBean).subscribe(new RxSubscriber<ClassReadBean>(mContext,false) {
            @Override
            protected void _onNext(ClassReadBean classReadBean) {
                mView.returnAreaRead(classReadBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));

    }
}
