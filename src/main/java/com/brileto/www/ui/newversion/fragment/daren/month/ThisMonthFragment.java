/*
 * Shows the current month's talent ranking as up to four rows, one per data section, and opens a
 * dialog or another screen when a row's button is tapped. initView reads the saved token and asks
 * the presenter for data. The presenter later calls returnTalentThisMonth, which fills or hides
 * each row. View fields are bound in onCreateView and released in onDestroyView, so they are only
 * usable between those two calls, and the result callback has to arrive while they are bound.
 */
package com.brileto.www.ui.newversion.fragment.daren.month;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.bean.TalentShowMonth;
import com.brileto.www.ui.feature.outsideread.OutsideReadActivity;
import com.brileto.www.ui.feature.readtask.ReadTaskActivity;
import com.brileto.www.ui.newversion.fragment.daren.dialog.BeyondDialog;
import com.brileto.www.ui.newversion.fragment.daren.dialog.StickDialog;
import com.brileto.www.utils.SPUtils;

public class ThisMonthFragment extends BaseFragment<ThisMonthPresenter, ThisMonthModel> implements ThisMonthContract.View {
    private static final String TAG = "ThisMonthFragment";
    @BindView(R.id.tv_rank1)
    TextView tvRank1;
    @BindView(R.id.tv_rank2)
    TextView tvRank2;
    @BindView(R.id.tv_rank3)
    TextView tvRank3;
    @BindView(R.id.tv_rank4)
    TextView tvRank4;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_content4)
    TextView tvContent4;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    @BindView(R.id.rl_02)
    RelativeLayout rl02;
    @BindView(R.id.rl_03)
    RelativeLayout rl03;
    @BindView(R.id.rl_04)
    RelativeLayout rl04;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_beyond)
    TextView tvBeyond;
    @BindView(R.id.tv_stick)
    TextView tvStick;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_action)
    TextView tvAction;
    /**
     * Login token read from shared preferences under the key "TOKEN" and passed to the data
     * request.
     */
    private String mToken;
    private Unbinder mUnbinder;
    /**
     * Prompt text from the aidou section of the last result; it keeps its previous value when a
     * later result lacks that section.
     */
    String aidouContent;
    /**
     * Prompt text from the supportOther section; like aidouContent, it is not reset when the
     * section is missing.
     */
    String supportContent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_thismonth;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this fragment as its View and to the model, so results come back
        // through returnTalentThisMonth.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The token is read first because getData sends it with the request.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        //获取达人排行本月数据
        getData();
    }

    //获取达人排行本月Json数据的方法
    private void getData() {
        mPresenter.getTalentThisMonth(mToken);
    }

    @Override
    public void returnTalentThisMonth(TalentShowMonth talentShowMonth) {
        Log.e(TAG, "达人榜本月数据——talentShowMonth = " + talentShowMonth);
        // Each of the four sections follows the same rule. A null section hides its row with GONE,
        // so the row takes no space. A present section shows the row and fills in rank and
        // content. The button label is replaced only when mark is exactly "1"; for example, mark
        // "0" keeps the button's current text.
        if (talentShowMonth.data.aidou != null) {
            rl01.setVisibility(View.VISIBLE);
            tvRank1.setText(talentShowMonth.data.aidou.rank);
            tvContent1.setText(talentShowMonth.data.aidou.content);
            aidouContent = talentShowMonth.data.aidou.promptContent;
            if (talentShowMonth.data.aidou.mark.equals("1")) {
                tvBeyond.setText(talentShowMonth.data.aidou.btnName);
            }
        } else {
            rl01.setVisibility(View.GONE);
        }
        // The login section drives row two and, when marked, the stick button's label.
        if (talentShowMonth.data.login != null) {
            rl02.setVisibility(View.VISIBLE);
            tvRank2.setText(talentShowMonth.data.login.rank);
            tvContent2.setText(talentShowMonth.data.login.content);
            if (talentShowMonth.data.login.mark.equals("1")) {
                tvStick.setText(talentShowMonth.data.login.btnName);
            }
        } else {
            rl02.setVisibility(View.GONE);
        }
        // The reading-register section drives row three and the register button.
        if (talentShowMonth.data.readingRegister != null) {
            rl03.setVisibility(View.VISIBLE);
            tvRank3.setText(talentShowMonth.data.readingRegister.rank);
            tvContent3.setText(talentShowMonth.data.readingRegister.content);
            if (talentShowMonth.data.readingRegister.mark.equals("1")) {
                tvRegister.setText(talentShowMonth.data.readingRegister.btnName);
            }
        } else {
            rl03.setVisibility(View.GONE);
        }
        // The support section drives row four, the action button label and supportContent.
        if (talentShowMonth.data.supportOther != null) {
            rl04.setVisibility(View.VISIBLE);
            tvRank4.setText(talentShowMonth.data.supportOther.rank);
            tvContent4.setText(talentShowMonth.data.supportOther.content);
            supportContent = talentShowMonth.data.supportOther.promptContent;
            if (talentShowMonth.data.supportOther.mark.equals("1")) {
                tvAction.setText(talentShowMonth.data.supportOther.btnName);
            }
        } else {
            rl04.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, and the binding must wrap that same view so the
        // @BindView fields point into it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear these view references.
        mUnbinder = ButterKnife.bind(this,view);
        return view;
    }

    /**
     * The loading and error hooks do nothing here, so the presenter's stopLoading calls have no
     * visible effect.
     */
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
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views and click listeners; a second unbind on the same
        // binding throws IllegalStateException.
        mUnbinder.unbind();
    }


    /**
     * All four row buttons share this handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.tv_beyond, R.id.tv_stick, R.id.tv_register, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beyond:
                // A new dialog is built on every tap, using its layout and the id of the view that
                // closes it.
                final BeyondDialog beyondDialog = new BeyondDialog(getActivity(), R.layout.dialog_beyond, R.id.iv_cover);
                beyondDialog.setListener(new BeyondDialog.OnItemClickListener() {
                    @Override
                    public void OnItemClick(BeyondDialog dialog, View view) {
                        switch (view.getId()) {
                            // Only a tap on iv_cover dismisses the dialog; other views reported by
                            // the dialog are ignored.
                            case R.id.iv_cover:
                                beyondDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                beyondDialog.show();
                break;
            case R.id.tv_stick:
                // Follows the same pattern as the beyond dialog, with the stick layout.
                final StickDialog stickDialog = new StickDialog(getActivity(), R.layout.dialog_stick, R.id.iv_cover);
                stickDialog.setListener(new StickDialog.OnItemClickListener() {
                    @Override
                    public void OnItemClick(StickDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_cover:
                                stickDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                stickDialog.show();
                break;
            case R.id.tv_register:
                // The register and action buttons open other screens through the base fragment's
                // startActivity(Class) instead of a dialog.
                startActivity(ReadTaskActivity.class);
                break;
            case R.id.tv_action:
                startActivity(OutsideReadActivity.class);
                break;
            default:
                break;
        }
    }
}
