/*
 * Shows an exchange introduction page in a WebView. The toolbar arrow and the Back key step back
 * through its history and close the screen only when no history is left.
 */
package com.brileto.www.ui.html5;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

/**
 * 爱豆兑换简介
 */

public class ExchangeBliefActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.wv_exchange)
    WebView wv_exchange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchangeblief;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same back rule as onKeyDown, so both controls behave alike.
                if (wv_exchange.canGoBack()) {
                    wv_exchange.goBack();
                }else {
                    finish();
                }
            }
        });

        // File access and zoom controls are enabled, while JavaScript is left at the WebView
        // default.
        WebSettings settings = wv_exchange.getSettings();
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        wv_exchange.loadUrl("https://app.example/student/integral/1/exchangeDetail");
        // Calling loadUrl and returning true keeps every followed link in this WebView.
        wv_exchange.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while history exists; otherwise the base class handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK&&wv_exchange.canGoBack()) {
            wv_exchange.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
