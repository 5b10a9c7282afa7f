/*
 * Declares a user profile read plus three separate update calls for image, gender and birth. The
 * read is keyed by a userId String and yields a UserInfoBean, while each update takes its own bean
 * and replies with a raw BaseResponse. Every Presenter request takes the same argument as its
 * Model method, and each Model Observable's element type fits one View callback.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;

import rx.Observable;

public interface PersonInfoContract {
    interface View extends BaseView{
        void returnUserInfo(UserInfoBean result);
        /**
         * The three update replies share the raw BaseResponse type, so only the callback that
         * receives a reply says which update it belongs to.
         */
        void returnUpdateImgResult(BaseResponse result);
        void returnUpdateGenderResult(BaseResponse result);
        void returnUpdateBirthResult(BaseResponse result);
    }
    interface  Model extends BaseModel{
        /**
         * Keyed by the user id alone, unlike the update calls, which each take a dedicated bean.
         */
        Observable<UserInfoBean> getUserInfo(String userId);
        Observable<BaseResponse> updateImage(UpdateImgBean bean);
        Observable<BaseResponse> updateGender(UpdateGenderBean bean);
        Observable<BaseResponse> updateBirth(UpdateBirthBean bean);
    }
    abstract class Presenter extends BasePresenter<PersonInfoContract.View,PersonInfoContract.Model>{
        public abstract void UserInfoRequest(String userId);
        public abstract void updateImgRequest(UpdateImgBean bean);
        public abstract void updateGenderRequest(UpdateGenderBean bean);
        public abstract void updateBirthRequest(UpdateBirthBean bean);
    }
}
