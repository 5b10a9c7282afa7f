/*
 * Requests a recite task list through the model and passes the result to the view's
 * returnReciteTask. The subscription is added to mRxManage, and isShowDialog is handed to the
 * subscriber with the context.
 */
package com.brileto.www.ui.feature.chinesehomework;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetChineseHomeworkBean;
import com.brileto.www.bean.ReciteTaskList;
import com.brileto.www.utils.LogUtils;

public class ChineseHomeworkPresenter extends ChineseHomeworkContract.Presenter {
    public void getReciteTaskRequest(GetChineseHomeworkBean requestBean , boolean isShowDialog) {
        mRxManage.add(mModel.getReciteTask(requestBean).subscribe(new RxSubscriber<ReciteTaskList>(mContext ,isShowDialog) {
            @Override
            protected void _onNext(ReciteTaskList list) {
                mView.returnReciteTask(list);
            }

            @Override
            protected void _onError(String message) {
                // A failure is only logged here, so the view is not told that the request failed.
                LogUtils.loge("请求失败");
            }
        }));

    }

}
