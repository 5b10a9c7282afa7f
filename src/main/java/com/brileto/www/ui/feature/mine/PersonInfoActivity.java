/*
 * Shows the signed-in user's profile from UserInfoRequest and lets the user change gender,
 * birthday and avatar. Gender and birthday changes go to the presenter, and a successful reply
 * triggers a fresh profile request, so the screen shows the server's values. An avatar change runs
 * through a popup, PersonInfoActivityPermissionsDispatcher and CameraActivity, and the profile is
 * reloaded when this activity receives a new intent.
 */
package com.brileto.www.ui.feature.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UpdateBirthBean;
import com.brileto.www.bean.UpdateGenderBean;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.contract.PersonInfoContract;
import com.brileto.www.ui.feature.camera.CameraActivity;
import com.brileto.www.ui.feature.loveread.model.PersonInfoModel;
import com.brileto.www.ui.feature.loveread.presenter.PersonInfoPresenter;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.SelectPicPopupWindow;

import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息：头像（拍照做模板头像）、姓名、学校班级、性别和生日（可修改）
 */
public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter, PersonInfoModel> implements PersonInfoContract.View {

    ImageView iv_back;
    LinearLayout ll_header;
    CircleImageView iv_header;
    TextView tv_name;
    TextView tv_loginNo;
    TextView tv_school;
    TextView tv_class;
    TextView tv_teacher;
    TextView tv_score;
    LinearLayout ll_gender;
    TextView tv_gender;
    LinearLayout ll_birthday;
    TextView tv_birthday;

    /**
     * Read in initView and used for every request on this page.
     */
    private String mToken;
    private SelectPicPopupWindow mPopupWindow;
    /**
     * These are the dialog's items, and the chosen string itself is sent as the gender.
     */
    private final String[] mGenders = {"男", "女"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls PersonInfoActivityPermissionsDispatcher instead of changeHeader directly.
                // The permission results below are forwarded to that dispatcher.
                PersonInfoActivityPermissionsDispatcher.changeHeaderWithCheck(PersonInfoActivity.this);
            }
        });
        ll_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setTitle("选择性别")
                        .setItems(mGenders, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped item, 0 or 1. For example, 1
                                // sends 女.
                                mPresenter.updateGenderRequest(new UpdateGenderBean(mToken, mGenders[which]));
                            }
                        })
                        .create().show();
            }
        });
        ll_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 以当前生日为初值，没有时从2010-01-01选起
                String[] ymd = tv_birthday.getText().toString().split("-");
                // Only a text that splits into three parts is parsed. Example: 2012-05-09 gives
                // year 2012, month 4 (DatePickerDialog months start at 0) and day 9.
                int year = ymd.length == 3 ? Integer.parseInt(ymd[0]) : 2010;
                int month = ymd.length == 3 ? Integer.parseInt(ymd[1]) - 1 : 0;
                int day = ymd.length == 3 ? Integer.parseInt(ymd[2]) : 1;
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {
                        // m is zero-based, so 1 is added back: 2012, 4, 9 is sent as 2012-05-09.
                        // Locale.CHINA keeps the digits ASCII.
                        mPresenter.updateBirthRequest(new UpdateBirthBean(mToken, String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d)));
                    }
                }, year, month, day).show();
            }
        });
        // The first load; returnUserInfo fills the views when the reply arrives.
        mPresenter.UserInfoRequest(mToken);
    }

    /**
     * 换头像后 ChooseHeaderActivity 回到这里（singleTask），重新读取个人信息
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPresenter.UserInfoRequest(mToken);
    }

    /**
     * 换头像：先选“拍照”
     */
    void changeHeader() {
        // This listener handles the take-photo choice. It closes the popup before the camera step
        // goes through the dispatcher.
        mPopupWindow = new SelectPicPopupWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                PersonInfoActivityPermissionsDispatcher.selectPicFromCameraWithCheck(PersonInfoActivity.this);
            }
        });
        // 头像只能由拍照做成模板头像，没有相册一项
        mPopupWindow.getContentView().findViewById(R.id.tv_local).setVisibility(View.GONE);
        mPopupWindow.showAtLocation(ll_header, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 拍照：三个模板各拍一张，再到 ChooseHeaderActivity 选定上传
     */
    void selectPicFromCamera() {
        // CameraActivity is started without a result request, so the change comes back through
        // onNewIntent rather than onActivityResult.
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.setAction("change");
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can act on the answers to the permission requests it made.
        PersonInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void returnUserInfo(UserInfoBean result) {
        // With no data part, the server's message is shown and the old values stay on screen.
        if (result.data == null) {
            ToastUitl.showShort(result.repMsg);
            return;
        }
        UserInfoBean.UserInfo info = result.data;
        tv_name.setText(info.userName);
        tv_loginNo.setText(info.loginNo);
        tv_school.setText(info.schoolName);
        tv_class.setText(info.clzName);
        tv_teacher.setText(info.teacherName);
        tv_score.setText(String.valueOf(info.experienceScore));
        tv_gender.setText(info.gender);
        // The birthday picker reads this text back and parses it only when splitting on '-' gives
        // three parts.
        tv_birthday.setText(info.birthday);
        // 头像存于服务器的文件库（/oss/ 下），imageUrl 是它的对象名
        ImageLoaderUtils.displayRound(mContext, iv_header,
                Uri.parse(getString(R.string.api_base_url)).buildUpon().path("/oss/" + info.imageUrl).toString());
    }

    @Override
    public void returnUpdateImgResult(BaseResponse result) {
    }

    @Override
    public void returnUpdateGenderResult(BaseResponse result) {
        // The server's message is shown either way, and only a successful change reloads the
        // profile.
        ToastUitl.showShort(result.rspMsg);
        if (result.success()) {
            mPresenter.UserInfoRequest(mToken);
        }
    }

    @Override
    public void returnUpdateBirthResult(BaseResponse result) {
        // As with gender, the birthday row is refreshed from the server rather than from the date
        // just picked.
        ToastUitl.showShort(result.rspMsg);
        if (result.success()) {
            mPresenter.UserInfoRequest(mToken);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Errors from the presenter appear as toasts, while the loading hooks do nothing.
        ToastUitl.showShort(msg);
    }
}
