/*
 * Loads a user's profile by token and sends three kinds of update: image, gender and birth date.
 * Each has its own view callback. The profile load and the image update pass true to the
 * subscriber and manage the view's loading state on error. The gender and birth updates only log
 * failures.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.ui.loveread.contract.PersonInfoContract;
import com.brileto.www.utils.LogUtils;

public class PersonInfoPresenter extends PersonInfoContract.Presenter {
    @Override
    public void UserInfoRequest(String token) {
        mRxManage.add(mModel.getUserInfo(token).subscribe(new RxSubscriber<UserInfoBean>(mContext,true) {
            // This override only calls super.onStart, so it leaves the base subscriber's start
            // behaviour unchanged.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                // stopLoading is not called on success here, only on error, so after a successful
                // load the view must end any loading state itself.
                mView.returnUserInfo(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                // Loading is stopped before the error tip is shown, so the tip does not appear on
                // top of a loading indicator.
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));

    }

    @Override
    public void updateImgRequest(UpdateImgBean updateImgBean) {

        mRxManage.add(mModel.updateImage(updateImgBean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse response) {
                // The result is delivered before stopLoading, the reverse of BookDetialPresenter's
                // publish, so returnUpdateImgResult runs while the view still counts as loading.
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
    public void updateGenderRequest(UpdateGenderBean updateGenderBean) {
        // The gender and birth updates pass false and give the view no error callback. A failed
        // update leaves the view with no response for that change.
        mRxManage.add(mModel.updateGender(updateGenderBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnUpdateGenderResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void updateBirthRequest(UpdateBirthBean updateBirthBean) {
        mRxManage.add(mModel.updateBirth(updateBirthBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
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
