/*
 * Lets the user replace the phone number bound to their account. The current number comes in as an
 * Intent extra; the user types a new number and asks for a verification code, then submits it. The
 * code button checks the number and calls the presenter's getChangeCode, whose reply arrives in
 * returnChangeCode and starts a resend countdown. The confirm button sends token, number and code
 * through changeBind, answered by returnChangeBind, which closes the screen on "200". The
 * isGetCode flag and the CountDownTimer together gate repeat code requests, while text watchers
 * switch the buttons on and off.
 */
package com.brileto.www.ui.feature.mine.changebind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.GetBindMsgBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LoadingDialog;

public class ChangeBindActivity extends BaseActivity<ChangeBindPresenter, ChangeBindModel> implements ChangeBindContract.View {

    private static final String TAG = "ChangeBindActivity";
    // Views are bound by ChangeBindActivity_ViewBinding
    TextView title;
    ImageView toolbar;
    EditText etPhone;
    EditText etCode;
    Button btCode;
    Button btOk;
    /**
     * Read from shared preferences under the key TOKEN in initView and sent with every code and
     * change-bind request.
     */
    private String mToken;
    /**
     * Multiplied by 60 * 1000 in startCountDown, so the default of 1 gives a 60000 ms resend wait.
     */
    protected int brewTime = 1; //多少分钟
    /**
     * The currently bound number from the phoneNum extra; onViewClicked refuses to request a code
     * for this same number.
     */
    String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through ChangeBindActivity_ViewBinding, which also routes clicks
        // on the four bound views to onViewClicked.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changebind;

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        phoneNum = getIntent().getStringExtra("phoneNum");
        etPhone.setText(phoneNum);
        btCode.setEnabled(true);
        title.setText("修改");
        // The 11-character limit matches the 11 digits that the bt_code check requires.
        etPhone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)});
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeBindActivity.this.finish();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty phone text enables the code button and sets isGetCode again, so
                // editing the number allows a new request even while a countdown runs; confirm
                // additionally needs a non-empty code.
                if (s.length() > 0) {
                    btCode.setEnabled(true);
                    isGetCode = true;
                    if (etCode.getText().toString().length() > 0) {
                        btOk.setEnabled(true);
                    }

                } else {
                    btCode.setEnabled(false);

                    // Confirm is disabled here only when a code has been typed; neither watcher
                    // ever enables it while the code field is empty.
                    if (etCode.getText().toString().length() > 0) {
                        btOk.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled only when both fields hold text; their content is not checked
                // until the click.
                if (s.length() > 0 && etPhone.getText().toString().length() > 0) {
                    btOk.setEnabled(true);
                } else {
                    btOk.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // The presenter calls this before every result or error is passed on, so the loading
        // dialog is dismissed on both paths.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Guard against repeated code requests: cleared when a request goes out, set again when the
     * countdown finishes, when a change-code reply is not "200", or when the phone text changes
     * and is non-empty.
     */
    boolean isGetCode = true;

    /**
     * Click target for all four views bound in ChangeBindActivity_ViewBinding; clicks on et_phone
     * and et_code match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                // The whole text must be exactly 11 digits: a 1, then one of 3 to 9, then nine
                // more; e.g. 13000000000 passes and 12000000000 fails at the second digit.
                if (!etPhone.getText().toString().matches("[1][3456789]\\d{9}")) {
                    Toast.makeText(mContext, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Asking for a code for the number that is already bound is rejected before
                    // the guard is touched.
                    if (phoneNum.equals(etPhone.getText().toString())) {
                        ToastUtil.showShort("请输入不同的手机号码");
                        return;
                    }
                    // The flag is cleared right after the request goes out, so further taps only
                    // log until returnChangeCode or the countdown sets it again.
                    if (isGetCode) {
                        getCode();
                        isGetCode = false;
                    } else {
                        Log.e("不获取验证码", "避免重复点击");
                    }
                }
                break;
            case R.id.bt_ok:
                // The code is sent without any format check, together with the token and the phone
                // field's current text.
                String validCode = etCode.getText().toString();
                Log.e(TAG, "validCode = " + validCode);
                mPresenter.changeBind(new GetBindMsgBean(mToken, etPhone.getText().toString(), validCode));
                break;
        }
    }

    /**
     * Goes through the presenter's getChangeCode, so the reply arrives in returnChangeCode, not
     * returnCode.
     */
    private void getCode() {
        String phone = etPhone.getText().toString();
        Log.e(TAG, "phone = " + phone);
        mPresenter.getChangeCode(new GetCodeBean(mToken, phone));
    }

    /**
     * Reached from the presenter's getCode path: on "200" it shows the server message and starts
     * the countdown, on "202" a fixed message, and any other reply is only logged.
     */
    @Override
    public void returnCode(MessageCode code) {
        Log.e(TAG, "code = " + code);
        String rspCode = code.getRspCode();
        String rspMsg = code.getRspMsg();
        if (rspCode.equals("200")) {
            ToastUtil.showShort(rspMsg);//开启计时器
            startCountDown();
        } else if (rspCode.equals("202")) {//手机号码已绑定
            ToastUtil.showShort("您已经绑定过手机");
        }
    }

    /**
     * At most one timer is live at a time: startCountDown cancels the previous one and onDestroy
     * cancels the last.
     */
    CountDownTimer countTimer;

    private void startCountDown() {
        if (null != countTimer) {
            countTimer.cancel();
        }
        // Ticks every 1000 ms for brewTime minutes; the label shows whole seconds left by integer
        // division, e.g. 59500 ms left shows 59.
        countTimer = new CountDownTimer(brewTime * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e(TAG, "minutes = " + millisUntilFinished);
                // The null check covers callbacks arriving after unbind has set the view fields to
                // null.
                if (null != btCode) {
                    btCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
                }

            }

            @Override
            public void onFinish() {
                Log.e(TAG, "onFinish");
                if (null != btCode) {
                    btCode.setEnabled(true);
                    btCode.setText("获取验证码");
                }
                // Sets the request guard again only when the full countdown has run out.
                isGetCode = true;
            }
        };
        countTimer.start();
        // Disabled after the start so the button stays off until onFinish, unless a non-empty
        // phone edit turns it back on first through the phone watcher.
        btCode.setEnabled(false);
    }

    @Override
    public void returnBind(BindResult bind) {
        Log.e(TAG, "bind = " + bind);
        // On "200" the server message is shown and the screen closes; any other reply only shows
        // the message and keeps the form for another try.
        if (bind.getRspCode().equals("200")) {
            ToastUtil.showShort(bind.getRspMsg());
            finish();
        } else {
            ToastUtil.showShort(bind.getRspMsg());
        }
    }

    @Override
    public void returnChangeCode(MessageCode code) {
        Log.e(TAG, "获取更改的验证码code = " + code);
        // On "200" isGetCode stays false until the countdown ends; any other reply sets it again
        // at once so the user can retry.
        if (code.getRspCode().equals("200")) {
            ToastUtil.showShort(code.getRspMsg());
            //开始计时
            startCountDown();
        } else {
            ToastUtil.showShort(code.getRspMsg());
            isGetCode = true;
        }
    }

    @Override
    public void returnChangeBind(BindResult bind) {
        Log.e(TAG, "更改绑定 = " + bind);
        // Same handling as returnBind: "200" shows the message and finishes, anything else shows
        // the message and keeps the form.
        if (bind.getRspCode().equals("200")) {
            ToastUtil.showShort(bind.getRspMsg());
            finish();
        } else {
            ToastUtil.showShort(bind.getRspMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick and onFinish calls once the screen is destroyed.
        if (null != countTimer) {
            countTimer.cancel();
        }
    }

}
