/*
 * Shows a fixed help-center web page inside a WebView bound by ButterKnife, and keeps all
 * navigation inside that WebView. initView wires the toolbar back arrow and turns on JavaScript,
 * file access and zoom controls. It then loads the page and installs a client that opens followed
 * links in place. The toolbar arrow and the hardware back key both step back through the WebView
 * history first, and leave the activity only when there is no earlier page.
 */
package com.brileto.www.ui.feature.mine.setting;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.wv_help_center)
    WebView wv_help_center;
    @Override
    public int getLayoutId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // The arrow walks back through pages opened inside the WebView before it closes the
        // screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv_help_center.canGoBack()) {
                    wv_help_center.goBack();//返回上一页面
                } else {
                    finish();
                }
            }
        });

        WebSettings settings = wv_help_center.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        wv_help_center.loadUrl("https://reading-app.example/ldjy-student/questions/1/index");
        //设置不用系统浏览器打开,直接显示在当前Webview
        wv_help_center.setWebViewClient(new WebViewClient(){
            // Loading the URL into the same view and returning true keeps every followed link
            // inside this WebView instead of handing it to the system.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is history to go back to; otherwise the default
        // handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_help_center.canGoBack()) {
            wv_help_center.goBack();//返回上一页面
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
