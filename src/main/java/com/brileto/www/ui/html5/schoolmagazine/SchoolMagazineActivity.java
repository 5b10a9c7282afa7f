/*
 * Displays a page in a WebView with JavaScript on, taking its address from the shareUrl extra and
 * optionally replacing the header with the shareTitle extra. initView wires the back text to
 * finish, sets the title, installs the WebView client and then loads the URL. Pressing back walks
 * the WebView history before falling through to super.onKeyDown.
 */
package com.brileto.www.ui.html5.schoolmagazine;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

/**
 * 校刊: the campus magazine page, loaded from the extra "shareUrl" under the title "shareTitle".
 */
public class SchoolMagazineActivity extends BaseActivity {

    TextView tv_back;
    TextView tv_title;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schoolmagazine;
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
        // The title stays the layout's "校刊" until the home tab has the magazine's title.
        String title = getIntent().getStringExtra("shareTitle");
        if (title != null) {
            tv_title.setText(title);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every followed link in this view, so each one adds a history entry that
                // onKeyDown can step back through.
                view.loadUrl(url);
                return true;
            }
        });
        // With no shareUrl extra, getStringExtra returns null, and that null is what loadUrl
        // receives.
        webView.loadUrl(getIntent().getStringExtra("shareUrl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the WebView is on its first page does the key pass to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
