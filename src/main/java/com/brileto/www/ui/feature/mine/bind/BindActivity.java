/*
 * Screen for linking a phone number: the user types a number, asks for a verification code, then
 * submits the code to bind the number. Clicks wired by BindActivity_ViewBinding reach
 * onViewClicked, which checks the number and calls BindPresenter.getCode or bind with the stored
 * token. The presenter answers through returnCode and returnBind. The isGetCode flag, the two text
 * watchers and the one-minute countdown together decide when the code button may send another
 * request. The countdown timer is shared state that startCountDown replaces and onDestroy cancels.
 */
package com.brileto.www.ui.feature.mine.bind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.brileto.www.bean.IsBind;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LoadingDialog;

public class BindActivity extends BaseActivity<BindPresenter, BindModel> implements BindContract.View {

    private static final String TAG = "ChangeBindActivity";

    TextView title;
    ImageView toolbar;
    EditText etPhone;
    EditText etCode;
    Button btCode;
    Button btOk;

    private String mToken;
    /**
     * Countdown length in minutes; startCountDown multiplies it out, so 1 gives 1 * 60 * 1000 =
     * 60000 ms.
     */
    protected int brewTime = 1;
    CountDownTimer countTimer;
    /**
     * Guards against repeated code requests: cleared when a request is sent, set again on any
     * non-empty phone edit, on a 202 reply or when the countdown finishes. It starts true, so the
     * first valid click sends.
     */
    boolean isGetCode =true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Token saved under the key TOKEN; it goes into every code and bind request made from this
        // screen.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        title.setText("关联家长");
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty edit re-enables the code button and sets isGetCode again, even while
                // a countdown runs, overriding the disable done in startCountDown. Confirm also
                // needs a typed code.
                if (s.length() > 0) {
                    btCode.setEnabled(true);
                    isGetCode = true;
                    if (etCode.getText().toString().length() > 0) {
                        btOk.setEnabled(true);
                    }
                } else {
                    // With the number cleared, the code button is disabled, and so is confirm when
                    // a code had been typed.
                    btCode.setEnabled(false);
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
                // Confirm is enabled only while both fields hold text; code '1234' with an empty
                // phone field keeps it disabled.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the six view fields and installs the click listeners through
        // BindActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Single click handler for every view wired by the binding; clicks on the two input fields
     * match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                // matches() tests the whole text: 11 digits, a leading 1, then one of 3 to 9.
                // '13812345678' passes; '12812345678' fails on its second digit and only shows a
                // toast.
                if (!etPhone.getText().toString().matches("[1][3456789]\\d{9}")) {
                    Toast.makeText(mContext, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first click after isGetCode is set sends a request; later clicks just
                // log until it is set true again.
                if(isGetCode){
                    getCode();
                    isGetCode = false;
                }else {
                    Log.e("不获取验证码","避免重复点击");
                }
                break;
            case R.id.bt_ok:
                String validCode = etCode.getText().toString();
                Log.e(TAG, "validCode length = " + validCode.length());
                // The code is sent without a length check; the presenter's reply arrives in
                // returnBind.
                mPresenter.bind(new GetBindMsgBean(mToken, etPhone.getText().toString(), validCode));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = etPhone.getText().toString();
        Log.e(TAG, "phone = " + phone);
        mPresenter.getCode(new GetCodeBean(mToken, phone));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnCode(MessageCode code) {
        Log.e(TAG, "code = " + code);

        String rspCode = code.getRspCode();
        String rspMsg = code.getRspMsg();

        // 200 means the code was sent: show the server message and start the countdown. 202
        // reports an already bound phone and sets isGetCode again. Any other code changes nothing,
        // so isGetCode stays false until the phone field is edited.
        if (rspCode.equals("200")) {
            ToastUtil.showShort(rspMsg);
            startCountDown();
        } else if (rspCode.equals("202")) {
            ToastUtil.showShort("您已经绑定过手机");
            isGetCode = true;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Cancels an earlier timer first, so only one countdown writes to the button.
        if (countTimer != null) {
            countTimer.cancel();
        }
        countTimer = new CountDownTimer(brewTime * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e(TAG, "minutes = " + millisUntilFinished);
                // btCode can be null once the binding is cleared. The label shows whole seconds:
                // 45300 ms left gives 45.
                if (btCode != null) {
                    long second = millisUntilFinished / 1000;
                    btCode.setText(String.valueOf(second) + "秒后重发");
                }
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "onFinish");
                // Restores the button and the flag so a new code can be requested.
                btCode.setEnabled(true);
                isGetCode = true;
                btCode.setText("获取验证码");
            }
        };
        countTimer.start();
        // Disabled once the timer starts; onFinish re-enables it.
        btCode.setEnabled(false);
    }

    @Override
    public void returnBind(BindResult bind) {
        Log.e(TAG, "bind = " + bind);

        // On 200 the screen closes after showing the message; otherwise the message is shown and
        // the user can try again.
        if (bind.getRspCode().equals("200")) {
            ToastUtil.showShort(bind.getRspMsg());
            finish();
        } else {
            ToastUtil.showShort(bind.getRspMsg());
        }
    }

    @Override
    public void returnIsBind(IsBind isBind) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer touch this activity's views after it is destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }
}
