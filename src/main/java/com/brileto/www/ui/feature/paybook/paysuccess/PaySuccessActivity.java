/*
 * Shows the payment-success page with no presenter and nothing set up in initView. onViewClicked
 * closes the screen from either the back arrow or the back button.
 */
package com.brileto.www.ui.feature.paybook.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {
    ImageView ivBack;
    Button btBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish; any other id does nothing.
            case R.id.iv_back:
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
