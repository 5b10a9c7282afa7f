/*
 * Shows the about screen. The toolbar's navigation button closes it, and tv_version shows the text
 * returned by AppApplication.getName(). It uses no presenter, so initPresenter is empty.
 */
package com.brileto.www.ui.feature.mine.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;

/**
 * 关于：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

    Toolbar mToolbar;
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_version.setText(AppApplication.getName());
    }
}
