/*
 * Shows a two-page pager, personal results at index 0 and class results at index 1, switched
 * either by its two tab labels or by swiping. A label tap restyles both labels and moves the
 * pager. A page change reaches onPageSelected, which restyles the labels, stops and releases the
 * shared media player if it is playing, and posts "show_choose" on the RxBus: false for page 0,
 * true for page 1. initView relies on the bound views, so it must run after view binding.
 */
package com.brileto.www.ui.loveread.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter1;
import com.brileto.www.ui.feature.loveread.fragment.ClassResultFragment;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.widget.ChildViewPager;

import java.util.ArrayList;

public class ReadResultFragment extends BaseFragment implements View.OnClickListener{
    /**
     * List order fixes pager positions: index 0 is the personal page, index 1 the class page,
     * matching the branches in onPageSelected and onClick.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_latest)
    TextView tv_latest;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.vp_detail)
    ChildViewPager mViewPager;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readresult;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected void initView() {
        tv_latest.setOnClickListener(this);
        tv_hot.setOnClickListener(this);
        // The list is a field that outlives the view, so it is emptied first; otherwise a second
        // initView would append two more pages.
        fragments.clear();
        PersonalResultFragment personalResultFragment = new PersonalResultFragment();
        ClassResultFragment classResultFragment = new ClassResultFragment();
        fragments.add(personalResultFragment);
        fragments.add(classResultFragment);
        // The child fragment manager is used so the two pages are nested inside this fragment
        // rather than in the activity.
        BaseFragmentAdapter1 baseFragmentAdapter1 = new BaseFragmentAdapter1(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(baseFragmentAdapter1);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {//个人
                    tv_latest.setBackgroundResource(R.drawable.shape_news_detail);
                    tv_latest.setTextColor(getResources().getColor(R.color.main_color));
                    tv_hot.setBackgroundDrawable(null);
                    tv_hot.setTextColor(getResources().getColor(R.color.gray_1));
                    // Audio is stopped and then released only when it is playing; a paused player
                    // is left untouched.
                    if (MediaPlayUtil.getInstance().isPlaying()) {
                        MediaPlayUtil.getInstance().stop();
                        MediaPlayUtil.getInstance().release();
                    }
                    // Subscribers to "show_choose" receive false on the personal page and true on
                    // the class page.
                    RxBus.getInstance().post("show_choose", false);
                } else if (position == 1) {//班级
                    if (MediaPlayUtil.getInstance().isPlaying()) {
                        MediaPlayUtil.getInstance().stop();
                        MediaPlayUtil.getInstance().release();
                    }
                        tv_hot.setBackgroundResource(R.drawable.shape_news_detail);
                        tv_hot.setTextColor(getResources().getColor(R.color.main_color));
                        tv_latest.setBackgroundDrawable(null);
                        tv_latest.setTextColor(getResources().getColor(R.color.gray_1));
                        RxBus.getInstance().post("show_choose", true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_latest:
                tv_latest.setBackgroundResource(R.drawable.shape_news_detail);
                tv_latest.setTextColor(getResources().getColor(R.color.main_color));
                tv_hot.setBackgroundDrawable(null);
                tv_hot.setTextColor(getResources().getColor(R.color.gray_1));
                // setCurrentItem fires onPageSelected when the page actually changes, so the audio
                // stop and the "show_choose" post also happen on taps. Tapping the label of the
                // page already shown only restyles the labels.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_hot:
                tv_hot.setBackgroundResource(R.drawable.shape_news_detail);
                tv_hot.setTextColor(getResources().getColor(R.color.main_color));
                tv_latest.setBackgroundDrawable(null);
                tv_latest.setTextColor(getResources().getColor(R.color.gray_1));
                mViewPager.setCurrentItem(1);
                break;
        }
    }

}
