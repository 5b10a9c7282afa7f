/*
 * Shows a screen with a rotating image banner above a row of grade tabs, each tab backed by its
 * own TabFragment page. initView wires the banner's tap handler, reads the stored token and asks
 * the presenter for banner and grade data, and the presenter answers through returnBanner and
 * returnGrade. returnGrade builds the tab titles, grade numbers and fragments, then attaches the
 * pager and tab bar. The fragments and tabs lists are shared by the pager adapter and the
 * page-change listener.
 */
package com.brileto.www.ui.feature.eagle;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.brileto.www.R;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.EagleBanner;
import com.brileto.www.bean.EagleGrade;
import com.brileto.www.bean.EagleMonth;
import com.brileto.www.ui.feature.eagle.fragment.TabFragment;
import com.brileto.www.ui.html5.eagle.EagleBannerActivity;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 雄鹰计划
 */

public class EagleActivity extends BaseActivity<EaglePresenter,EagleModel> implements EagleContract.View {
    @BindView(R.id.tab_layout)
     TabLayout tabLayout;
    @BindView(R.id.iv_banner)
    RollPagerView mRollPagerView;
    //轮播图数据集合
    List<EagleBanner.BannerData> bannerData = new ArrayList<>();
    @BindView(R.id.viewpager)
     ViewPager viewpager;
        @BindView(R.id.iv_back)
    ImageView ivBack;
    private List<Fragment> fragments;
     TabFragment tabFragment;
    /**
     * Index of the page that was showing before the latest swipe; it starts at 0, which matches
     * the pager's first page.
     */
    int currentPageIndex;
    String token;
    private List<String> tabs = new ArrayList<>();
    /**
     * Runs parallel to tabs, so entry i holds the numeric grade for the tab titled tabs.get(i).
     */
    private List<Integer> tab_grade = new ArrayList<>();//年级
    TextView tv;
    /**
     * Tab count above which the tab bar scrolls instead of sharing its width; for example 5 grades
     * give scrollable tabs and 4 give fixed ones.
     */
    public static final int MOVABLE_COUNT = 4;
    @Override
    public int getLayoutId() {
        return R.layout.activity_eagle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {

        mRollPagerView.setAnimationDurtion(5000);
        mRollPagerView.setHintView(null);
        mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes bannerData, which starts empty and is replaced by returnBanner,
                // so taps made before any banners arrive are only logged.
                if (bannerData != null && bannerData.size() > 0) {
                    String httpUrl = bannerData.get(position).httpUrl;
                    // A banner with no link URL is only logged; otherwise its URL is passed to
                    // EagleBannerActivity under the extra key linkUrl.
                    if (StringUtil.isEmpty(httpUrl)) {
                        LogUtils.loge("bannerUrl-不跳转");
                    } else {
                        startActivity(new Intent(mContext, EagleBannerActivity.class).putExtra("linkUrl",httpUrl));
                    }
                } else {
                    Log.e("test", "数据为空，不做处理");
                }
            }
        });
        // The token saved under TOKEN in shared preferences goes with the banner request, while
        // the grade request is sent with a null argument.
        token = SPUtils.getSharedStringData(this, "TOKEN");
        mPresenter.getBanner(token);
        mPresenter.getGrade(null);
    }

    @Override
    public void returnBanner(EagleBanner rollPagerBean) {
        LogUtils.loge("返回轮播图数据为 = "+rollPagerBean);
        // The adapter built below takes this list reference when it is constructed, so the field
        // has to be set first.
        bannerData = rollPagerBean.data;
        // For example, a response with 1 banner sets the play delay to 0, and one with 3 banners
        // sets it to 6000.
        if (bannerData.size()<2){
            mRollPagerView.setPlayDelay(0);
        }else {
            mRollPagerView.setPlayDelay(6000);
        }
        RollPagerAdapter rollPagerAdapter = new RollPagerAdapter(mRollPagerView);
        mRollPagerView.setAdapter(rollPagerAdapter);
    }

    @Override
    public void returnGrade(EagleGrade eagleGrade) {
        LogUtils.loge("返回的年级数据为 "+eagleGrade.data.toString());
        // The order matters: the fragments must exist before the adapter is set, and the adapter
        // must be attached before setupWithViewPager reads the page titles for the tabs.
        int size = eagleGrade.data.size();
        initData(eagleGrade.data);
        initViewPager();
        initTabLayout(size);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    private void initTabLayout(int size) {
        tabLayout.setTabMode(size > MOVABLE_COUNT ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_normal_2),getResources().getColor(R.color.main_color));
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    private void initViewPager() {
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        //绑定
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Lifecycle callbacks are called directly on the fragments: the page being left
                // gets onPause, and the newly selected page gets onResume only if it is already
                // added; for example, swiping from page 0 to page 1 pauses fragment 0, resumes
                // fragment 1 and sets currentPageIndex to 1.
                fragments.get(currentPageIndex).onPause(); // 调用切换前Fragment的onPause()
                if (fragments.get(position).isAdded()) {
                    fragments.get(position).onResume(); // 调用切换后Fragment的onResume()
                }
                currentPageIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * 初始化数据
     */
    private void initData(List<EagleGrade.Data> data) {
        // Builds one title and one grade per entry in server order, so tab i, page i and fragment
        // i all come from data.get(i).
        tabs = new ArrayList<>();
        for (int i = 0;i<data.size();i++){
            tabs.add(data.get(i).getGradeName());
            tab_grade.add(Integer.valueOf(data.get(i).getGrade()));
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < tab_grade.size(); i++) {
            tabFragment = new TabFragment();
            // Each TabFragment receives its grade title under the key GradeName and its grade
            // number under the key grade.
            Bundle bundle = new Bundle();
            bundle.putString("GradeName",tabs.get(i));
            bundle.putInt("grade",tab_grade.get(i));
            tabFragment.setArguments(bundle);
            fragments.add(tabFragment);
        }
    }
    /**
     * Serves the prebuilt fragments list directly; FragmentPagerAdapter keeps the fragments it has
     * added in the FragmentManager, so getItem is consulted only for pages not yet added.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        //viewpager中的组件标题的显示，这里我们将标题进行了返回
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position);
        }

    }
    /**
     * 轮播图适配器
     */
    private class RollPagerAdapter extends LoopPagerAdapter{
        /**
         * rolls holds the same list as bannerData at construction; a later banner response builds
         * a new adapter instead of updating this one.
         */
        private List<EagleBanner.BannerData> rolls=new ArrayList<>();
        public RollPagerAdapter(RollPagerView rollPagerView){
            super(rollPagerView);
            rolls = bannerData;
        }
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // Every banner image, animated GIF or static, is loaded and stretched to fill the page.
            Glide.with(mContext).load(rolls.get(position).imgUrl).into(view);
            return view;
        }

        @Override
        public int getRealCount(){
            return rolls == null ? 0 : rolls.size();
        }
    }
    @Override
    public void returnCourseList(CourseList courseList) {

    }


    @Override
    public void returnMonth(EagleMonth monthsList) {

    }

    /**
     * Both the banner and the back button are routed here, but only the back button has a case,
     * and it closes the activity.
     */
    @OnClick({R.id.iv_banner, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
