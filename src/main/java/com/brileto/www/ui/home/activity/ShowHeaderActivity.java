/*
 * Shows a swipeable set of up to two cards, one for the login star and one for the writing star of
 * the LoginStarBean.LoginStar passed in the intent, each drawn in a layout picked at random by
 * that star's sex. initView builds every card into mViewListshow before the RollPagerView adapter
 * is set, and the adapter only reads that list. It then pulls the inner ViewPager's right
 * EdgeEffect by reflection. A page-scroll listener uses that effect to leave for LoginActivity
 * when the user drags past the last card.
 */
package com.brileto.www.ui.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.www.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.bean.LoginStarBean;
import com.brileto.www.ui.feature.login.LoginActivity;
import com.brileto.www.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 展示用户登录界面的登录之星和创作之星
 */
public class ShowHeaderActivity extends BaseActivity {


    @BindView(R.id.vp_show_star)
    RollPagerView viewpager;
    /**
     * Cards in the order they were built, the login star's card first and then the writing star's;
     * the adapter serves pages straight from this list, so it holds zero, one or two views.
     */
    private List<View> mViewListshow = new ArrayList<>();
    /**
     * Layout numbers usable for a star with sex 1; each pick is removed, so when both stars have
     * sex 1 they get different layouts.
     */
    private List<Integer> mViewListboy = new ArrayList<>();
    /**
     * Layout numbers usable for a star with sex 0, drawn without repeat like the sex-1 list; 13 is
     * in both lists, so a sex-1 star and a sex-0 star can share that layout.
     */
    private List<Integer> mViewListgirl = new ArrayList<>();
    private int sec = 5;
    private Handler mHandler = new Handler();
    private LoginStarBean.LoginStar mLoginStar;
    private EdgeEffect mLeftEdge;
    private EdgeEffect mRightEdge;
    private int index;


