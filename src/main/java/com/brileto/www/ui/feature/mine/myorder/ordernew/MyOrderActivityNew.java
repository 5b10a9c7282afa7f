/*
 * Hosts five order fragments in a ViewPager with a TabLayout. initPresenter builds the tab names
 * and one fragment per tab, each carrying its index as the READ_TYPE argument. It then wraps both
 * lists in a BaseFragmentAdapter and links the tabs to the pager. A page listener pauses the
 * fragment that was showing and resumes the newly selected one if it is attached, tracking the
 * position in currentPageIndex. The back icon finishes the activity.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MyOrderList;
import com.brileto.www.ui.feature.mine.myorder.ordernew.forpay.ForPayFragment;
import com.brileto.www.ui.feature.mine.myorder.ordernew.fragment.AllOrderFragment;
import com.brileto.www.ui.feature.mine.myorder.ordernew.fragment.CancelFragment;
import com.brileto.www.ui.feature.mine.myorder.ordernew.fragment.CompleteFragment;
import com.brileto.www.ui.feature.mine.myorder.ordernew.fragment.ForGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的订单
 * <p>
 */
public class MyOrderActivityNew extends BaseActivity<MyOrderPresenterNew, MyOrderModelNew> implements MyOrderContractNew.View {
    ImageView ivBack;
    TabLayout tabLayout;
    ViewPager viewpager;


    /**
     * Page titles handed to the adapter; their order must match the fragments list.
     */
    private List<String> names = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder_new;
    }

    @Override
    public void initPresenter() {
        names.add("全部");
        names.add("待付款");
        names.add("待收货");
        names.add("已完成");
        names.add("已取消");
        // setupWithViewPager below clears these tabs and rebuilds them from the adapter's page
        // titles.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("待付款"));
        tabLayout.addTab(tabLayout.newTab().setText("待收货"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        tabLayout.addTab(tabLayout.newTab().setText("已取消"));

        // List order sets page order: 0 AllOrderFragment, 1 ForPayFragment, 2 ForGoodsFragment, 3
        // CompleteFragment, 4 CancelFragment. Each receives its own position.
        fragments.add(createFragment(0));
        fragments.add(createFragment1(1));
        fragments.add(createFragment2(2));
        fragments.add(createFragment3(3));
        fragments.add(createFragment4(4));

        fragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewpager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // These calls only run the fragments' onPause and onResume code and do not change
                // their lifecycle state. Example: moving from page 0 to 2 pauses fragment 0,
                // resumes fragment 2 if it is added, and sets currentPageIndex to 2.
                fragments.get(currentPageIndex).onPause();
                // A fragment not yet attached to the activity is skipped here.
                if (fragments.get(position).isAdded()) {
                    fragments.get(position).onResume();
                }
                currentPageIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The five factories differ only in the fragment class. The int is stored under READ_TYPE in
     * the fragment's arguments.
     */
    private Fragment createFragment(int id) {
        AllOrderFragment testFragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", id);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    private Fragment createFragment1(int id) {
        ForPayFragment testFragment = new ForPayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", id);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    private Fragment createFragment2(int id) {
        ForGoodsFragment testFragment = new ForGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", id);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    private Fragment createFragment3(int id) {
        CompleteFragment testFragment = new CompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", id);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    private Fragment createFragment4(int id) {
        CancelFragment testFragment = new CancelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", id);
        testFragment.setArguments(bundle);
        return testFragment;
    }


    @Override
    public void initView() {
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


    /**
     * Starts at 0, the pager's first page, so the first switch pauses fragment 0.
     */
    int currentPageIndex;

    @Override
    public void returnMyOrderList(MyOrderList baseResponse) {

    }

    @Override
    public void returnRemoveOrder(BaseResponse baseResponse) {
    }


    /**
     * Bound to the back icon by the binding class, which calls it without a view argument.
     */
    public void onViewClicked() {
        finish();
    }

}
