/*
 * Drives the user's "mine" screen: it shows whether the account is bound to a phone and opens the
 * profile, reading zone, settings, binding, ticket and order screens. In initView and in every
 * onResume, it reads the stored token and asks the presenter whether the account is bound. The
 * presenter answers through returnIsBind, which updates tvBind and caches isTrue and phoneNum.
 * onViewClicked later uses that cache to pick between the bind and change-bind screens. View
 * fields are filled when onCreateView binds the view and are cleared in onDestroyView. The
 * eye-care row toggles a process-wide static flag in SPUtils.
 */
package com.brileto.www.ui.feature.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.bean.BindResult;
import com.brileto.www.bean.IsBind;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.ui.feature.mine.PersonInfoActivity;
import com.brileto.www.ui.feature.mine.ReadZoneActivity;
import com.brileto.www.ui.feature.mine.bind.BindActivity;
import com.brileto.www.ui.feature.mine.bind.BindContract;
import com.brileto.www.ui.feature.mine.bind.BindModel;
import com.brileto.www.ui.feature.mine.bind.BindPresenter;
import com.brileto.www.ui.feature.mine.changebind.ChangeBindActivity;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderActivityNew;
import com.brileto.www.ui.feature.mine.setting.SettingActivity;
import com.brileto.www.ui.feature.mine.ticketrecord.TicketRecordActivity;
import com.brileto.www.utils.EyeCareUtil;
import com.brileto.www.utils.SPUtils;

/**
 * description :我的界面
 */
public class MineFragment extends BaseFragment<BindPresenter, BindModel> implements BindContract.View {

    private static final String TAG = "MineActivity";
    LinearLayout ll_person_info;
    LinearLayout ll_person_zone;
    LinearLayout ll_setting;
    LinearLayout llAssociateParent;
    LinearLayout llTicketRecord;
    LinearLayout ll_myorder;
    LinearLayout llEyeSetting;
    TextView tvParentPhone;
    TextView tvBind;
    private String mToken;
    private Unbinder unbinder;
    /**
     * Holds the raw bind flag from the latest returnIsBind. It is null until the first response
     * arrives, and onViewClicked treats null as not bound.
     */
    String isTrue;
    /**
     * Set only when the account is bound, and passed on to ChangeBindActivity.
     */
    String phoneNum;

    @Override
    public void initPresenter() {
        // Connects this fragment, as BindContract.View, and the model to the presenter, so the
        // isBind result can reach returnIsBind.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String action) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The token is read only here and is reused by onResume, so a token stored later is not
        // picked up until initView runs again.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        mPresenter.isBind(mToken);
    }

    // Writes the default eye-care filter values to the preferences
    private void initEyeCare() {
        // Mode 0 is Context.MODE_PRIVATE. apply writes to disk in the background, while readers of
        // the same preferences see the new values at once.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("myPreference", 0).edit();
        editor.putInt("alpha", 100);
        editor.putInt("red", 100);
        editor.putInt("blue", 30);
        editor.putInt("green", 100);
        editor.apply();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView. A second unbind on it throws IllegalStateException, so
        // this must run once per created view.
        unbinder.unbind();
    }

    @Override
    public void returnIsBind(IsBind isBind) {
        Log.e(TAG, "isBind = "+isBind);
        // Only the exact string "true" counts as bound; any other value, including null, takes the
        // unbound branch.
        isTrue = isBind.getData().getIsBind();
        if ("true".equals(isTrue)){
            phoneNum = isBind.getData().getPhoneNum();
            tvBind.setText(phoneNum);
            tvParentPhone.setText("");
        }else {
            // The unbound branch leaves phoneNum and tvParentPhone as they were, so a previously
            // cached number stays until the next bound response.
            tvBind.setText("未绑定");
        }
    }

    @Override
    public void returnBind(BindResult bindResult) {

    }

    @Override
    public void returnCode(MessageCode messageCode) {

    }

    /**
     * Called by the listeners set in MineFragment_ViewBinding. Dispatch is purely by view id, and
     * ids without a case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_person_info:
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.ll_person_zone:
                startActivity(ReadZoneActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_associate_parent:
                // Routes on the flag cached by the latest returnIsBind, so a tap made before the
                // first response opens BindActivity.
                if ("true".equals(isTrue)){
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneNum",phoneNum);
                    startActivity(ChangeBindActivity.class,bundle);
                }else {
                    startActivity(BindActivity.class);
                }

                break;
            case R.id.ll_ticket_record:
                startActivity(TicketRecordActivity.class);
                break;
            case R.id.ll_myorder:
                startActivity(MyOrderActivityNew.class);
                break;
            case R.id.ll_eye_setting:
                // SPUtils.isEyeCare is static and shared across the process. This branch turns the
                // filter off: it closes the shared EyeCareUtil dialog if it is showing, sets blue
                // to 100 and stores that value.
                if (SPUtils.isEyeCare) {
                    if (EyeCareUtil.dialog != null && EyeCareUtil.dialog.isShowing()) {
                        EyeCareUtil.dialog.dismiss();
                    }
                    SPUtils.isEyeCare = false;
                    SPUtils.blue =100;
                    SPUtils.setSharedIntData(getActivity(), "blue",SPUtils.blue);

                } else {
                    EyeCareUtil.openAlerterWindow(getActivity());
                    // The flag is set only after openAlerterWindow returns, so if that call
                    // throws, the flag stays false.
                    SPUtils.isEyeCare = true;
                }
               break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the bind state on every resume, so tvBind reflects changes made on the bind
        // or change-bind screens.
        mPresenter.isBind(mToken);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind finds MineFragment_ViewBinding from this class's name and runs it on
        // view. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
