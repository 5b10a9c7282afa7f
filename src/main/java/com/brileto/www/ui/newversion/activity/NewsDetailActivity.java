/*
 * Shows one news item's web page, with its URL from the educationNewsInfoUrl extra, under the
 * fixed header 资讯详情. initView enables JavaScript and installs a client that keeps links inside the
 * WebView. The back key walks that history, and onDestroy detaches and destroys the WebView before
 * the activity's own teardown.
 */
package com.brileto.www.ui.newversion.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

/**
 * 资讯详情：新闻列表一条的网页（extra "educationNewsInfoUrl"）
 */
public class NewsDetailActivity extends BaseActivity {

    TextView tvTitle;
    WebView webView;
    LinearLayout llContainer;
    ImageView ivBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newsdetail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("资讯详情");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this view, building
                // the history used by onKeyDown.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("educationNewsInfoUrl"));
    }

    /**
     * Closes the screen without touching the WebView; its cleanup happens in onDestroy.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // 先把 WebView 从容器中取下再销毁
        llContainer.removeView(webView);
        // Runs after removal from llContainer and before super.onDestroy, so the view is out of
        // the layout when its resources are released.
        webView.destroy();
        super.onDestroy();
    }
}
