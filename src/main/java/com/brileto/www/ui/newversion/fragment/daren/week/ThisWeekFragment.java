/*
 * Shows up to four cards filled from one TalentShowWeek response. initView reads the stored token
 * and asks the presenter to load data, and the presenter later calls returnTalentThisWeek, which
 * shows or hides each card and fills its texts. onCreateView binds the view fields through
 * ButterKnife, which uses ThisWeekFragment_ViewBinding, and onDestroyView unbinds them. That
 * binding also sends clicks on four buttons to onViewClicked, which opens a dialog or starts an
 * activity.
 */
package com.brileto.www.ui.newversion.fragment.daren.week;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.bean.TalentShowWeek;
import com.brileto.www.ui.feature.outsideread.OutsideReadActivity;
import com.brileto.www.ui.feature.readtask.ReadTaskActivity;
import com.brileto.www.ui.newversion.fragment.daren.dialog.BeyondDialog;
import com.brileto.www.ui.newversion.fragment.daren.dialog.StickDialog;
import com.brileto.www.utils.SPUtils;

public class ThisWeekFragment extends BaseFragment<ThisWeekPresenter,ThisWeekModel> implements ThisWeekContract.View{
    private static final String TAG = "ThisWeekFragment";

    /**
     * These fields are package-private so that ThisWeekFragment_ViewBinding can write them in
     * onCreateView. They are null before binding and again after onDestroyView.
     */
    RelativeLayout rl01;
    RelativeLayout rl02;
    RelativeLayout rl03;
    RelativeLayout rl04;

    TextView tvName1;
    TextView tvName2;
    TextView tvName3;
    TextView tvName4;

    TextView tvRank1;
    TextView tvRank2;
    TextView tvRank3;
    TextView tvRank4;

    TextView tvContent1;
    TextView tvContent2;
    TextView tvContent3;
    TextView tvContent4;

    TextView tvBeyond;
    TextView tvStick;
    TextView tvRegister;
    TextView tvAction;

    private String mToken;

    private Unbinder mUnbinder;

    /**
     * Each holds the promptContent of the latest response. It is overwritten only when the
     * matching entry is present, so otherwise it keeps the value from an earlier response.
     */
    String aidouContent, supportContent;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_thisweek;
    }

    @Override
    public void initPresenter() {
        // setVM gives the presenter this fragment as its view and mModel as its model.
        // getTalentThisWeek in the presenter uses both, so this must run before getData.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        Log.e(TAG,"ThisWeekFragment_initView");
        mToken = SPUtils.getSharedStringData(getActivity(),"TOKEN");
        // The request starts every time initView runs, and the result arrives later through
        // returnTalentThisWeek.
        getData();
    }

    private void getData() {
        mPresenter.getTalentThisWeek(mToken);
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
    public void returnTalentThisWeek(TalentShowWeek talentShowWeek) {
        Log.e(TAG,"达人榜本周数据——talentShowWeek = " + talentShowWeek);
        // When the response is null, every card keeps its current visibility and text.
        if (talentShowWeek != null){
            // Each of the four entries drives one card. A present entry makes its card VISIBLE,
            // sets the background and fills rank and content, and an absent entry sets the card to
            // GONE. The backgrounds alternate daren_1, daren_2, daren_1, daren_2 from the first
            // card to the fourth.
            if (talentShowWeek.data.aidou != null){
                rl01.setVisibility(View.VISIBLE);
                rl01.setBackgroundResource(R.color.daren_1);
                aidouContent = talentShowWeek.data.aidou.promptContent;
                tvRank1.setText(talentShowWeek.data.aidou.rank);
                tvContent1.setText(talentShowWeek.data.aidou.content);
                // The button text is replaced only when mark is "1". For any other mark the button
                // keeps its current text, whether that comes from the layout or from an earlier
                // response.
                if (talentShowWeek.data.aidou.mark.equals("1")){
                    tvBeyond.setText(talentShowWeek.data.aidou.btnName);
                }
            }else {
                rl01.setVisibility(View.GONE);
            }
            if (talentShowWeek.data.login != null){
                Log.e(TAG,"talentShowWeek.data.login = " + talentShowWeek.data.login);
                rl02.setVisibility(View.VISIBLE);
                rl02.setBackgroundResource(R.color.daren_2);
                tvRank2.setText(talentShowWeek.data.login.rank);
                tvContent2.setText(talentShowWeek.data.login.content);

                if (talentShowWeek.data.login.mark.equals("1")){
                    tvStick.setText(talentShowWeek.data.login.btnName);
                }
            }else {
                rl02.setVisibility(View.GONE);
            }
            if (talentShowWeek.data.readingRegister != null){
                rl03.setVisibility(View.VISIBLE);
                rl03.setBackgroundResource(R.color.daren_1);
                tvRank3.setText(talentShowWeek.data.readingRegister.rank);
                tvContent3.setText(talentShowWeek.data.readingRegister.content);

                if (talentShowWeek.data.readingRegister.mark.equals("1")){
                    tvRegister.setText(talentShowWeek.data.readingRegister.btnName);
                }
            }else {
                rl03.setVisibility(View.GONE);
            }
            if (talentShowWeek.data.supportOther != null){
                rl04.setVisibility(View.VISIBLE);
                rl04.setBackgroundResource(R.color.daren_2);
                tvRank4.setText(talentShowWeek.data.supportOther.rank);
                tvContent4.setText(talentShowWeek.data.supportOther.content);
                supportContent = talentShowWeek.data.supportOther.promptContent;
                if (talentShowWeek.data.supportOther.mark.equals("1")){
                    tvAction.setText(talentShowWeek.data.supportOther.btnName);
                }
            }else {
                rl04.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the root view returned by super.onCreateView, and the Unbinder is kept
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound field and click listener. Calling it a second time throws
        // IllegalStateException, so it must run exactly once per bind.
        mUnbinder.unbind();
    }

    /**
     * The binding class calls this for clicks on tv_beyond, tv_stick, tv_register and tv_action.
     * Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beyond:
                // A new dialog is built on each click. Its listener dismisses it only when the
                // clicked view is iv_cover.
                BeyondDialog beyondDialog = new BeyondDialog(getActivity(), R.layout.dialog_beyond, R.id.iv_cover);
                beyondDialog.setListener(new BeyondDialog.OnItemClickListener() {
                    @Override
                    public void OnItemClick(BeyondDialog myDialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_cover:
                                beyondDialog.dismiss();
                                break;
                        }
                    }
                });
                beyondDialog.show();
                break;
            case R.id.tv_stick:
                StickDialog stickDialog = new StickDialog(getActivity(), R.layout.dialog_stick, R.id.iv_cover);
                stickDialog.setListener(new StickDialog.OnItemClickListener() {
                    @Override
                    public void OnItemClick(StickDialog myDialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_cover:
                                stickDialog.dismiss();
                                break;
                        }
                    }
                });
                stickDialog.show();
                break;
            case R.id.tv_register:
                // tv_register opens ReadTaskActivity and tv_action opens OutsideReadActivity, and
                // neither passes extras.
                startActivity(ReadTaskActivity.class);
                break;
            case R.id.tv_action:
                startActivity(OutsideReadActivity.class);
                break;
        }
    }
}
