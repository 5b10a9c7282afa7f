/*
 * Contract for the read-aloud work screen, covering two independent requests: loading the
 * read-aloud content described by a GetReadAloudBean, and uploading a recorded voice held in an
 * UploadVoice. For each one the Presenter has a request method, the Model an Observable source,
 * and the View a return callback. The upload result stays an untyped BaseResponse.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.UploadVoice;

import rx.Observable;

public interface WorkArrangeContract {
    //arrange view
    interface View extends BaseView {
        //返回朗诵
        void returnReadAloud(ReadAloudBean readAloud);

        //上传返回
        void returnVoiceUpload(BaseResponse result);
    }

    //arrange model
    interface Model extends BaseModel {
        //读取朗诵
        Observable<ReadAloudBean> getReadAloud(GetReadAloudBean getReadAloudBean);

        //上传音频
        Observable<BaseResponse> uploadVoice(UploadVoice uploadVoice);
    }

    //arrange presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        //读取朗读
        public abstract void readAloudRequest(GetReadAloudBean getReadAloudBean);

        //上传音频
        public abstract void uploadVoiceRequest(UploadVoice uploadVoice);
    }
}
