/*
 * Shows a fixed agreement page in a WebView, keeps every link it follows inside the same view, and
 * closes when the back icon is tapped.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;

import butterknife.BindView;
import butterknife.OnClick;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.wv_useragreement)
    WebView wv_useragreement;
    @BindView(R.id.tooeart_backbatton)
    ImageView mToolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_useragreement;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebSettings settings = wv_useragreement.getSettings();
        // Scripts and file access are turned on, and built-in zoom controls are enabled for the
        // page.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        //加载需要显示的网页
        wv_useragreement.loadUrl("https://www.app.example/protocol/1/registerProtocol");
        wv_useragreement.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @OnClick(R.id.tooeart_backbatton)
    public void onViewClicked() {
        finish();
    }
}
