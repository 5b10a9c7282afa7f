/*
 * Sends three requests for the book search screen: book types, a book list, and publishing a book
 * entry. Each one subscribes to a model observable, adds the subscription to mRxManage and
 * forwards the result to a matching view callback. Failures are handled differently: a book-type
 * failure is only logged, while list and publish failures also reach the view through
 * showErrorTip. Only the publish subscriber is built with true, and only its log line includes the
 * error message.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.contract.SearchBookContract;
import com.brileto.www.utils.LogUtils;

public class SearchBookPresenter extends SearchBookContract.Presenter {
    @Override
    public void bookTypeRequest(GetBookDetialBean bean) {
        // The view gets returnBookType only on success, and it is never told about a failure, so
        // any loading state it started for this call is not ended here.
        mRxManage.add(mModel.getBookType(bean).subscribe(new RxSubscriber<BookTypeBean>(mContext, false) {
            @Override
            protected void _onNext(BookTypeBean bookTypeBean) {
                mView.returnBookType(bookTypeBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");

            }
        }));
    }

    @Override
    public void bookListRequest(GetBookListBean bean) {
        // A failure here reaches the view, unlike a failed book-type lookup, so the screen can
        // show the message when the list cannot be fetched.
        mRxManage.add(mModel.getBookList(bean).subscribe(new RxSubscriber<BookListBean>(mContext, false) {
            @Override
            protected void _onNext(BookListBean bookListBean) {
                mView.returnBookList(bookListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");

            }
        }));
    }

    @Override
    public void PublishRequest(GetBookDetialBean bean) {
        // The response comes back as BaseResponse<String>. The presenter does not inspect it and
        // passes it to returnPublish as is.
        mRxManage.add(mModel.publish(bean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> s) {
                mView.returnPublish(s);

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);

            }
        }));
    }
}
