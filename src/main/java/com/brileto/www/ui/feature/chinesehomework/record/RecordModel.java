/*
 * Sends a recorded voice answer as an UploadVoice1 body and returns the server's BaseResponse as
 * an Observable. The session code comes from AppApplication, and RxSchedulers.io_main sets the
 * threading.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UploadVoice1;

import rx.Observable;

public class RecordModel implements RecordContract.Model {

    @Override
    public Observable<BaseResponse> uploadVoice(UploadVoice1 voice) {
        // Api.getDefault is called again on each upload with the same arguments, so the model
        // keeps no service or state of its own.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .uploadTaskNew(Api.getCacheControl(), AppApplication.getCode(), voice)
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
