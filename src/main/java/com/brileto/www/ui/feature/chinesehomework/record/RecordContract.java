/*
 * Declares the recording screen's view, model and presenter: the model turns an UploadVoice1 into
 * an Observable upload response, and the view receives that response through returnVoiceUpload,
 * with common UI calls inherited from BaseView.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UploadVoice1;

import rx.Observable;

public interface RecordContract {
        //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        void returnVoiceUpload(BaseResponse response);
    }

    interface Model extends BaseModel{
        Observable<BaseResponse> uploadVoice(UploadVoice1 voice);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
    }
}
