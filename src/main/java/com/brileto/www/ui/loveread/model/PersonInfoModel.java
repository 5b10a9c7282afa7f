/*
 * Loads the user's profile and updates three parts of it: image, birthday and gender. Loading
 * takes a token and yields a UserInfoBean, while each update sends its own bean and yields a raw
 * BaseResponse. All four get the service through Api.getDefault with the same arguments and put
 * Api's cache-control value and the application code first. Each returns an Observable after an
 * identity map and RxSchedulers.io_main(). The order of calls is up to the caller, and nothing
 * here reloads the profile after an update.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.ui.loveread.contract.PersonInfoContract;

import rx.Observable;
import rx.functions.Func1;

public class PersonInfoModel implements PersonInfoContract.Model {
    /**
     * The token is forwarded unchecked, and the UserInfoBean arrives unchanged.
     */
    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getUserInfo(Api.getCacheControl(),
                "" + AppApplication.getCode(),token
                 )
                .map(new Func1<UserInfoBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean call(UserInfoBean userInfoBean) {
                        return userInfoBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the UpdateImgBean to the service's updateImage call. The raw response type carries no
     * payload type.
     */
    @Override
    public Observable<BaseResponse> updateImage(UpdateImgBean updateImgBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").updateImage(Api.getCacheControl(),
                "" + AppApplication.getCode(),updateImgBean
                 )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Calls the service method updateBirthday and sends the UpdateBirthBean as given.
     */
    @Override
    public Observable<BaseResponse> updateBirth(UpdateBirthBean updateBirthBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").updateBirthday(Api.getCacheControl(),
                "" + AppApplication.getCode(),updateBirthBean
                 )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Follows the same pattern as the other updates, with an UpdateGenderBean.
     */
    @Override
    public Observable<BaseResponse> updateGender(UpdateGenderBean updateGenderBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").updateGender(Api.getCacheControl(),
                "" + AppApplication.getCode(),updateGenderBean
                 )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
