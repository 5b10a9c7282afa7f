/*
 * Loads two class reading results, one through getTodayRead and one through getAreaRead, from the
 * same GetClassReadBean type. Each request subscribes to its own model call, keeps the
 * subscription in mRxManage and forwards the ClassReadBean to its own view callback. Failures are
 * only logged, so the view gets no callback and keeps whatever it showed before.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;
import com.brileto.www.contract.ClassResultContract;
import com.brileto.www.utils.LogUtils;

public class ClassReadPresenter extends ClassResultContract.Presenter {
    @Override
    public void todayReadRequest(GetClassReadBean requestBean) {
        mRxManage.add(mModel.getTodayRead(requestBean).subscribe(new RxSubscriber<ClassReadBean>(mContext, false) {
            @Override
            protected void _onNext(ClassReadBean classReadBean) {
                mView.returnTodayRead(classReadBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
    @Override
    public void areaReadRequest(GetClassReadBean requestBean) {
        mRxManage.add(mModel.getAreaRead(requestBean).subscribe(new RxSubscriber<ClassReadBean>(mContext,false) {
            @Override
            protected void _onNext(ClassReadBean classReadBean) {
                mView.returnAreaRead(classReadBean);
            }
            @Override
            protected void _onError(String message) {
                // Same log-only failure handling as the today request; neither method waits for or
                // reads the other's result.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
