/*
 * Handles login. It puts saved credentials back into the two fields, keeps the login button
 * enabled only while both hold text, and sends the username with the encrypted password through
 * LoginPresenter. The presenter answers through returnUserInfo, which stores session values in
 * shared preferences and picks the next screen. When that choice needs the server's finish status,
 * it calls loginStarRequest, whose answer arrives in returnLoginStar. Either path may open the
 * camera through LoginActivityPermissionsDispatcher, so takePhoto runs only once storage and
 * camera permissions are held. The application's hasUser flag steers the routing: the
 * "finish_fromcamera" event clears it, and the end of returnUserInfo sets it.
 */
package com.brileto.www.ui.main.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.LoginBean;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.bean.UserBean;
import com.brileto.www.ui.main.contract.LoginContract;
import com.brileto.www.ui.main.model.LoginModel;
import com.brileto.www.ui.main.presenter.LoginPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.SecurityUtil;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;
import com.brileto.www.widget.LastInputEditText;
import com.brileto.www.widget.LoadingDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.functions.Action1;

@RuntimePermissions
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @Bind(R.id.bt_login)
    Button bt_login;
    @Bind(R.id.et_username)
    LastInputEditText et_username;
    @Bind(R.id.et_password)
    LastInputEditText et_password;
    private String mUsername;
    private String mPassword;
    private String mAction;
    /**
     * Comes from the starting intent's "finishStatus" extra and is -1 when absent. returnUserInfo
     * reads it only for a returning user with the same name: 0 opens the camera, any other value
     * opens MainActivity.
     */
    private int mFinishStatus = -1;
    private AppApplication mAppApplication;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //获取application
        mAppApplication = (AppApplication) this.getApplication();
        // ChooseHeaderActivity posts this event when its back key restarts login. Clearing hasUser
        // makes returnUserInfo treat the next login as having no known user.
        mRxManager.on("finish_fromcamera", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mAppApplication.hasUser = false;
            }
        });
        // The fields are prefilled before the text watchers are attached, so the watchers don't
        // fire for this text. That is why the button is enabled explicitly when both saved values
        // are non-empty.
        mUsername = SPUtils.getSharedStringData(mContext, "USERNAME");
        mPassword = SPUtils.getSharedStringData(mContext, "PASSWORD");
        if (!StringUtil.isEmpty(mUsername)) {
            et_username.setText(mUsername);
        }

        if (!StringUtil.isEmpty(mPassword)) {
            et_password.setText(mPassword);
        }
        if (!StringUtil.isEmpty(mUsername) && !StringUtil.isEmpty(mPassword)) {
            bt_login.setEnabled(true);
            bt_login.setClickable(true);
            bt_login.setBackgroundResource(R.drawable.bt_login_press);
        }
        mFinishStatus = getIntent().getIntExtra("finishStatus", -1);
        mAction = getIntent().getAction();

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher re-reads the other field, so the button reflects both fields
                // whichever one changed.
                mPassword = et_password.getText().toString().trim();
                // Over 13 characters the toast is shown and the method returns before the enable
                // check, so the button keeps its previous state. Example: a 14th character typed
                // into a form that was valid leaves the button enabled.
                if (s.length() > 13) {
                    ToastUitl.showShort("密码长度不能大于13");
                    return;
                }
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mPassword)) {
                    bt_login.setEnabled(false);
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.bt_login_normal);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.bt_login_press);
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsername = et_username.getText().toString().trim();
                // Same early return for the password field, with a 16-character limit.
                if (s.length() > 16) {
                    ToastUitl.showShort("密码长度不能大于16");
                    return;
                }
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mUsername)) {
                    bt_login.setEnabled(false);
                    bt_login.setClickable(false);
                    bt_login.setBackgroundResource(R.drawable.bt_login_normal);
                } else {
                    bt_login.setEnabled(true);
                    bt_login.setClickable(true);
                    bt_login.setBackgroundResource(R.drawable.bt_login_press);
                }
            }
        });
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are re-read and trimmed on click; if either is empty, nothing is
                // sent.
                mUsername = et_username.getText().toString().trim();
                mPassword = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(mUsername)) {
                    return;
                } else {
                    // The trimmed password goes through SecurityUtil.encrypt with the key string
                    // below before it is put into the LoginBean. Any exception from encrypting or
                    // issuing the request is printed and swallowed, so no request goes out and no
                    // message is shown.
                    try {
                        //对密码加密
                        mPresenter.userLoginRequest(new LoginBean(mUsername, SecurityUtil.encrypt(mPassword,
                                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLZoWu7gHtkLludkkjrBtUTemqQY6kI5HxoqAjRKkupKEeFKBwXGF72Qte2BGlUakRHJtDLHc80JOQO2SDvaW5PVDL/FZ6a4kRJxmAbhm8q/ExzYqeRPJOY8kl42BNSV22Y6a9pS/W/8Ig8eYO0cO5z24Gpdki0/oqXlQQG0q18wIDAQAB")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Closes LoadingDialog's dialog, while showLoading shows nothing.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnUserInfo(BaseResponse<UserBean> userBean) {
        LogUtils.loge("解析的数据" + userBean.toString());
        //存储一些参数
        SPUtils.setSharedStringData(this, "TOKEN", userBean.data.getToken());
        SPUtils.setSharedIntData(this, "GRADE", userBean.data.getGradeNum());
        SPUtils.setSharedStringData(this, "MD5", userBean.data.getMd5());
        SPUtils.setSharedStringData(this, "USER_NAME", userBean.data.getUserName());
        SPUtils.setSharedStringData(this, "HEAD_IMG", userBean.data.getImageUrl());
        // With hasUser set, a "setting" action goes straight to MainActivity when the typed name
        // matches the saved USERNAME, and otherwise asks for the login-star status. Without
        // "setting", a matching name opens the camera if mFinishStatus is 0 and MainActivity if
        // not, while a different name asks for the status. Without hasUser, only a "setting" login
        // with a matching name skips the status request.
        if (mAppApplication.hasUser) {
            //跳转照相和选择头像
            if (!StringUtil.isEmpty(mAction) && mAction.equals("setting")) {
                    // This compares against the USERNAME saved by the previous login, so it must
                    // run before that key is overwritten below.
                    if (mUsername.equals(SPUtils.getSharedStringData(mContext, "USERNAME"))) {
                        MainActivity.startAction(this);
                    } else {
                        mPresenter.loginStarRequest(mUsername);
                    }
            } else if (mUsername.equals(SPUtils.getSharedStringData(mContext, "USERNAME"))) {
                if (mFinishStatus == 0) {
                    LoginActivityPermissionsDispatcher.takePhotoWithCheck(LoginActivity.this);
                } else {
                    MainActivity.startAction(this);
                }
            } else {
                mPresenter.loginStarRequest(mUsername);
            }
        } else {
            if (!StringUtil.isEmpty(mAction) && mAction.equals("setting")) {
                    if (mUsername.equals(SPUtils.getSharedStringData(mContext, "USERNAME"))) {
                        MainActivity.startAction(this);
                    } else {
                        mPresenter.loginStarRequest(mUsername);
                    }
            } else {
                mPresenter.loginStarRequest(mUsername);
            }
        }
        //存储用户名
        // The password is not kept in plain text, and one kept before is cleared.
        SPUtils.setSharedStringData(mContext, "USERNAME", mUsername);
        SPUtils.setSharedStringData(mContext, "PASSWORD", "");
        // Set last, after routing, so later logins in this process see a known user until
        // "finish_fromcamera" clears it.
        mAppApplication.hasUser = true;
    }

    @Override
    public void returnLoginStar(LoginStarBean loginStarBean) {
        LogUtils.loge("登陆之星" + loginStarBean.toString());
        // 0 sends the user to the camera through the permission check and 1 to MainActivity; any
        // other value leaves the user on this screen.
        int finishStatus = loginStarBean.data.finishStatus;
        if (finishStatus == 0) {
            LoginActivityPermissionsDispatcher.takePhotoWithCheck(LoginActivity.this);
        } else if (finishStatus == 1) {
            MainActivity.startAction(this);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, SplashActivity and ShowHeaderActivity are also closed
        // through AppManager.
        super.onBackPressed();
        finish();
        AppManager.getAppManager().finishActivity(SplashActivity.class);
        AppManager.getAppManager().finishActivity(ShowHeaderActivity.class);
    }

    /**
     * Called only through LoginActivityPermissionsDispatcher, once storage and camera permissions
     * are held or have just been granted; opens CameraActivity.
     */
    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"})
    void takePhoto() {
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.setAction("");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls takePhoto when the request code is its
        // own and every permission was granted.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(LoginActivity.this, requestCode, grantResults);
    }
}
