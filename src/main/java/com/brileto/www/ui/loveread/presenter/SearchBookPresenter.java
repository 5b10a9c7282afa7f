/*
 * Drives a book-search screen through three independent model requests: book types, a book list,
 * and publishing. Each registers its subscription with mRxManage and passes a success to one view
 * callback. Failures are handled differently: the type request only logs, while the list and
 * publish requests also pass the error message to showErrorTip.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.ui.loveread.contract.SearchBookContract;
import com.brileto.www.utils.LogUtils;

public class SearchBookPresenter extends SearchBookContract.Presenter {
    @Override
    public void bookTypeRequest(GetBookDetialBean bookDetialBean) {
        // A failure here leaves the view without any call, unlike the other two requests in this
        // class.
        mRxManage.add(mModel.getBookType(bookDetialBean)
                .subscribe(new RxSubscriber<BookTypeBean>(mContext,false) {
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
    public void bookListRequest(GetBookListBean bookListBean) {
        // Inside _onNext the parameter name is shadowed by the received BookListBean, so that name
        // there means the server reply, not the request.
        mRxManage.add(mModel.getBookList(bookListBean)
                .subscribe(new RxSubscriber<BookListBean>(mContext,true) {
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
    public void PublishRequest(GetBookDetialBean bookDetialBean) {
        mRxManage.add(mModel.publish(bookDetialBean)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse<String> str) {
                        mView.returnPublish(str);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        // Appends the message to the logged text, unlike the list request, which
                        // logs the fixed text alone.
                        LogUtils.loge("请求失败"+message);
                    }
                }));

    }
}
