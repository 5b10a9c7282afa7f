/*
 * Loads read-aloud data and uploads an UploadVoice bean through the Api client. getReadAloud emits
 * a ReadAloudBean, while uploadVoice emits a raw BaseResponse, so callers get no compile-time
 * payload type for the upload result. Both chains use the same client arguments, an identity map
 * and the io_main transformer.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.UploadVoice;
import com.brileto.www.ui.loveread.contract.WorkArrangeContract;

import rx.Observable;
import rx.functions.Func1;

public class WorkArrangeModel implements WorkArrangeContract.Model{
    @Override
    public Observable<ReadAloudBean> getReadAloud(GetReadAloudBean getReadAloudBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getReadAloud(Api.getCacheControl(), AppApplication.getCode() + "", getReadAloudBean)
                .map(new Func1<ReadAloudBean, ReadAloudBean>() {
                    @Override
                    public ReadAloudBean call(ReadAloudBean readAloudBean) {
                        return readAloudBean;
                    }
                })
                .compose(RxSchedulers.<ReadAloudBean>io_main());
    }

    @Override
    public Observable<BaseResponse> uploadVoice(UploadVoice uploadVoice) {
        // The UploadVoice object is handed to the endpoint as it is, and this model does no checks
        // on it, so any validation has to happen before the call.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .uploadVoice(Api.getCacheControl(), AppApplication.getCode() + "", uploadVoice)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
