/*
 * Loads reading progress for a book and submits a book check. Each response goes to its own view
 * callback. Both requests pass false to the subscriber, and a failure of either is only logged
 * without telling the view.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.ui.loveread.contract.ReadProgressContract;
import com.brileto.www.utils.LogUtils;

public class ReadProgressPresenter extends ReadProgressContract.Presenter {
    @Override
    public void readProgressRequest(GetBookDetialBean getBookDetialBean) {
        mRxManage.add(mModel.getReadProgress(getBookDetialBean).subscribe(new RxSubscriber<ReadProgressBean>(mContext,false) {
            @Override
            protected void _onNext(ReadProgressBean readProgressBean) {
                // The progress request reuses GetBookDetialBean, the same bean type used for book
                // detail and history, so one bean can serve several requests about a book.
                mView.returnReadProgress(readProgressBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void bookCheckRequest(SubmitReadShareBean submitReadShareBean) {

        // The check is sent as a SubmitReadShareBean, the same type HomeSharePresenter uses for
        // publishing a share, and its String response is forwarded unchanged.
        mRxManage.add(mModel.submitBookCheck(submitReadShareBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {
                mView.returnBookCheck(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                // Neither failure path logs the error message, so the cause of a failed check is
                // lost here.
                LogUtils.loge("请求失败");
            }
        }));


    }
}
