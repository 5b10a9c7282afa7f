/*
 * Declares a read-aloud content lookup and a voice upload. getReadAloud takes a GetReadAloudBean
 * and yields a ReadAloudBean, while uploadVoice takes an UploadVoice bean and replies with a raw
 * BaseResponse.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.UploadVoice;

import rx.Observable;

public interface WorkArrangeContract {
    interface View extends BaseView{
        void returnReadAloud(ReadAloudBean result);
        void returnVoiceUpload(BaseResponse result);
    }
    interface  Model extends BaseModel{
        Observable<ReadAloudBean> getReadAloud(GetReadAloudBean bean);
        /**
         * Replies with a raw BaseResponse, so returnVoiceUpload receives no compile-time payload
         * type.
         */
        Observable<BaseResponse> uploadVoice(UploadVoice bean);
    }
    abstract class Presenter extends BasePresenter<WorkArrangeContract.View,WorkArrangeContract.Model>{
        public abstract void readAloudRequest(GetReadAloudBean bean);
        public abstract void uploadVoiceRequest(UploadVoice bean);
    }
}
