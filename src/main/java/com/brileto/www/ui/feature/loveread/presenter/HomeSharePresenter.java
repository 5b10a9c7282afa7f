/*
 * Serves a share screen with two calls: bookHisRequest fetches a BookHisBean for a book given by a
 * GetBookDetialBean, and publisShareRequest submits a SubmitReadShareBean and returns the server's
 * BaseResponse. Each subscribes to its model call, stores the subscription in mRxManage and
 * forwards the result to the view; on failure both only log.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.contract.HomeShareContract;
import com.brileto.www.utils.LogUtils;

public class HomeSharePresenter extends HomeShareContract.Presenter {

    @Override
    public void bookHisRequest(GetBookDetialBean requestBean) {
        mRxManage.add(mModel.getBookHis(requestBean).subscribe(new RxSubscriber<BookHisBean>(mContext, false) {
            @Override
            protected void _onNext(BookHisBean bean) {
                mView.returnBookHis(bean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
    @Override
    public void publisShareRequest(SubmitReadShareBean requestBean) {
        // Passes true as the second subscriber argument where the history load passes false; the
        // result reaches the view as received, and nothing here checks its contents.
        mRxManage.add(mModel.publisShare(requestBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.returnPublisResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
