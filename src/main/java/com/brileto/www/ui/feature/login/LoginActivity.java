/*
 * Drives the login screen: it fills the fields from stored values, enables the login button only
 * while both fields hold text, and sends the username with an encrypted password to the presenter.
 * The presenter answers through returnUserInfo, which on success stores the user's data in shared
 * preferences and opens the main screen. Two text watchers and a click listener all read the same
 * fields, and mUsername and mPassword are refreshed from them before use.
 */
package com.brileto.www.ui.feature.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.bean.UserBean;
import com.brileto.www.ui.feature.splash.SplashActivity;
import com.brileto.www.ui.home.contract.LoginContract;
import com.brileto.www.ui.home.model.LoginModel;
import com.brileto.www.ui.home.presenter.LoginPresenter;
import com.brileto.www.ui.newversion.MainActivity_new;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.SecurityUtil;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LastInputEditText;
import com.brileto.www.widget.LoadingDialog;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.et_username)
    LastInputEditText et_username;//用户名
    @BindView(R.id.et_password)
    LastInputEditText et_password;//密码

    /**
     * These hold the last values read from storage or the fields; each watcher and the click
     * handler read them afresh first.
     */
    private String mUsername;
    private String mPassword;
    int showAdDialog;
    private AppApplication mAppApplication;
    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model so its requests can report back here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        mAppApplication = (AppApplication) getApplication();
        // When a "finish_fromcamera" event arrives, the application's hasUser flag is reset.
        mRxManager.on("finish_fromcamera", new Action1<Boolean>() {
            @Override
            public void call(Boolean val) {
                mAppApplication.hasUser = false;
            }
        });
        // Stored values fill the fields on start; the button is enabled only if both were found,
        // since no watcher has run yet.
        mUsername = SPUtils.getSharedStringData(mContext,"USERNAME");
        mPassword = SPUtils.getSharedStringData(mContext,"PASSWORD");
        if (!StringUtil.isEmpty(mUsername)){
            et_username.setText(mUsername);
        }
        if (!StringUtil.isEmpty(mPassword)){
            et_password.setText(mPassword);
        }
        if (!StringUtil.isEmpty(mUsername) && !StringUtil.isEmpty(mPassword)){
            bt_login.setEnabled(true);
            bt_login.setClickable(true);
            bt_login.setBackgroundResource(R.drawable.bt_login_new);
        }

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The password is read from its field here because this watcher only sees the
                // username text.
                mPassword = et_password.getText().toString().trim();



                // A username over 13 characters shows a toast and returns before the button is
                // updated, so at 14 characters the button keeps its previous state.
                if (editable.length() > 13){//用户名长度不能大于13
                    ToastUtil.showShort("用户名长度不能大于13");
                    return;
                }

                // The button is disabled when either field is empty, e.g. username "abc" with an
                // empty password leaves it disabled.
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(mPassword)) {
                    bt_login.setEnabled(false);
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.bt_loginnew_normal);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.bt_login_new);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the username watcher, reading the username from its field since only the
                // password text is passed in.
                mUsername = et_username.getText().toString().trim();

                // Over 16 characters the toast shows and the button state is left as it was.
                if (editable.length() > 16){//密码长度不能大于16
                    ToastUtil.showShort("密码长度不能大于16");
                    return;
                }


                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(mUsername)) {
                    bt_login.setEnabled(false);
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.bt_loginnew_normal);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.bt_login_new);
                }

            }
        });
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read and trimmed again at click time, so spaces around the input
                // are not sent.
                mUsername = et_username.getText().toString().trim();
                mPassword = et_password.getText().toString().trim();

                 if (!TextUtils.isEmpty(mPassword) && !TextUtils.isEmpty(mUsername)) {

                   try {
                     // The password is encrypted with the fixed key string before leaving the
                     // screen; only the encrypted form goes into the LoginBean.
                     String encrypted = SecurityUtil.encrypt(mPassword,
                         "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLZoWu7gHtkLludkkjrBtUTemqQY6kI5HxoqAjRKkupKEeFKBwXGF72Qte2BGlUakRHJtDLHc80JOQO2SDvaW5PVDL/FZ6a4kRJxmAbhm8q/ExzYqeRPJOY8kl42BNSV22Y6a9pS/W/8Ig8eYO0cO5z24Gpdki0/oqXlQQG0q18wIDAQAB");
                     mPresenter.userLoginRequest(new LoginBean(mUsername, encrypted));
                   } catch (Exception e) {
                     e.printStackTrace();
                   }
                 }


            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the views of the layout given by getLayoutId.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void stopLoading() {
        // Closes the shared loading dialog; showLoading does nothing, so this only ends a dialog
        // opened elsewhere.
        LoadingDialog.cancelDialogForLoading();

    }

    /**
     * Failure messages are both logged and shown as a short toast.
     */
    @Override
    public void returnFailureMessage(String message) {
        Log.e(TAG, "message = " + message);
        ToastUtil.showShort(message);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
    }



    /**
     * Handles the login reply; on failure the server's rspMsg is shown as a toast and the screen
     * stays open.
     */
    @Override
    public void returnUserInfo(BaseResponse data) {
        Log.e(TAG, "登录返回的数据 = " + data);
        if (data.success()) {

            //服务器返回的数据,并不能直接得到需要的对象;
            //将服务器的数据转换成json格式的数据
            Gson gson = new Gson();
            // data.data is serialized back to JSON and parsed as UserBeanData, because the
            // response does not hold it as that type.
            String json = gson.toJson(data.data);
            //获取需要的实体类
            UserBean.UserBeanData userBean = gson.fromJson(json, UserBean.UserBeanData.class);
            Log.e(TAG, "登录成功_userBean = " + userBean);
            // The token, grade, MD5 value, user name and head image from the server go under their
            // own keys; the typed username is kept under the separate USERNAME key for prefilling.
            SPUtils.setSharedStringData(this,"TOKEN", userBean.getToken());
            SPUtils.setSharedIntData(this,"GRADE", userBean.getGradeNum());
            SPUtils.setSharedStringData(this,"MD5", userBean.getMd5());
            SPUtils.setSharedStringData(this,"USER_NAME", userBean.getUserName());
            SPUtils.setSharedStringData(this,"HEAD_IMG", userBean.getImageUrl());
            SPUtils.setSharedStringData(mContext,"USERNAME",mUsername);
            // The password is not kept in plain text, and one kept before is cleared.
            SPUtils.setSharedStringData(mContext,"PASSWORD","");
            // The main screen opens after every value is stored.
            MainActivity_new.startAction(this);
        } else {

            Toast.makeText(getApplication(),data.rspMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void returnLoginStar(LoginStarBean userBean) {


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, this activity and the splash activity are finished
        // through AppManager.
        finish();
        AppManager.getAppManager().finishActivity(SplashActivity.class);
    }


}
