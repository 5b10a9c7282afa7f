/*
 * Reads a book's reading progress and submits a book check. getReadProgress sends a
 * GetBookDetialBean and returns a ReadProgressBean. submitBookCheck sends a SubmitReadShareBean
 * and returns a BaseResponse of String. Both use the Api.getDefault setup, identity map and
 * RxSchedulers.io_main().
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.ui.loveread.contract.ReadProgressContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadProgressModel implements ReadProgressContract.Model {
    /**
     * Takes the same request bean type that BookDetialModel sends for details and publishing.
     */
    @Override
    public Observable<ReadProgressBean> getReadProgress(GetBookDetialBean getBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getReadProgress(Api.getCacheControl(),
                "" + AppApplication.getCode(),getBookDetialBean
                 )
                .map(new Func1<ReadProgressBean, ReadProgressBean>() {
                    @Override
                    public ReadProgressBean call(ReadProgressBean readProgressBean) {
                        return readProgressBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Makes the same service call that HomeShareModel.publisShare makes, so both paths reach one
     * endpoint with a SubmitReadShareBean.
     */
    @Override
    public Observable<BaseResponse<String>> submitBookCheck(SubmitReadShareBean submitReadShareBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").submitBookCheck(Api.getCacheControl(),
                "" + AppApplication.getCode(),submitReadShareBean
                )
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
