/*
 * Loads a book's detail and publishes content about it, each taking a GetBookDetialBean, calling
 * the matching model method and adding the subscription to mRxManage so it is held with the
 * presenter's other subscriptions. Results reach the view unchanged; nothing here inspects the
 * bean. The two flows differ on failure: the detail load only logs, while publishing also ends the
 * loading state and shows the error text on the view.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.contract.BookDetialContract;
import com.brileto.www.utils.LogUtils;

public class BookDetialPresenter extends BookDetialContract.Presenter {
    @Override
    public void BookDetialRequest(GetBookDetialBean requestBean) {
        mRxManage.add(mModel.getBookDetial(requestBean).subscribe(new RxSubscriber<BaseResponse<BookDetialBean>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<BookDetialBean> bookDetialBean) {
                mView.returnBookDetial(bookDetialBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void publishRequest(GetBookDetialBean requestBean) {
        // Passes true as the second subscriber argument where the detail load passes none, and
        // both callbacks below call stopLoading before anything else, so the loading state ends
        // whichever way the request finishes.
        mRxManage.add(mModel.publish(requestBean).subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                mView.stopLoading();
                mView.returnPublishResult(response);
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
