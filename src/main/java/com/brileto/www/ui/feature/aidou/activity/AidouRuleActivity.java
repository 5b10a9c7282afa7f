/*
 * Shows a rules page in a WebView, with a back icon that closes the screen. Links followed inside
 * the page open in the same WebView, and the back key steps back through the page history before
 * it leaves the activity.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

public class AidouRuleActivity extends BaseActivity {
    ImageView mToolbar;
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
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = wv_aidourule.getSettings();
        // JavaScript, file access and zoom controls are switched on before the page is loaded.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        wv_aidourule.loadUrl("https://school.example/student/integral/1/beanRule");
        wv_aidourule.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_aidourule.canGoBack()) {
            wv_aidourule.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        // With no page history left, the back key falls through to the default handling and closes
        // the activity.
        return super.onKeyDown(keyCode, event);
    }
}
