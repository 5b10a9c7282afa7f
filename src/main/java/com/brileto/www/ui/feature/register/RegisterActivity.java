/*
 * Registration screen that collects a teacher phone, a student name and a parent phone. Text
 * watchers on all three fields enable the register button only while every field has text. A click
 * then checks both phone numbers against a pattern and sends a RegisterBean through
 * RegisterPresenter. The presenter answers through returnRegister, which closes the screen when
 * the response code is "200", or through returnRegisterFailure; both show a toast.
 */
package com.brileto.www.ui.feature.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.Register;
import com.brileto.www.bean.RegisterBean;
import com.brileto.www.utils.ToastUtil;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {

    private static final String TAG = "RegisterActivity";

    /**
     * Filled by the generated binding when ButterKnife.bind runs, and set to null again by unbind.
     */
    EditText etTeacherPhone;
    EditText etStudentName;
    EditText etParentPhone;
    Button btRegister;

    /**
     * Copies of the field text. initView stores trimmed values, and a register click overwrites
     * them with the untrimmed text it sends.
     */
    private String teacherPhone;
    private String studentName;
    private String parentPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its callbacks reach returnRegister and
        // returnRegisterFailure.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        teacherPhone = etTeacherPhone.getText().toString().trim();
        studentName = etStudentName.getText().toString().trim();
        parentPhone = etParentPhone.getText().toString().trim();
        // Each of the three watchers runs the same test from its own field's side: the changed
        // text s and the other two fields must all be non-empty. For example, clearing the student
        // name disables the button even if both phones are filled.
        etParentPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断edittext是否存在字数
                if (s.length() > 0 && etStudentName.getText().toString().length() > 0 && etTeacherPhone.getText().toString().length() > 0) {
                    //存在，则将按钮设置为可点击状态，同时将背景更换
                    btRegister.setEnabled(true);
                    btRegister.setClickable(true);
                    // The enabled state uses register_un_normal as its background, and the
                    // disabled branch below switches back to register_normal.
                    btRegister.setBackgroundResource(R.drawable.register_un_normal);
                } else {
                    //不存在，则将按钮设置为不可点击状态，并保持原先背景
                    btRegister.setEnabled(false);
                    btRegister.setClickable(false);
                    btRegister.setBackgroundResource(R.drawable.register_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etStudentName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断edittext是否存在字数
                if (s.length() > 0 && etTeacherPhone.getText().toString().length() > 0 && etParentPhone.getText().toString().length() > 0) {
                    //存在，则将按钮设置为可点击状态，同时将背景更换
                    btRegister.setEnabled(true);
                    btRegister.setClickable(true);
                    btRegister.setBackgroundResource(R.drawable.register_un_normal);
                } else {
                    //不存在，则将按钮设置为不可点击状态，并保持原先背景
                    btRegister.setEnabled(false);
                    btRegister.setClickable(false);
                    btRegister.setBackgroundResource(R.drawable.register_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTeacherPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断edittext是否存在字数
                if (s.length() > 0 && etStudentName.getText().toString().length() > 0 && etParentPhone.getText().toString().length() > 0) {
                    //存在，则将按钮设置为可点击状态，同时将背景更换
                    btRegister.setEnabled(true);
                    btRegister.setClickable(true);
                    btRegister.setBackgroundResource(R.drawable.register_un_normal);
                } else {
                    //不存在，则将按钮设置为不可点击状态，并保持原先背景
                    btRegister.setEnabled(false);
                    btRegister.setClickable(false);
                    btRegister.setBackgroundResource(R.drawable.register_normal);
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
        // Fills the view fields and installs the click handler through
        // RegisterActivity_ViewBinding. The fields above stay null until this runs.
        ButterKnife.bind(this);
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
    public void returnRegister(Register register) {
        Log.e(TAG, "注册信息 register = " + register);
        // Only a response code of exactly "200" counts as success and finishes the activity. Any
        // other code keeps the form open, and the server message is shown in both cases.
        if (register.getRspCode().equals("200")) {
            ToastUtil.showShort(register.getRspMsg());
            finish();
        } else {
            ToastUtil.showShort(register.getRspMsg());
        }
    }

    @Override
    public void returnRegisterFailure(String message) {
        Log.e(TAG, "message = " + message);
        // The failure message from the presenter is only logged; the user sees a fixed toast.
        ToastUtil.showShort("注册失败！");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_register:
                // matches requires the whole text to be 11 digits: a 1, then one of 3, 4, 5, 7 or
                // 8, then nine more digits. The text is not trimmed here, so a leading or trailing
                // space fails the check. The teacher phone is tested first, and either failure
                // shows the same toast.
                if (etTeacherPhone.getText().toString().matches("[1][34578]\\d{9}")) {
                    if (etParentPhone.getText().toString().matches("[1][34578]\\d{9}")) {
                        parentPhone = etParentPhone.getText().toString();
                        studentName = etStudentName.getText().toString();
                        teacherPhone = etTeacherPhone.getText().toString();
                        // Phones that passed the pattern cannot be empty, so this test only
                        // matters for the student name.
                        if (!TextUtils.isEmpty(parentPhone) && !TextUtils.isEmpty(studentName) && !TextUtils.isEmpty(teacherPhone)) {
                            Log.e(TAG,"teacherPhone = "+teacherPhone+", "+studentName+", "+parentPhone );
                            mPresenter.registerRequest(new RegisterBean(teacherPhone,studentName,parentPhone));
                        }
                    } else {
                        Toast.makeText(mContext, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            // The back arrow closes the screen without sending anything.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