    @Override
    public int getLayoutId() {
        return R.layout.activity_showheader;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        Random rand = new Random();
        // Read from the "loginstar" extra; the code below dereferences it and both of its stars
        // with no null checks, so whoever starts this screen must supply all three.
        mLoginStar = (LoginStarBean.LoginStar) getIntent().getSerializableExtra("loginstar");


        mViewListboy.add(2);
        mViewListboy.add(4);
        mViewListboy.add(7);
        mViewListboy.add(8);
        mViewListboy.add(9);
        mViewListboy.add(10);
        mViewListboy.add(13);
        mViewListboy.add(15);
        mViewListboy.add(17);
        mViewListboy.add(18);

        mViewListgirl.add(1);
        mViewListgirl.add(3);
        mViewListgirl.add(5);
        mViewListgirl.add(6);
        mViewListgirl.add(11);
        mViewListgirl.add(12);
        mViewListgirl.add(13);
        mViewListgirl.add(14);
        mViewListgirl.add(16);


        // Only sex values 1 and 0 produce a card, and any other value adds no page for that star.
        // Example: if nextInt returns 3, get(3) is 8, "layout_module8" is inflated, and removing
        // index 3 leaves nine numbers for the writing star.
        if (mLoginStar.loginStar.sex == 1) {
            int randNum1 = rand.nextInt(mViewListboy.size());
            LogUtils.loge("随机数1" + randNum1);
            Integer integer1 = mViewListboy.get(randNum1);
            View viewboy = getView("layout_module" + integer1);
            mViewListboy.remove(randNum1);
            init(viewboy);
        }

        if (mLoginStar.loginStar.sex == 0) {
            int randNum1 = rand.nextInt(mViewListgirl.size());
            LogUtils.loge("随机数2" + randNum1);
            Integer integer1 = mViewListgirl.get(randNum1);
            View viewgirl = getView("layout_module" + integer1);
            mViewListgirl.remove(randNum1);
            init(viewgirl);
        }

        // Runs after the login-star picks, so this draw sees the list minus any number already
        // taken, and this card lands second in mViewListshow.
        if (mLoginStar.writingStar.sex == 1) {
            int randNum1 = rand.nextInt(mViewListboy.size());
            LogUtils.loge("随机数3" + randNum1);
            Integer integer1 = mViewListboy.get(randNum1);
            View viewboy = getView("layout_module" + integer1);
            mViewListboy.remove(randNum1);
            initWite(viewboy);
        }
        if (mLoginStar.writingStar.sex == 0) {
            int randNum1 = rand.nextInt(mViewListgirl.size());
            LogUtils.loge("随机数4" + randNum1);
            Integer integer1 = mViewListgirl.get(randNum1);
            View viewgirl = getView("layout_module" + integer1);
            mViewListgirl.remove(randNum1);
            initWite(viewgirl);
        }


        // Both cards are already in mViewListshow before the adapter is attached, so getCount sees
        // the final size from the start.
        viewpager.setAdapter(new StaticPagerAdapter() {
            @Override
            public View getView(ViewGroup container, int position) {
                return mViewListshow.get(position);
            }

            @Override
            public int getCount() {
                return mViewListshow.size();
            }
        });


        // RollPagerView wraps a ViewPager, and both the reflection and the page listener act on
        // that inner pager.
        ViewPager mViewPager = viewpager.getViewPager();
        //通过反射取得ViewPager的边缘效果，用于检测右侧越界滑动
        try {
            final Class viewPage = mViewPager.getClass();
            // getDeclaredField looks only at the exact runtime class, so a subclass or a
            // differently named field throws NoSuchFieldException; the catch then leaves both
            // edges null and the swipe-out below never fires.
            Field mleftEdgeField = viewPage.getDeclaredField("mLeftEdge");
            Field mRightEdgeField = viewPage.getDeclaredField("mRightEdge");

            if (mleftEdgeField != null && mRightEdgeField != null) {
                mleftEdgeField.setAccessible(true);
                mRightEdgeField.setAccessible(true);
                mLeftEdge = (EdgeEffect) mleftEdgeField.get(mViewPager);
                mRightEdge = (EdgeEffect) mRightEdgeField.get(mViewPager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //添加监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // The right EdgeEffect is unfinished while its glow is running, which happens when
                // the user drags past the last page, so pulling beyond the final card opens
                // LoginActivity, passes on finishStatus and closes this screen.
                if (mRightEdge != null && !mRightEdge.isFinished()) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.putExtra("finishStatus", mLoginStar.finishStatus);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }


    /**
     * Looks up a layout by its resource name in this app's package and inflates it with no parent;
     * getIdentifier returns 0 when no layout has that name.
     */
    private View getView(String name) {
        int layout = getResources().getIdentifier(name, "layout", mContext.getPackageName());
        return View.inflate(this, layout, null);
    }

    /**
     * Fills a card for the writing star with the createstar badge, the username and a round avatar
     * loaded from a fixed prefix plus imageUrl, then appends the card to mViewListshow.
     */
    private void initWite(View viewboy) {
		ImageView show_type = (ImageView) viewboy.findViewById(R.id.show_type);
        LogUtils.loge("创作之星");
		show_type.setBackgroundResource(R.drawable.createstar_pic1);
        TextView tv_name = (TextView) viewboy.findViewById(R.id.tv_name);
        tv_name.setText(mLoginStar.writingStar.username);
        ImageView iv_header = (ImageView) viewboy.findViewById(R.id.iv_header);
        ImageLoaderUtils.displayRound(mContext, iv_header, "https://static-assets.example/"+mLoginStar.writingStar.imageUrl);
        mViewListshow.add(viewboy);
    }

    /**
     * Same as initWite but with the login badge and the loginStar fields; because it is called
     * first, its card becomes page 0.
     */
    private void init(View viewboy) {
        ImageView show_type = (ImageView) viewboy.findViewById(R.id.show_type);
        show_type.setBackgroundResource(R.drawable.login_pic1);
        TextView tv_name = (TextView) viewboy.findViewById(R.id.tv_name);
        tv_name.setText(mLoginStar.loginStar.username);
        ImageView iv_header = (ImageView) viewboy.findViewById(R.id.iv_header);
        ImageLoaderUtils.displayRound(mContext, iv_header,"https://static-assets.example/"+mLoginStar.loginStar.imageUrl);
        mViewListshow.add(viewboy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
