/*
 * Shows one notice in a WebView. initView reads a path from the launching intent, appends it to a
 * fixed base address and loads the result. It keeps later links inside the same WebView, and the
 * toolbar image closes the screen. The back key steps back through the WebView history before it
 * falls back to the normal back handling.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

/**
 * @类名 MessageDetailActivity
 * @描述 公告通知详情页
 */

public class MessageDetailActivity extends BaseActivity {

    ImageView mToolbar;
    WebView wv_messagedetail;

    private String mMessageurl;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // With no such extra this is null, and the concatenation below then appends the text null
        // to the base address.
        mMessageurl = getIntent().getStringExtra("messageurl");
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置支持js
        WebSettings webSettings = wv_messagedetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);

        wv_messagedetail.loadUrl("https://school.example/student/" + mMessageurl);
        //覆写shouldOverrideUrlLoading实现内部显示网页
        wv_messagedetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_messagedetail.canGoBack()) {
            wv_messagedetail.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

}
