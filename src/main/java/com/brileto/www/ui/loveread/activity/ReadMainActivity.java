/*
 * Hosts a two-page pager whose header tabs, v1/v2 views and time button follow the current page.
 * The pages are titled from mTitles. Tab clicks and swipes both restyle the header, and every page
 * change stops and releases any audio that MediaPlayUtil is playing. The time button is shown or
 * hidden by "show_choose" events. It opens a drop-down window that either launches date pickers or
 * posts a "query_data" event for other subscribers.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter;
import com.brileto.www.ui.loveread.fragment.ReadResultFragment;
import com.brileto.www.ui.loveread.fragment.WorkArrangeFragment;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.widget.ChooseWindow;
import com.brileto.www.widget.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class ReadMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_arrange)
    LinearLayout ll_arrange;
    @BindView(R.id.ll_read)
    LinearLayout ll_read;
    @BindView(R.id.tv_arrange)
    TextView tv_arrange;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * A new window is built on every tap of tv_choose_time. The window's query handler dismisses
     * it through this field, so the field is assigned before the window is shown.
     */
    private ChooseWindow mChooseWindow;

    /**
     * Titles are in pager order: index 0 pairs with the first fragment added in initView, and
     * index 1 with the second.
     */
    private final String[] mTitles = {"布置作业", "朗读成绩"};
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_readmain;
    }


    /**
     * Makes this activity the click handler for the four header views. onClick tells them apart by
     * view id, so any new clickable view also needs a case there.
     */
    @Override
    public void initPresenter() {
        ll_arrange.setOnClickListener(this);
        ll_read.setOnClickListener(this);
        tv_choose_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }



    @Override
    public void initView() {
        WorkArrangeFragment workArrangeFragment=new WorkArrangeFragment();
        ReadResultFragment readResultFragment=new ReadResultFragment();

        mFragments.add(workArrangeFragment);
        mFragments.add(readResultFragment);

        // The adapter takes fragments and titles as parallel lists, so mFragments and mTitles must
        // keep the same length and order.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles));

        vp.setAdapter(baseFragmentAdapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 切换页面时停止录音播放
                if (position == 0) {

                    // Playback is stopped and released only while something is playing, so an idle
                    // player is left untouched by a page switch.
                    if(MediaPlayUtil.getInstance().isPlaying()){
                        MediaPlayUtil.getInstance().stop();
                        MediaPlayUtil.getInstance().release();
                    }

                    // Page 0 styling puts the first tab in main_color and shows v1. v2 is set to
                    // INVISIBLE rather than GONE, so it keeps its space in the layout.
                    tv_arrange.setTextColor(getResources().getColor(R.color.main_color));
                    tv_read.setTextColor(getResources().getColor(R.color.text_normal));
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                } else if (position == 1) {

                    if(MediaPlayUtil.getInstance().isPlaying()){
                        MediaPlayUtil.getInstance().stop();
                        MediaPlayUtil.getInstance().release();
                    }

                    tv_arrange.setTextColor(getResources().getColor(R.color.text_normal));
                    tv_read.setTextColor(getResources().getColor(R.color.main_color));
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Subscribes to "show_choose" events: true shows the time button, and false removes it
        // from the layout with GONE.
        mRxManager.on("show_choose", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    tv_choose_time.setVisibility(View.VISIBLE);
                } else {
                    tv_choose_time.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Styles the header at once instead of waiting for onPageSelected. setCurrentItem then
            // moves the pager, and when the page actually changes, the page listener above also
            // runs and stops playback.
            case R.id.ll_arrange:
                tv_arrange.setTextColor(getResources().getColor(R.color.main_color));
                tv_read.setTextColor(getResources().getColor(R.color.text_normal));
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);

                vp.setCurrentItem(0);
                break;
            case R.id.ll_read:
                tv_arrange.setTextColor(getResources().getColor(R.color.text_normal));
                tv_read.setTextColor(getResources().getColor(R.color.main_color));
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);

                vp.setCurrentItem(1);

                break;
            case R.id.tv_choose_time:
                // Each tap creates a new window and listener. The listener switches on the id of
                // the view clicked inside the window.
                mChooseWindow = new ChooseWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {

                            case R.id.ll_choose_start: //开始时间
                                // The last argument selects which date is being set: 1 for the
                                // start time and 2 for the end time in the next case.
                                DatePickerDialog.showDialogForLoading(ReadMainActivity.this, true, 1);

                                break;

                            case R.id.ll_choose_end: //结束时间
                                DatePickerDialog.showDialogForLoading(ReadMainActivity.this, true, 2);

                                break;
                            case R.id.tv_query: //查询

                                // Posts a "query_data" event carrying true through the app-wide
                                // RxBus for whatever subscribes to it, then closes the window.
                                RxBus.getInstance().post("query_data", true);
                                mChooseWindow.dismiss();
                                break;
                        }
                    }
                });

                // Anchors the window directly below the top bar rl_top.
                mChooseWindow.showAsDropDown(rl_top);

                break;
        }
    }
}
