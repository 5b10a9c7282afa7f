/*
 * Shows one message's page in a WebView, taking the page path from the messageurl intent extra and
 * appending it to a fixed base address. Settings, in-place link handling and back navigation work
 * as on the help-center screen. The toolbar arrow and the back key step through WebView history
 * before closing.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.wv_messagedetail)
    WebView wv_messagedetail;
    private String mMessageurl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // If the extra is absent this is null, and string concatenation then loads the base
        // address followed by the text null.
        mMessageurl = getIntent().getStringExtra("messageurl");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv_messagedetail.canGoBack()) {
                    wv_messagedetail.goBack();//返回上一页面
                } else {
                    finish();
                }
            }
        });

        WebSettings settings = wv_messagedetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        wv_messagedetail.loadUrl("https://reading-app.example/ldjy-student/" + mMessageurl);
        //设置不用系统浏览器打开,直接显示在当前Webview
        wv_messagedetail.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every followed link loads in this view, and returning true keeps the system from
                // opening it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise the default
        // handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_messagedetail.canGoBack()) {
            wv_messagedetail.goBack();//返回上一页面
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
