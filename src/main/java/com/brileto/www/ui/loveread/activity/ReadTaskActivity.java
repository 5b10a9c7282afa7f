/*
 * Shows a toolbar, a tab strip and a pager of four ReadTaskFragment lists that differ only in
 * their READ_TYPE argument. The tab strip is tied to the pager, which takes its titles from names.
 * Any non-null intent action, or a "check_succeed" event, opens the third page.
 */
package com.brileto.www.ui.loveread.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.base.BaseFragmentAdapter;
import com.brileto.www.ui.loveread.fragment.ReadTaskFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReadTaskActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.vp_readtask)
    ViewPager vp_readtask;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private List<Fragment> mReadTaskFragmentList = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private FragmentPagerAdapter mFragmentPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_readtask;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 21, finishAfterTransition lets the activity's scene transition play in
                // reverse before closing. Older versions just finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });


        String action = getIntent().getAction();

        names.add("全部");
        names.add("老师发布");
        names.add("我的发布");
        names.add("测评分数");


        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("老师发布"));
        mTabLayout.addTab(mTabLayout.newTab().setText("我的发布"));
        mTabLayout.addTab(mTabLayout.newTab().setText("测评分数"));

        // Types are added in the order 0, 2, 1, 3 while the titles are in list order. The adapter
        // pairs them by index, so the second page is type 2 and the third is type 1.
        mReadTaskFragmentList.add(createListFragments(0));
        mReadTaskFragmentList.add(createListFragments(2));
        mReadTaskFragmentList.add(createListFragments(1));
        mReadTaskFragmentList.add(createListFragments(3));
        mFragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mReadTaskFragmentList, names);

        vp_readtask.setAdapter(mFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(vp_readtask);

        // Any action, whatever its value, selects index 2, which is the third page (type 1).
        if (action != null) {
            vp_readtask.setCurrentItem(2);
        }

        // A "check_succeed" event jumps to the same third page. The Boolean payload is ignored.
        mRxManager.on("check_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                vp_readtask.setCurrentItem(2);
            }
        });
    }


    /**
     * Builds a fresh fragment on each call. The type is passed in the arguments Bundle under
     * "READ_TYPE", which lets the fragment read it back even after it is recreated.
     */
    private ReadTaskFragment createListFragments(int type) {
        ReadTaskFragment readTaskFragment = new ReadTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", type);
        readTaskFragment.setArguments(bundle);

        return readTaskFragment;
    }

}
