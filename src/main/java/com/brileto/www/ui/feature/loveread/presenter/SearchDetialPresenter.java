/*
 * Runs a book search through the model and hands the matching BookListBean to the view. The
 * subscriber is built with true, and a failure only writes a log line.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.contract.SearchDetialContract;
import com.brileto.www.utils.LogUtils;

public class SearchDetialPresenter extends SearchDetialContract.Presenter {
    @Override
    public void bookSearchListRequest(GetBookListBean bean) {
        mRxManage.add(mModel.getBookSearchList(bean).subscribe(new RxSubscriber<BookListBean>(mContext, true) {
            @Override
            protected void _onNext(BookListBean bookListBean) {
                mView.returnBookSearchList(bookListBean);
            }

            @Override
            protected void _onError(String message) {
                // The view is not called on failure, so returnBookSearchList is the only callback
                // this request ever makes.
                LogUtils.loge("请求失败");

            }
        }));
    }
}
