/*
 * Handles two calls on a book, each taking the same GetBookDetialBean: loading the detail and
 * publishing. Each passes the model's response to its own view callback. Only the publish path
 * reports failure to the view and ends its loading state; a failed detail load is only logged.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.ui.loveread.contract.BookDetialContract;
import com.brileto.www.utils.LogUtils;

public class BookDetialPresenter extends BookDetialContract.Presenter {
    @Override
    public void BookDetialRequest(GetBookDetialBean getBookDetialBean) {
        // Uses the one-argument RxSubscriber constructor, unlike publishRequest, which passes
        // true. On error only a log entry is written, with the message appended, so the view gets
        // no callback when the detail load fails.
        mRxManage.add(mModel.getBookDetial(getBookDetialBean).subscribe(new RxSubscriber<BaseResponse<BookDetialBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<BookDetialBean> bookDetialBeanBaseResponse) {
                mView.returnBookDetial(bookDetialBeanBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void publishRequest(GetBookDetialBean getBookDetialBean) {

        mRxManage.add(mModel.publish(getBookDetialBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<String> stringBaseResponse) {

                // stopLoading runs on both the success and the error path, so the view leaves its
                // loading state however the publish request ends.
                mView.stopLoading();
                mView.returnPublishResult(stringBaseResponse);
            }

            @Override
            protected void _onError(String message) {

                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }

        }));
    }

}
