/*
 * Declares the MVP roles for a personal info screen with one read and three updates. getUserInfo
 * takes a userId string and yields UserInfoBean. updateImage, updateGender and updateBirth each
 * take their own Update bean and yield a raw BaseResponse. Each Presenter request matches one
 * Model method by parameter, and each View callback takes that method's result type.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;

import rx.Observable;

public interface PersonInfoContract {
    interface View extends BaseView {

        void returnUpdateImgResult(BaseResponse baseData);

        void returnUpdateGenderResult(BaseResponse baseData);

        void returnUserInfo(UserInfoBean userInfoBean);

        void returnUpdateBirthResult(BaseResponse baseData);

    }

    interface Model extends BaseModel {

        /**
         * The raw BaseResponse results of the three updates give their View callbacks no typed
         * payload.
         */
        Observable<BaseResponse> updateImage(UpdateImgBean updateImgBean);

        Observable<BaseResponse> updateGender(UpdateGenderBean updateGenderBean);

        Observable<BaseResponse> updateBirth(UpdateBirthBean updateBirthBean);

        Observable<UserInfoBean> getUserInfo(String userId);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void updateImgRequest(UpdateImgBean updateImgBean);

        public abstract void updateGenderRequest(UpdateGenderBean updateGenderBean);

        public abstract void UserInfoRequest(String userId);

        public abstract void updateBirthRequest(UpdateBirthBean updateBirthBean);

    }
}
