/*
 * Builds a three-page section: news, course and base fragments hosted in a ViewPager, with tabs
 * titled 资讯, 课程 and 基地 kept in step with the pager. The toolbar's navigation button closes the
 * hosting activity.
 */
package com.brileto.www.ui.newversion.fragment.study;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 研学：资讯、课程、基地三页
 */
public class StudyFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewpager;
    Toolbar toolbar;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_study;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StudyNewsFragment());
        fragments.add(new StudyCourseFragment());
        fragments.add(new StudyBaseFragment());
        // The child fragment manager scopes the pages to this fragment. Titles pair with fragments
        // by index, so both lists must keep the same order, with index 0 being StudyNewsFragment
        // and 资讯.
        viewpager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments, Arrays.asList("资讯", "课程", "基地")));
        // Runs after setAdapter so the tabs are built from the adapter's page titles and then
        // follow swipes and taps both ways.
        tabLayout.setupWithViewPager(viewpager);
    }
}
