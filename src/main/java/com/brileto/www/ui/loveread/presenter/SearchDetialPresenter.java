/*
 * Runs a book search for the detail screen and passes the resulting list to the view; failures are
 * only logged.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.ui.loveread.contract.SearchDetialContract;
import com.brileto.www.utils.LogUtils;

public class SearchDetialPresenter extends SearchDetialContract.Presenter {
    @Override
    public void bookSearchListRequest(GetBookListBean bookListBean) {
        // As in the search screen's list request, the reply parameter shadows bookListBean, but
        // here no error tip is shown on failure.
        mRxManage.add(mModel.getBookSearchList(bookListBean)
                .subscribe(new RxSubscriber<BookListBean>(mContext,true) {
                    @Override
                    protected void _onNext(BookListBean bookListBean) {
                        mView.returnBookSearchList(bookListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
