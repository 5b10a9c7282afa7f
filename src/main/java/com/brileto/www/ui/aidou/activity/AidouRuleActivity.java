/*
 * Shows a rules page inside a WebView. The toolbar's back arrow and the hardware Back key both
 * step back through the web history before closing the screen. initView sets up that navigation,
 * turns on the WebView settings, loads a fixed HTTPS address and keeps followed links inside the
 * same WebView.
 */
package com.brileto.www.ui.aidou.activity;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;

/**
 * 爱豆规则
 */

public class AidouRuleActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.wv_aidourule)
    WebView wv_aidourule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aidourule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wv_aidourule.canGoBack()) {
                    wv_aidourule.goBack();
                }else {
                    finish();
                }
            }
        });

        WebSettings settings = wv_aidourule.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        wv_aidourule.loadUrl("https://app.example/student/integral/1/beanRule");
        // Calling loadUrl and returning true means every followed link opens in this WebView
        // instead of an outside browser app.
        wv_aidourule.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while history exists; otherwise the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_aidourule.canGoBack()) {
            wv_aidourule.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
