/*
 * Serves two calls: a book-history lookup keyed by a GetBookDetialBean and a share submission that
 * sends a SubmitReadShareBean. Both get the service from Api.getDefault with identical arguments
 * and return Observables the caller must subscribe to.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.ui.loveread.contract.HomeShareContract;

import rx.Observable;
import rx.functions.Func1;

public class HomeShareModel implements HomeShareContract.Model {
    /**
     * Emits the BookHisBean as the service returns it, since the map returns its input.
     */
    @Override
    public Observable<BookHisBean> getBookHis(GetBookDetialBean getBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getBookHis(Api.getCacheControl(),
                "" + AppApplication.getCode(),getBookDetialBean
                 )
                .map(new Func1<BookHisBean, BookHisBean>() {
                    @Override
                    public BookHisBean call(BookHisBean bookHisBean) {
                        return bookHisBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Calls the service's submitBookCheck, the same call ReadProgressModel.submitBookCheck makes.
     * Both paths therefore post to one endpoint, and a change to that request's shape affects
     * both.
     */
    @Override
    public Observable<BaseResponse<String>> publisShare(SubmitReadShareBean submitReadShareBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").submitBookCheck(Api.getCacheControl(),
                "" + AppApplication.getCode(),submitReadShareBean
                 )
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
