/*
 * Fetches reading progress and submits a book check, each through the service from Api.getDefault.
 * Both calls prefix the payload with the cache-control value and the app code as a String, map
 * responses through unchanged and compose RxSchedulers.io_main(). No state is shared, so the two
 * calls need no particular order.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.contract.ReadProgressContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadProgressModel implements ReadProgressContract.Model {
    @Override
    public Observable<ReadProgressBean> getReadProgress(GetBookDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getReadProgress(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<ReadProgressBean, ReadProgressBean>() {
                    @Override
                    public ReadProgressBean call(ReadProgressBean data) {
                        return data;
                    }
                }).compose(RxSchedulers.<ReadProgressBean>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> submitBookCheck(SubmitReadShareBean bean) {
        return Api
        .getDefault(0, AppApplication.getAppContext(),"2002")
        .submitBookCheck(Api.getCacheControl(), AppApplication.getCode()+"", bean)
        .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
            @Override
            public BaseResponse<String> call(BaseResponse<String> data) {
                return data;
            }
        }).compose(RxSchedulers.<BaseResponse<String>>io_main());
    }
}
