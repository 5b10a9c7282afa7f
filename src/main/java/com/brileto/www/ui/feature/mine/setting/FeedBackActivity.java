/*
 * Screen for sending feedback text together with a contact field that is never checked. initView
 * keeps submit disabled until the content field holds non-empty text. A click on submit builds a
 * FeedBackBean from the stored TOKEN, the content and the contact, and hands it to the presenter.
 * The answer arrives in returnFBresult, which shows the server message and closes the screen on
 * code "200".
 */
package com.brileto.www.ui.feature.mine.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.FeedBackBean;
import com.brileto.www.contract.FeedBackContract;
import com.brileto.www.ui.feature.loveread.model.FeedBackModel;
import com.brileto.www.ui.feature.loveread.presenter.FeedBackPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;

/*报错和反馈*/

public class FeedBackActivity extends BaseActivity<FeedBackPresenter,FeedBackModel> implements FeedBackContract.View{

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_contact)
    EditText et_contact;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from preferences at each click, and both texts are sent
                // untrimmed.
                mPresenter.fbRequest(new FeedBackBean(
                        SPUtils.getSharedStringData(mContext,"TOKEN"),
                        et_content.getText().toString(),
                        et_contact.getText().toString()));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submit starts disabled so an empty form cannot be sent. The watcher below is the only
        // code that turns it on.
        tv_submit.setEnabled(false);
        tv_submit.setClickable(false);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and switches color, enabled and clickable together.
                // Deleting all the text returns the button to light_white and disabled.
                if (!StringUtil.isEmpty(s.toString())) {
                    tv_submit.setTextColor(getResources().getColor(R.color.white));
                    tv_submit.setEnabled(true);
                    tv_submit.setClickable(true);
                } else {
                    tv_submit.setTextColor(getResources().getColor(R.color.light_white));
                    tv_submit.setEnabled(false);
                    tv_submit.setClickable(false);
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

    }

    @Override
    public void returnFBresult(BaseResponse<String> stringBaseResponse) {
        LogUtils.loge("反馈提交结果"+stringBaseResponse.toString());
        ToastUitl.showShort(stringBaseResponse.rspMsg);
        // Success here is rspCode "200". Any other code leaves the form open with the message
        // shown.
        if (stringBaseResponse.rspCode.equals("200")) {
            finish();
        }
    }
}
