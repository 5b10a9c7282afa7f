/*
 * Runs the publish screen's two requests and passes each result to the view. Each method
 * subscribes to the model's Observable and adds the subscription to mRxManage. Both success and
 * failure stop the view's loading indicator first; only success reaches the view's return
 * callback.
 */
package com.brileto.www.ui.feature.hotpush.publishbook;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.BookDetailBean;
import com.brileto.www.bean.PublishBean;
import com.brileto.www.bean.PublishBook;
import com.brileto.www.bean.PublishTask;
import com.brileto.www.utils.LogUtils;

public class PublishBookPresenter extends PublishBookContract.Presenter {


  public void bookDetail(BookDetailBean bean){
    // The RxSubscriber is given mContext and true; _onNext and _onError are the hooks it calls.
    mRxManage.add(mModel.bookDetail(bean).subscribe(new RxSubscriber<PublishTask>(mContext,true) {
      @Override
      protected void _onNext(PublishTask publishTask) {
        mView.stopLoading();
        mView.returnBookDetail(publishTask);
      }

      @Override
      protected void _onError(String message) {
        // On error the message is not shown to the user; only a fixed log line is written.
        mView.stopLoading();
        LogUtils.loge("请求失败");
      }
    }));
  }

  /**
   * Same flow as bookDetail, ending in returnPublishBook.
   */
  public void publishBook(PublishBean bean){
    mRxManage.add(mModel.publishBook(bean).subscribe(new RxSubscriber<PublishBook>(mContext,true) {
      @Override
      protected void _onNext(PublishBook publishBook) {
        mView.stopLoading();
        mView.returnPublishBook(publishBook);
      }

      @Override
      protected void _onError(String message) {
        mView.stopLoading();
        LogUtils.loge("请求失败");
      }
    }));
  }
}
