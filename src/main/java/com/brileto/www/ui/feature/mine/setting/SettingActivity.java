/*
 * Runs a settings screen. initView attaches this activity as the click handler for each settings
 * row and fills the version and cache-size labels. onClick then picks the action by view id:
 * opening a sub-screen, asking Bugly for an upgrade check, or showing a confirmation dialog.
 * Clearing the cache happens on the device, while logout goes through the presenter, which answers
 * in returnLoginOutResult. The contract's loading and error callbacks are empty, so this screen
 * shows no progress or error text of its own.
 */
package com.brileto.www.ui.feature.mine.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ACache;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.contract.SettingContract;
import com.brileto.www.ui.feature.loveread.model.SettingModel;
import com.brileto.www.ui.feature.loveread.presenter.SettingPresenter;
import com.brileto.www.ui.feature.login.LoginActivity;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.tencent.bugly.beta.Beta;

/**
 * Settings screen. From here the user opens the sub-pages, checks for an upgrade, clears the cache
 * and logs out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements SettingContract.View, View.OnClickListener {

    /**
     * ButterKnife injects these views from the ids in the activity's content layout, so each id
     * here must exist in activity_setting.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_clear_cache)
    LinearLayout ll_clear_cache;
    @BindView(R.id.tv_cacheSize)
    TextView tv_cacheSize;
    @BindView(R.id.ll_login_out)
    LinearLayout ll_login_out;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_change_pwd)
    LinearLayout ll_change_pwd;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;
    @BindView(R.id.ll_version_update)
    LinearLayout ll_version_update;

    @Override
    public int getLayoutId() {
        // This layout has to contain every id bound above and every id handled in onClick.
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // This links the presenter to this view and to the model. A logout request made before
        // this call would have no view to report back to.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition needs API 21; older devices just finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Every row shares this activity as its listener, and onClick tells them apart by view id.
        // A row added here without a matching case in the switch does nothing when tapped.
        ll_feedback.setOnClickListener(this);
        ll_clear_cache.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_login_out.setOnClickListener(this);
        ll_change_pwd.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        // The version row shows the text returned by AppApplication.getName().
        tv_version.setText(AppApplication.getName());
        ll_version_update.setOnClickListener(this);
        // Reading the cache size may throw; the label then keeps its layout text.
        try {
            String totalCacheSize = ACache.getTotalCacheSize(mContext);
            tv_cacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so the logout request shows no progress indicator while it is pending.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Also empty: an error message passed in by the presenter is not shown to the user.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View view) {
        // The toolbar's navigation click has its own listener and never reaches this switch. Any
        // id without a case falls through with no effect.
        switch (view.getId()) {
            case R.id.ll_change_pwd://修改登录密码
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.ll_help://帮助中心
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.ll_feedback://问题反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_version_update://版本更新
                // Manual upgrade check through Bugly.
                Beta.checkUpgrade();
                break;
            case R.id.ll_clear_cache://清除缓存
                // Both confirmation dialogs use the same custom alert theme. Only the positive
                // button does any work; the negative button just dismisses the dialog.
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setMessage("确定要清除所有缓存吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ACache.clearAllCache(mContext);
                                // The label is set to "0MB" directly; the size is not read again
                                // after clearing.
                                tv_cacheSize.setText("0MB");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show();
                break;
            case R.id.ll_about://关于
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_login_out://退出登录
                // The dialog only confirms the choice. Local state stays as it is until the server
                // replies.
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setMessage("确定要退出登录吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Logout goes to the server with the stored token. Nothing changes
                                // locally until returnLoginOutResult sees success.
                                mPresenter.loginOutRequest(SPUtils.getSharedStringData(mContext, "TOKEN"));
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show();

                break;
        }
    }

    @Override
    public void returnLoginOutResult(BaseResponse<String> stringBaseResponse) {
        // The whole response is written to the log through its toString before the code is
        // checked.
        LogUtils.loge("注销结果" + stringBaseResponse.toString());
        // Only rspCode "200" counts as success. Any other response leaves the user on this screen
        // with no message shown.
        if (stringBaseResponse.rspCode.equals("200")) {
            // All activities are finished before LoginActivity starts, so Back cannot return to
            // the logged-in screens.
            AppManager.getAppManager().finishAllActivity();
            // mContext is used here even though every activity was just asked to finish.
            // startActivity still launches the login screen on top of the emptied stack.
            Intent intent = new Intent(mContext, LoginActivity.class);
            // The action string "setting" is the only extra data sent, and LoginActivity can read
            // it with getIntent().getAction() to tell that it was opened from here.
            intent.setAction("setting");
            startActivity(intent);
        }

    }
}
