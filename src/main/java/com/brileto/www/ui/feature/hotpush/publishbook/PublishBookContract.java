/*
 * Declares the publish-book screen's model, view and presenter roles: the model returns
 * Observables for a book-detail lookup and a publish request, and the view receives each result
 * through a matching return callback.
 */
package com.brileto.www.ui.feature.hotpush.publishbook;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.BookDetailBean;
import com.brileto.www.bean.PublishBean;
import com.brileto.www.bean.PublishBook;
import com.brileto.www.bean.PublishTask;

import rx.Observable;

/**
 * 发布页contract
 */

public interface PublishBookContract {

  interface Model extends BaseModel{

    /**
     * Fetches the task details for the book described by the request bean.
     */
    Observable<PublishTask> bookDetail(BookDetailBean bean);

    /**
     * Sends the publish request; the view gets the reply through returnPublishBook.
     */
    Observable<PublishBook> publishBook(PublishBean bean);

  }

  interface View extends BaseView{


    void returnBookDetail(PublishTask publishTask);

    void returnPublishBook(PublishBook publishBook);

  }

  /**
   * The concrete presenter subclasses this type and holds the View and Model.
   */
  class Presenter extends BasePresenter<View,PublishBookContract.Model>{



  }

}
