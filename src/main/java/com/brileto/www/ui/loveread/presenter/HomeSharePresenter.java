/*
 * Loads a book's history with a GetBookDetialBean and publishes a reading share with a
 * SubmitReadShareBean. Each result goes to a separate view callback. Failures of either call are
 * only logged, and the view gets neither callback.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.ui.loveread.contract.HomeShareContract;
import com.brileto.www.utils.LogUtils;

public class HomeSharePresenter extends HomeShareContract.Presenter {
    @Override
    public void bookHisRequest(GetBookDetialBean getBookDetialBean) {
        mRxManage.add(mModel.getBookHis(getBookDetialBean).subscribe(new RxSubscriber<BookHisBean>(mContext,false) {
            @Override
            protected void _onNext(BookHisBean bookHisBean) {
                // The parsed history bean is passed as is; any empty or missing list inside it is
                // left for the view to handle.
                mView.returnBookHis(bookHisBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void publisShareRequest(SubmitReadShareBean submitReadShareBean) {

        mRxManage.add(mModel.publisShare(submitReadShareBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {

                // Unlike the publish in BookDetialPresenter, this path never calls stopLoading,
                // even though it passes true to the subscriber.
                mView.returnPublisResult(stringBaseResponse);

            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped rather than logged, so the log entry looks the same
                // for every failure.
                LogUtils.loge("请求失败");
            }
        }));



    }
}
