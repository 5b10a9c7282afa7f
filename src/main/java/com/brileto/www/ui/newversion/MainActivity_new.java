package com.brileto.www.ui.newversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brileto.www.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.www.bean.TabEntity;
import com.brileto.www.ui.feature.home.AiDoMallFragment;
import com.brileto.www.ui.feature.home.BabyBookFragment;
import com.brileto.www.ui.feature.home.HomePageFragment;
import com.brileto.www.ui.feature.home.MineFragment;
import com.brileto.www.utils.LogUtils;

import java.util.ArrayList;

/**
 * Description:首页
 */
public class MainActivity_new extends BaseActivity {


    /**
     * Bound by MainActivity_new_ViewBinding, so activity_main must contain R.id.tab_layout.
     */
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * All four fragments sit in fl_body together. Switching tabs only hides and shows them, so
     * each one keeps its own state.
     */
    private HomePageFragment homePageFragment;
    private BabyBookFragment babyBookFragment;
    private AiDoMallFragment aiDoMallFragment;
    private MineFragment mineFragment;

    /**
     * 当前选择的tab，默认第一个
     */
    private int currentTabPosition;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long exitTime = 0;
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MainActivity_new.class);
        activity.startActivity(intent);
        // The transition is set right after startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * The titles, unselected icons and selected icons are indexed in parallel by tab position
     * 0..3. Keep them the same length and in the same order as the cases in SwitchTo.
     */
    private String[] mTitles = {"首页", "宝贝书屋", "爱豆商城", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.home_read_unselected,
            R.drawable.home_book_unselected,
            R.drawable.footer_3icon_shopping_mall_nor,
            R.drawable.home_mine_unselected};
    private int[] mIconSelectIds = {
            R.drawable.home_read_selected,
            R.drawable.home_book_selected,
            R.drawable.footer_3icon_shopping_mall_selected_,
            R.drawable.home_mine_selected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initFragment uses tabLayout, so it has to run after the views are bound.
        initFragment(savedInstanceState);

    }


    /**
     * On a fresh start, creates all four fragments and adds them under fixed tags. After
     * recreation the FragmentManager has already restored them, so they are looked up by the same
     * tags instead of being added again. The tags here must match the ones used with add.
     */
    private void initFragment(Bundle savedInstanceState) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The extra "id" picks the first tab (the home banner sends 2 for the mall).
        currentTabPosition = getIntent().getIntExtra("id", 0);
        if (savedInstanceState != null) {
            //savedInstanceState不为null重建fragment
            homePageFragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag("homePageFragment");
            babyBookFragment = (BabyBookFragment) getSupportFragmentManager().findFragmentByTag("babyBookFragment");
            aiDoMallFragment = (AiDoMallFragment) getSupportFragmentManager().findFragmentByTag("aiDoMallFragment");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
            //fragment重建时，恢复当前的tab位置
            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");

        } else {
            homePageFragment = new HomePageFragment();
            babyBookFragment = new BabyBookFragment();
            aiDoMallFragment = new AiDoMallFragment();
            mineFragment = new MineFragment();
            transaction.add(R.id.fl_body, homePageFragment, "homePageFragment");
            transaction.add(R.id.fl_body, babyBookFragment, "babyBookFragment");
            transaction.add(R.id.fl_body, aiDoMallFragment, "aiDoMallFragment");
            transaction.add(R.id.fl_body, mineFragment, "mineFragment");
        }

        // Transactions run in commit order, so the hide and show in SwitchTo apply after these
        // adds.
        transaction.commit();
        SwitchTo(currentTabPosition);
        // SwitchTo only swaps fragments. The highlight in the tab bar is set separately.
        tabLayout.setCurrentTab(currentTabPosition);
    }

    @Override
    public void initView() {
        intTab();

    }

    //初始化底部导航栏数据
    private void intTab() {
        for (int i = 0; i < mTitles.length; i++) {
            // Tab i maps to case i in SwitchTo.
            mTabEntities
                    .add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        tabLayout.setTabData(mTabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {


                SwitchTo(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    /**
     * The last position SwitchTo handled, read by the back key. Positions outside 0..3 leave it
     * unchanged.
     */
    private int selectedPosition;

    /**
     * 切换不同的界面
     *
     * @param position
     */
    private void SwitchTo(int position) {
        // Shows the fragment for the given position and hides the other three.
        // commitAllowingStateLoss lets the switch happen even after state was saved. On
        // recreation, the tab comes back from the saved position.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                // Posted every time the first tab is shown, including at start and after back.
                RxBus.getInstance().post("get_jili", true);
                transaction.hide(babyBookFragment);
                transaction.hide(aiDoMallFragment);
                transaction.hide(mineFragment);
                transaction.show(homePageFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 0;
                break;
            case 1:
                transaction.hide(homePageFragment);
                transaction.hide(aiDoMallFragment);
                transaction.hide(mineFragment);
                transaction.show(babyBookFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 1;
                break;
            case 2:
                transaction.hide(homePageFragment);
                transaction.hide(babyBookFragment);
                transaction.hide(mineFragment);
                transaction.show(aiDoMallFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 2;
                break;
            case 3:
                transaction.hide(homePageFragment);
                transaction.hide(babyBookFragment);
                transaction.hide(aiDoMallFragment);
                transaction.show(mineFragment);
                transaction.commitAllowingStateLoss();
                selectedPosition = 3;
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On another tab, back returns to the first tab. On the first tab, a second press within
        // 2000 ms moves the task to the background rather than finishing it. For example: a press
        // at t shows the hint, a press at t+1500 leaves, and a press at t+2500 shows the hint
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectedPosition != 0) {
                SwitchTo(0);
                tabLayout.setCurrentTab(0);
            } else {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUitl.showShort("再按一次退出");
                    exitTime = System.currentTimeMillis();
                } else {
                    moveTaskToBack(true);
                }

            }

            // Consumes the back key, so super never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 重建的时候，保存当前的tab位置
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.loge("onSaveInstanceState进来了1");
        // If no position is stored, getInt returns 0 on restore, which selects the first tab.
        if (tabLayout != null) {
            LogUtils.loge("onSaveInstanceState进来了2");
            outState.putInt("HOME_CURRENT_TAB_POSITION", tabLayout.getCurrentTab());
        }
    }


}
