/*
 * A screen that only closes itself: initView makes the activity the click listener of toolbar, and
 * any click on it calls finish.
 */
package com.brileto.www.ui.newversion.activity;

import android.view.View;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

public class ForumActivity extends BaseActivity implements View.OnClickListener {

    ImageView toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forum;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolbar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
