/*
 * Fetches a BookHisBean and submits a reading share. getBookHis sends a GetBookDetialBean and
 * returns a bare bean. publisShare sends a SubmitReadShareBean and returns a string-typed
 * BaseResponse. Both pass the service result through unchanged and apply the io_main transformer.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.contract.HomeShareContract;

import rx.Observable;
import rx.functions.Func1;

public class HomeShareModel implements HomeShareContract.Model{

    @Override
    public Observable<BookHisBean> getBookHis(GetBookDetialBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getBookHis(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BookHisBean, BookHisBean>() {
                    @Override
                    public BookHisBean call(BookHisBean result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<BookHisBean>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> publisShare(SubmitReadShareBean body) {
        // The method name and the service call differ: sharing goes out through submitBookCheck.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .submitBookCheck(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
