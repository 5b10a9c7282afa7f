/*
 * The profile screen asks the presenter, at startup and on every resume, whether the account is
 * bound to a parent phone. returnIsBind stores the bound flag and phone number and updates the
 * labels. The associate row reads that stored state to open either the change-binding screen, with
 * the phone number, or the binding screen. The other rows close the screen or open the person
 * info, read zone, settings or ticket record screens. The contract's code and bind callbacks are
 * left empty.
 */
package com.brileto.www.ui.feature.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.IsBind;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.ui.feature.mine.bind.BindActivity;
import com.brileto.www.ui.feature.mine.bind.BindContract;
import com.brileto.www.ui.feature.mine.bind.BindModel;
import com.brileto.www.ui.feature.mine.bind.BindPresenter;
import com.brileto.www.ui.feature.mine.changebind.ChangeBindActivity;
import com.brileto.www.ui.feature.mine.setting.SettingActivity;
import com.brileto.www.ui.feature.mine.ticketrecord.TicketRecordActivity;
import com.brileto.www.utils.SPUtils;

public class MineActivity extends BaseActivity<BindPresenter, BindModel> implements BindContract.View{
    private static final String TAG ="MineActivity" ;
    @BindView(R.id.toolbar)
    ImageView mToolbar;
    @BindView(R.id.ll_person_info)
    LinearLayout ll_person_info;
    @BindView(R.id.ll_person_zone)
    LinearLayout ll_person_zone;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    //绑定
    @BindView(R.id.ll_associate_parent)
    LinearLayout llAssociateParent;
    //绑定手机号
    @BindView(R.id.tv_bind)
    TextView tvBind;
    //家长手机号
    @BindView(R.id.tv_parent_phone)
    TextView tvParentPhone;
    @BindView(R.id.ll_ticket_record)
    LinearLayout llTicketRecord;
    /**
     * phoneNum and isTrue are set only by returnIsBind, and both stay null until the first binding
     * reply arrives.
     */
    String phoneNum;
    String isTrue;
    String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // The token is read once and reused for the query made on every resume.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        mPresenter.isBind(mToken);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on each resume refreshes the binding labels after the user returns from the
        // binding or change-binding screen.
        mPresenter.isBind(mToken);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and returnIsBind writes to tvBind and
        // tvParentPhone.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnCode(MessageCode code) {

    }

    @Override
    public void returnBind(BindResult bindResult) {

    }

    @OnClick({R.id.toolbar, R.id.ll_person_info, R.id.ll_person_zone,R.id.ll_associate_parent,R.id.ll_setting,R.id.ll_ticket_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar:
                finish();
                break;
            case R.id.ll_associate_parent:
                //判断是否绑定
                if ("true".equals(isTrue)){
                    //跳转到修改家长号的界面
                    Bundle bundle=new Bundle();
                    bundle.putString("phoneNum",phoneNum);
                    startActivity(ChangeBindActivity.class,bundle);
                }else{
                    //跳转到绑定的界面
                    startActivity(BindActivity.class);
                }

                break;
            case R.id.ll_person_info:
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.ll_person_zone:
                startActivity(ReadZoneActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_ticket_record:
                //跳转到小票界面
                startActivity(TicketRecordActivity.class);
            // The ticket record case has no break and falls through here, but default only breaks,
            // so the result is the same.
            default:
                break;
        }
    }

    @Override
    public void returnIsBind(IsBind isBind) {
        Log.e(TAG, "isBind = "+isBind);
        //判断数据
        isTrue = isBind.getData().getIsBind();
        // This comparison calls equals on isTrue itself, so it needs getIsBind to return a
        // non-null string.
        if (isTrue.equals("true")){
            phoneNum = isBind.getData().getPhoneNum();
            tvBind.setText(phoneNum);
            // When the account is bound, the phone number goes into tvBind and the parent phone
            // label is cleared.
            tvParentPhone.setText("");
        }else {
            // When the account is not bound, only tvBind changes, and tvParentPhone keeps whatever
            // text it already had.
            tvBind.setText("未绑定");
        }

    }
}
