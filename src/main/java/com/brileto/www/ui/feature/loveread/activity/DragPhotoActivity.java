/*
 * Pages through full-size pictures. The "urls" extra supplies the list, and each page is a new
 * PictureFragment given one entry as its "url" argument. A counter shows the page as
 * current/total, and the page count always equals urls.size(), so the extra must hold a list.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.ui.feature.loveread.fragment.PictureFragment;
import com.brileto.www.widget.FixMultiViewPager;

import java.util.List;

/**
 * 查看大图: one PictureFragment page per path of the "urls" extra, opened at "position".
 */
public class DragPhotoActivity extends BaseActivity {
    FixMultiViewPager mViewPager;
    TextView tv_page;
    private List<String> urls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drag_photo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // This is an unchecked cast, so the extra must hold a serialized List<String>.
        urls = (List<String>) getIntent().getSerializableExtra("urls");
        // FragmentStatePagerAdapter keeps fragments only for pages near the current one and saves
        // the state of the rest, so a long picture list does not keep every fragment alive.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PictureFragment fragment = new PictureFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", urls.get(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_page.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // The counter is set here directly, because moving to page 0 at the start selects no new
        // page and fires no onPageSelected. Example: position 2 of 5 shows 3/5.
        tv_page.setText((position + 1) + "/" + urls.size());
        mViewPager.setCurrentItem(position);
    }
}
