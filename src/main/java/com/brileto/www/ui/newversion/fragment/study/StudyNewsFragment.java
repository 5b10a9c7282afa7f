/*
 * Shows two NewsDetailFragment pages in a ChildViewPager and switches the two header labels,
 * tvLatest and tvHot, so they match the current page. Butter Knife fills the three view fields in
 * onCreateView. initView then builds the page list and the adapter and registers a page-change
 * listener. A label click selects the matching page and restyles the labels. Swipes restyle them
 * through onPageSelected. Both paths apply the same styling for page 0 and page 1.
 */
package com.brileto.www.ui.newversion.fragment.study;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter1;
import com.brileto.www.ui.newversion.fragment.study.detail.NewsDetailFragment;
import com.brileto.www.widget.ChildViewPager;

import java.util.ArrayList;

public class StudyNewsFragment extends BaseFragment {

    /**
     * These fields are package-private so that StudyNewsFragment_ViewBinding can assign them.
     */
    TextView tvLatest;
    TextView tvHot;
    ChildViewPager mViewPager;

    /**
     * This list is a field, so it outlives the fragment's view and is reused if initView runs
     * again.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    BaseFragmentAdapter1 baseFragmentAdapter1;


    @Override
    protected void initView() {
        // Clearing the list first stops a repeated initView from appending a third and fourth
        // page.
        fragments.clear();
        // Page 0 is created with type "3" and page 1 with type "4". The position checks below
        // assume exactly this order.
        fragments.add(createFragment("3"));
        fragments.add(createFragment("4"));
        baseFragmentAdapter1 = new BaseFragmentAdapter1(getChildFragmentManager(),fragments);
        mViewPager.setAdapter(baseFragmentAdapter1);
        // mViewPager, tvLatest and tvHot must already be bound when this runs, or these calls fail
        // with a null reference.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected label gets a filled drawable and white text. The other label gets
                // main_color text and its own drawable. Any other position leaves both labels
                // unchanged.
                if (position == 0){
                    tvLatest.setBackgroundResource(R.drawable.shape_news_detail);
                    tvLatest.setTextColor(getResources().getColor(R.color.white));
                    tvHot.setBackgroundDrawable(null);
                    tvHot.setTextColor(getResources().getColor(R.color.main_color));
                    tvHot.setBackgroundResource(R.drawable.shape_news_detail1);
                }else if (position == 1){
                    tvHot.setBackgroundResource(R.drawable.shape_news_detail3);
                    tvHot.setTextColor(getResources().getColor(R.color.white));
                    tvLatest.setBackgroundDrawable(null);
                    tvLatest.setTextColor(getResources().getColor(R.color.main_color));
                    tvLatest.setBackgroundResource(R.drawable.shape_news_detail2);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Returns a NewsDetailFragment whose arguments hold c under the key "type".
     */
    private Fragment createFragment(String c) {
        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", c);
        newsDetailFragment.setArguments(bundle);
        return newsDetailFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_studynews;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This call creates the binding that fills tvLatest, tvHot and mViewPager and attaches the
        // click listeners. The returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called by the binding's click listeners. setCurrentItem changes the page, and when the page
     * actually changes, onPageSelected repeats the same styling. An id other than tv_latest or
     * tv_hot is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_latest:
                tvLatest.setBackgroundResource(R.drawable.shape_news_detail);
                tvLatest.setTextColor(getResources().getColor(R.color.white));
                tvHot.setBackgroundDrawable(null);
                tvHot.setTextColor(getResources().getColor(R.color.main_color));
                tvHot.setBackgroundResource(R.drawable.shape_news_detail1);
              mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_hot:
                tvHot.setBackgroundResource(R.drawable.shape_news_detail3);
                tvHot.setTextColor(getResources().getColor(R.color.white));
                tvLatest.setBackgroundDrawable(null);
                tvLatest.setTextColor(getResources().getColor(R.color.main_color));
                tvLatest.setBackgroundResource(R.drawable.shape_news_detail2);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
