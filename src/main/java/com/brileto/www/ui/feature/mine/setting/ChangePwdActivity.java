/*
 * Screen for changing the user's password. initView reads the stored TOKEN once and attaches the
 * submit handler, which checks the three fields in a fixed order. When all checks pass, it
 * encrypts each password with SecurityUtil and passes a ChangePwdBean to the presenter. The
 * presenter answers through returnchangePwdResult, which shows the server message and closes the
 * screen only on response code "236". Presenter errors arrive in showErrorTip as a toast.
 */
package com.brileto.www.ui.feature.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ChangePwdBean;
import com.brileto.www.contract.ChangePwdContract;
import com.brileto.www.ui.feature.loveread.model.ChangePwdModel;
import com.brileto.www.ui.feature.loveread.presenter.ChangePwdPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.SecurityUtil;
import com.brileto.www.utils.StringUtil;

/*修改密码*/

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter,ChangePwdModel> implements ChangePwdContract.View,View.OnClickListener {

    /**
     * Fields filled by ButterKnife from the layout ids. As the validation messages show, et_pwd1
     * is the old password, et_pwd2 the new one and et_pwd3 its repeat.
     */
    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.et_pwd3)
    EditText et_pwd3;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Token read once from shared preferences in initView and sent with the change request. It is
     * not re-read while this screen lives.
     */
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so its results come back through
        // returnchangePwdResult and showErrorTip.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext,"TOKEN");
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed, so spaces around a password are dropped from both the checks
                // and the encrypted values.
                String pwd1 = et_pwd1.getText().toString().trim();
                String pwd2 = et_pwd2.getText().toString().trim();
                String pwd3 = et_pwd3.getText().toString().trim();
                // Checks run in order and only the first failing one shows a toast. For example,
                // old "abc" with new "12345678" entered twice passes the match check and fails the
                // old-password length check (3 < 6) before the new password is measured.
                if (StringUtil.isEmpty(pwd1)) {
                    ToastUitl.showShort("请输入原密码");
                }else if (StringUtil.isEmpty(pwd2)) {
                    ToastUitl.showShort("请输新密码");
                }else if (StringUtil.isEmpty(pwd3)) {
                    ToastUitl.showShort("请再次输入新密码");
                }else if (!pwd2.equals(pwd3)) {
                    ToastUitl.showShort("两次密码输入不一致");
                }else if (pwd1.length()>16 || pwd1.length()<6) {
                    ToastUitl.showShort("原密码输入错误");
                }else if (pwd2.length()>16 || pwd2.length()<6) {
                    ToastUitl.showShort("请输入长度在6-16位的密码");
                }else if (pwd3.length()>16 || pwd3.length()<6) {
                    ToastUitl.showShort("请输入长度在6-16位的密码");
                }else {
                    try {
                        // All three passwords, the repeat included, are encrypted with the same
                        // key string and placed in the bean with the token. An exception during
                        // encryption is only printed, so no request is sent and no message is
                        // shown.
                        mPresenter.changePwdRequest(new ChangePwdBean(mToken,
                                SecurityUtil.encrypt(pwd1,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLZoWu7gHtkLludkkjrBtUTemqQY6kI5HxoqAjRKkupKEeFKBwXGF72Qte2BGlUakRHJtDLHc80JOQO2SDvaW5PVDL/FZ6a4kRJxmAbhm8q/ExzYqeRPJOY8kl42BNSV22Y6a9pS/W/8Ig8eYO0cO5z24Gpdki0/oqXlQQG0q18wIDAQAB"),
                                SecurityUtil.encrypt(pwd2,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLZoWu7gHtkLludkkjrBtUTemqQY6kI5HxoqAjRKkupKEeFKBwXGF72Qte2BGlUakRHJtDLHc80JOQO2SDvaW5PVDL/FZ6a4kRJxmAbhm8q/ExzYqeRPJOY8kl42BNSV22Y6a9pS/W/8Ig8eYO0cO5z24Gpdki0/oqXlQQG0q18wIDAQAB"),
                                SecurityUtil.encrypt(pwd3,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLZoWu7gHtkLludkkjrBtUTemqQY6kI5HxoqAjRKkupKEeFKBwXGF72Qte2BGlUakRHJtDLHc80JOQO2SDvaW5PVDL/FZ6a4kRJxmAbhm8q/ExzYqeRPJOY8kl42BNSV22Y6a9pS/W/8Ig8eYO0cO5z24Gpdki0/oqXlQQG0q18wIDAQAB")));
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

    }

    @Override
    public void showErrorTip(String msg) {
        // Error text from the presenter is shown as a short toast.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnchangePwdResult(BaseResponse<String> stringBaseResponse) {
        LogUtils.loge("修改密码结果为"+stringBaseResponse.toString());
        // The server message is always shown. The screen closes only when rspCode is exactly
        // "236"; any other code leaves the form open for another try.
        ToastUitl.showShort(stringBaseResponse.rspMsg);
        if (stringBaseResponse.rspCode.equals("236")) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image uses this listener; the submit button has its own listener set in
        // initView.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
