/*
 * Handles read-aloud work. It fetches read-aloud data and uploads a recorded voice, each through
 * the Api.getDefault service with cache control and the app code as a String. Responses pass
 * through an identity map and RxSchedulers.io_main() is composed.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.UploadVoice;
import com.brileto.www.contract.WorkArrangeContract;

import rx.Observable;
import rx.functions.Func1;

public class WorkArrangeModel implements WorkArrangeContract.Model {
    @Override
    public Observable<ReadAloudBean> getReadAloud(GetReadAloudBean bean) {
        return Api
        .getDefault(0, AppApplication.getAppContext(),"2002")
        .getReadAloud(Api.getCacheControl(), AppApplication.getCode()+"", bean)
        .map(new Func1<ReadAloudBean, ReadAloudBean>() {
            @Override
            public ReadAloudBean call(ReadAloudBean data) {
                return data;
            }
        }).compose(RxSchedulers.<ReadAloudBean>io_main());
    }

    @Override
    public Observable<BaseResponse> uploadVoice(UploadVoice voice) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .uploadVoice(Api.getCacheControl(), AppApplication.getCode()+"", voice)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse data) {
                        return data;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
