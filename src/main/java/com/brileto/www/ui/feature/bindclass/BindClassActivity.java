/*
 * Screen where the user submits a grade and class to bind to, together with a stored token.
 * ButterKnife fills the view fields and routes clicks to onViewClicked. The submit click builds a
 * BindClassBean for the presenter, and the presenter's reply comes back through returnBindClass as
 * a toast.
 */
package com.brileto.www.ui.feature.bindclass;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BindClassBean;
import com.brileto.www.utils.SPUtils;

/**
 * 绑定班级
 */

public class BindClassActivity extends BaseActivity<BindClassPresenter, BindClassModel> implements BindClassContract.View {


    /**
     * These four view fields are filled by BindClassActivity_ViewBinding and are cleared again on
     * unbind.
     */
    TextView tvClass;
    TextView tvGrade;
    EditText etName;
    ImageView ivSubmit;
    /**
     * Read once in initView and reused for every submit.
     */
    String mToken;

    /**
     * The loading and error callbacks are empty, so the presenter's stopLoading calls have no
     * visible effect on this screen.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindclass;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; bindClassRequest relies on both being set.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns and does not truncate. It fires on every edit while the length
                // is over 10, so typing an 11th and then a 12th character shows the toast twice.
                if (s.length() > 10) {
                    Toast.makeText(mContext, "输入姓名不能超过10个字哦", Toast.LENGTH_SHORT).show();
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
        // Binds the views and click listeners through the generated binding; the fields stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_grade:
                Toast.makeText(mContext, "0", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_right_class:
                Toast.makeText(mContext, "1", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_submit:
                // Uses the current text of the grade and class labels, as displayed, with the
                // stored token.
                BindClassBean bindClassBean = new BindClassBean(mToken, tvGrade.getText().toString(), tvClass.getText().toString());
                mPresenter.bindClassRequest(bindClassBean);
                break;
        }
    }

    /**
     * 请求返回信息
     */
    @Override
    public void returnBindClass(BaseResponse response) {
        // Both branches show the server's rspMsg; success does not close the screen.
        if (response.success()) {
            Toast.makeText(mContext, response.rspMsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, response.rspMsg, Toast.LENGTH_SHORT).show();
        }
    }

}
