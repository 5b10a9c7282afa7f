/*
 * Supplies the person-info screen's four server calls. Each method gets a service from
 * Api.getDefault with the same three arguments and calls one endpoint, passing
 * Api.getCacheControl(), the app code converted to a String, and the caller's argument. It then
 * passes the response through an identity map and composes RxSchedulers.io_main(). The class holds
 * no state, so the calls are independent and can be made in any order. Each returns its Observable
 * without subscribing, leaving subscription and error handling to the caller.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.contract.PersonInfoContract;

import rx.Observable;
import rx.functions.Func1;

public class PersonInfoModel implements PersonInfoContract.Model {
    @Override
    public Observable<UserInfoBean> getUserInfo(String userId) {
        return Api
                .getDefault(0, AppApplication.getAppContext(), "2002")
                .getUserInfo(Api.getCacheControl(), AppApplication.getCode() + "", userId)
                .map(new Func1<UserInfoBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean call(UserInfoBean data) {
                        return data;
                    }
                })
        .compose(RxSchedulers.<UserInfoBean>io_main());
    }

    @Override
    public Observable<BaseResponse> updateImage(UpdateImgBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(), "2002")
                .updateImage(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> updateBirth(UpdateBirthBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(), "2002")
                .updateBirthday(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> updateGender(UpdateGenderBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(), "2002")
                .updateGender(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
