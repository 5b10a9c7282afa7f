/*
 * Subscribes to the model's class list request and forwards each ClassList to the view's
 * returnClassList, with the subscription held in mRxManage.
 */
package com.brileto.www.ui.newversion.activity.classlist;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.ClassList;
import com.brileto.www.utils.LogUtils;

public class ClassListPresenter extends ClassListContract.Presenter{
    public void getClassList(String token) {
        mRxManage.add(mModel.getClassList(token)
                .subscribe(new RxSubscriber<ClassList>(mContext, true) {
                    @Override
                    protected void _onNext(ClassList classList) {
                        mView.returnClassList(classList);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure is only logged here; the view is not called.
                        LogUtils.loge("请求失败");
                    }
                })
        );

    }
}
