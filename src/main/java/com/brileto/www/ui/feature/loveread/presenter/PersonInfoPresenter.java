/*
 * Reads and edits a user's profile: one call loads the UserInfoBean for a user id, and three calls
 * update the avatar image, gender and birth date from their request beans. Each subscribes to its
 * model call, stores the subscription in mRxManage and passes the result to a matching view
 * callback. The user-info load and the image update pass true as the second subscriber argument
 * and end the loading state and show the message on failure, while the gender and birth updates
 * only log errors.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.contract.PersonInfoContract;
import com.brileto.www.utils.LogUtils;

public class PersonInfoPresenter extends PersonInfoContract.Presenter {
    @Override
    public void UserInfoRequest(String userId) {
        mRxManage.add(mModel.getUserInfo(userId).subscribe(new RxSubscriber<UserInfoBean>(mContext, true) {
            // onStart only delegates to the base subscriber, so this override adds no behaviour of
            // its own.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserInfoBean bean) {
                mView.returnUserInfo(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void updateImgRequest(UpdateImgBean requestBean) {
        mRxManage.add(mModel.updateImage(requestBean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse response) {
                // The result is delivered before stopLoading, so the view handles the new image
                // while it is still in its loading state.
                mView.returnUpdateImgResult(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void updateGenderRequest(UpdateGenderBean requestBean) {
        mRxManage.add(mModel.updateGender(requestBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnUpdateGenderResult(response);
            }

            @Override
            protected void _onError(String message) {
                // Gender and birth failures are logged with a fixed text only, without the error
                // message, and the view is not told.
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void updateBirthRequest(UpdateBirthBean requestBean) {
        mRxManage.add(mModel.updateBirth(requestBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnUpdateBirthResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
