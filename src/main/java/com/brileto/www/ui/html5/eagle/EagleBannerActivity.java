/*
 * Shows a web page, whose address comes from the launching intent's linkUrl extra, in a WebView
 * with JavaScript and built-in zoom enabled. initView sets the back image to finish the activity,
 * then configures the WebView and installs its client before loading, so the first page already
 * uses them. The back key steps through the WebView's history first. ivBack and webView are the
 * fields that EagleBannerActivity_ViewBinding assigns.
 */
package com.brileto.www.ui.html5.eagle;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

/**
 * 雄鹰计划轮播图详情: the banner's page (extra linkUrl) in a WebView.
 */
public class EagleBannerActivity extends BaseActivity {
    ImageView ivBack;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eaglebanner;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link loads in this same WebView, and true marks the URL as
                // handled, so every page becomes a history entry for onKeyDown.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("linkUrl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists. Only on the first page does the key
        // reach super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
