/*
 * Builds the two network calls for the publish-book screen on the Api client. Each method sends
 * its request bean with Api.getCacheControl() and AppApplication.getCode(), then applies the
 * shared RxSchedulers.io_main transformer before returning. Nothing runs until the presenter
 * subscribes.
 */
package com.brileto.www.ui.feature.hotpush.publishbook;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.BookDetailBean;
import com.brileto.www.bean.PublishBean;
import com.brileto.www.bean.PublishBook;
import com.brileto.www.bean.PublishTask;

import rx.Observable;
import rx.functions.Func1;

public class PublishBookModel implements PublishBookContract.Model {


  @Override
  public Observable<PublishTask> bookDetail(BookDetailBean bean) {
    // The same getDefault arguments are used by both calls, so they share one client setup.
    return Api.getDefault(0,AppApplication.getAppContext(),"2002")
        .bookdetail(Api.getCacheControl(),AppApplication.getCode(),bean)
        .map(new Func1<PublishTask, PublishTask>() {
          @Override
          public PublishTask call(PublishTask publishTask) {
            return publishTask;
          }
        })
        .compose(RxSchedulers.<PublishTask>io_main());
  }

  @Override
  public Observable<PublishBook> publishBook(PublishBean bean) {
    // Same chain as bookDetail, but hitting the publishBook endpoint with a PublishBean.
    return Api.getDefault(0,AppApplication.getAppContext(),"2002")
        .publishBook(Api.getCacheControl(),AppApplication.getCode(),bean)
        .map(new Func1<PublishBook, PublishBook>() {
      @Override
      public PublishBook call(PublishBook publishBook) {
        return publishBook;
      }
    }).compose(RxSchedulers.<PublishBook>io_main());
  }
}
