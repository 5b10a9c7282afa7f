/*
 * Hosts the Chinese course lists as two swipeable tabs, one per list type. initView builds two
 * ChineseClassFragment pages, tagging each with a type in its arguments, and wires them through
 * BaseFragmentAdapter into the pager. The tab layout follows the pager. An optional
 * "currentPosition" extra picks which tab opens first. The view fields are filled by the generated
 * binding class when ButterKnife.bind runs.
 */
package com.brileto.www.ui.feature.recite;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter;
import com.brileto.www.ui.feature.recite.chineseclass.ChineseClassFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 汉语课程列表
 */
public class ChineseClassActivity extends BaseActivity {
    /**
     * Filled by ChineseClassActivity_ViewBinding during ButterKnife.bind and read in initView, so
     * they must be bound before initView runs.
     */
    ImageView toolbar;
    TabLayout tabLayout;
    ViewPager viewpager;
    /**
     * Page titles and pages are kept in matching order, so index 0 in names labels index 0 in
     * fragments.
     */
    private List<String> names = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chineseclass;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The toolbar image acts as a back button and closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        names.add("免费音频");
        names.add("吟诵课程");
        tabLayout.addTab(tabLayout.newTab().setText(("免费音频")));
        tabLayout.addTab(tabLayout.newTab().setText(("吟诵课程")));
        // Position 0 gets type 0 (the free list) and position 1 gets type 1 (the course list), so
        // the tab index and the fragment type are the same number.
        fragments.add(createListFragments(0));
        fragments.add(createListFragments(1));
        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewpager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // Only the value 1 switches tabs. A missing extra (default 0), 0, or any other number such
        // as 2 leaves the pager on the first page.
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        if (currentPosition == 1) {
            viewpager.setCurrentItem(1);
        }
    }




    /**
     * Stores id under "READ_TYPE", which ChineseClassFragment reads in initView to choose its
     * adapter and request filter.
     */
    private Fragment createListFragments(int id) {
        ChineseClassFragment fragment = new ChineseClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds toolbar, tabLayout and viewpager to the views in the inflated layout.
        ButterKnife.bind(this);
    }

}
