/*
 * Decides where the app goes at launch. It first saves the device model in shared preferences,
 * then checks for a stored username. Without one, it marks the application as having no user and,
 * after one second, opens either the login screen or the welcome screen, based on the stored
 * first-entry flag. With one, it asks the presenter for login-star data for that username, and
 * returnLoginStar passes that data on to the header screen. Both branches finish the splash after
 * navigating.
 */
package com.brileto.www.ui.feature.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.ui.feature.login.LoginActivity;
import com.brileto.www.ui.home.activity.ShowHeaderActivity;
import com.brileto.www.ui.home.activity.WelcomeActivity;
import com.brileto.www.ui.home.contract.LoginContract;
import com.brileto.www.ui.home.model.LoginModel;
import com.brileto.www.ui.home.presenter.LoginPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    /**
     * Bound to the thread that constructs the activity. onDestroy empties its queue so the delayed
     * navigation cannot run after the activity is destroyed.
     */
    private android.os.Handler mHandler = new android.os.Handler();
    @Override
    public int getLayoutId() {
        return R.layout.activity_spalsh;
    }
    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter; this has to happen before initView
        // calls loginStarRequest.
        mPresenter.setVM(this,mModel);
    }
    @Override
    public void initView() {
        //获取手机型号
        String mtype= Build.MODEL;
        SPUtils.setSharedStringData(mContext, "PHONE_TYPE",mtype);

        final AppApplication appApplication = (AppApplication) getApplication();
        String username=SPUtils.getSharedStringData(mContext,"USERNAME");
        if(StringUtil.isEmpty(username)){
            appApplication.hasUser=false;
            // Read before the delay, so the runnable uses the value from launch time. The welcome
            // screen's enter button sets it to true, so a user who has pressed enter goes straight
            // to login.
            final boolean has_enter= SPUtils.getSharedBooleanData(mContext,"FIRST_ENTER");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(has_enter){
                        startActivity(LoginActivity.class);
                    }else{
                        startActivity(WelcomeActivity.class);
                    }
                    // Finishing takes the splash off the back stack, so Back cannot return to it.
                    finish();
                }
            },1000);

        }else{

            appApplication.hasUser=true;
            // Navigation in this branch waits for the presenter to call returnLoginStar; none of
            // the other callbacks in this class navigate.
            mPresenter.loginStarRequest(username);
        }
    }
    @Override
    public void showLoading(String title) {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {

    }
    @Override
    public void returnUserInfo(BaseResponse userBeanResponse) {

    }
    @Override
    public void returnFailureMessage(String string) {

    }
    @Override
    public void returnLoginStar(LoginStarBean loginStarBean) {
         LogUtils.loge("返回的登陆之星数据"+loginStarBean);
         Intent intent = new Intent(getApplicationContext(), ShowHeaderActivity.class);
         // Only the data field of the response is attached, under the key loginstar.
         intent.putExtra("loginstar", loginStarBean.data);
         startActivity(intent);
         finish();
    }
    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the one-second
        // navigation runnable.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
