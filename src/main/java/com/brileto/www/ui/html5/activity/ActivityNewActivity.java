/*
 * Shows the web page named by the "bannerUrl" extra in a WebView with JavaScript enabled. Links
 * open inside the same view. The back key steps through the page history before leaving the
 * screen. The text back button finishes the screen at once.
 */
package com.brileto.www.ui.html5.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

/**
 * 活动详情页: the home banner's web page, loaded from the extra "bannerUrl".
 */
public class ActivityNewActivity extends BaseActivity {

    TextView tv_back;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activitynew;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each link in this WebView; returning true tells the view the load has been
                // handled here.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("bannerUrl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only then does the key
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
