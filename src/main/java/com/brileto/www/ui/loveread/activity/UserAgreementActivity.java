/*
 * Displays the user agreement page in a WebView under a toolbar whose navigation button closes the
 * screen. Link clicks are loaded back into the same WebView.
 */
package com.brileto.www.ui.loveread.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;//标题
    @Bind(R.id.wv_useragreement)
    WebView wv_useragreement;//用户协议

    @Override
    public int getLayoutId() {
        return R.layout.activity_useragreement;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //初始化标题
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 21 and later finishAfterTransition lets any exit transition play before
                // closing; older versions simply finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    // Script, file access and built-in zoom are switched on before the page is loaded, so they
    // take effect from the first load.
    WebSettings wbSettings=wv_useragreement.getSettings();
        wbSettings.setJavaScriptEnabled(true);// 设置WebView启用JavaScript
        wbSettings.setAllowFileAccess(true);//设置WebView可以访问文件系统

        wbSettings.setBuiltInZoomControls(true);//设置WebView是否支持使用屏幕控制缩放比例
        wv_useragreement.loadUrl("https://app.example/student/protocol/1/registerProtocol");
        //覆写shouldOverrideUrlLoading实现内部显示网页
        wv_useragreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                // Returning true after loading the URL in the same view tells the WebView the
                // navigation has been handled here.
                return true;
            }
        });
    }
}
