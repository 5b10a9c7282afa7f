/*
 * Shows a detail screen for one entry described by Intent extras: it reads the id, title, host
 * name, play count, cover link and description, fills the header views, and builds a two-page
 * ViewPager whose page 0 is an introduction fragment and page 1 a ShowFragment listing the entry's
 * items. The two tab labels and the pager are kept in step in both directions: swiping runs
 * onPageSelected, and tapping a label in onViewClicked restyles the labels and moves the pager.
 * ButterKnife.bind in onCreate fills the view fields, and both the back icon and the back key
 * finish this screen and start ChineseClassActivity.
 */
package com.brileto.www.ui.feature.recite.chineseclass.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.ui.feature.recite.ChineseClassActivity;
import com.brileto.www.ui.feature.eagle.detail.introduce.EagleIntroduceFragment;
import com.brileto.www.ui.feature.recite.chineseclass.fragment.ShowFragment;
import com.brileto.www.ui.newversion.fragment.ChineseClassDetailFragment;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class NewAlbumActivity extends BaseActivity<AlbumPresenter, AlbumModel> implements AlbumContract.View {

    private static final String TAG = "NewAlbumActivity";
    ImageView ivBack;
    ViewPager viewpager;
    TextView tvTitle;
    TextView tvContent;
    TextView tvNum;
    ImageView ivIcon;
    TextView tvIntroduce;
    TextView tvShow;
    /**
     * Read from the Intent extra sinologyId, -1 when the extra is missing, and handed on to the
     * page-1 fragment.
     */
    int sinologyId; //国学id
    private String mToken;
    String introduce;//专辑介绍
    String title;//节目标题
    String url;//封面
    String actorName;//演员名字
    private List<String> names = new ArrayList<>();
    /**
     * Pages in fixed order, index 0 introduction and index 1 item list; the position checks in
     * onPageSelected and onViewClicked depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    String play_count;//播放量

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; the two result callbacks below only
        // log what arrives.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //取值
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        // If the launcher did not pass sinologyId, getIntExtra returns -1, and ShowFragment then
        // sends its request with -1.
        sinologyId = getIntent().getIntExtra("sinologyId", -1);
        Log.e(TAG, "NewAlbumActivity_sinologyId = " + sinologyId);
        title = getIntent().getStringExtra("title");
        actorName = getIntent().getStringExtra("actorName");
        // The play count arrives as a String under the key viewCount and is shown unchanged; a
        // missing extra makes the concatenation print "null", as it does for actorName.
        play_count = getIntent().getStringExtra("viewCount");
        url = getIntent().getStringExtra("coverUrl");
        introduce = getIntent().getStringExtra("introduce");

        Glide.with(this).load(url).into(ivIcon);
        tvTitle.setText(title);
        tvContent.setText("主播: " + actorName);
        tvNum.setText("播放: " + play_count);

        //添加Fragment
        fragments.add(createFragment(introduce));
        fragments.add(createFragment(sinologyId, url));
        // Serves the prebuilt list; FragmentPagerAdapter looks for an already added fragment
        // first, so getItem is only asked for a page that has not been created yet.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }


        };
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets the filled shape and white text, and the other gets the
                // outline shape and the main color; onViewClicked repeats the same styling so
                // swiping and tapping look alike.
                if (position == 0) {
                    tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.white));
                    tvShow.setBackgroundDrawable(null);
                    tvShow.setTextColor(getResources().getColor(R.color.main_color));
                    tvShow.setBackgroundResource(R.drawable.shape_news_detail1);
                } else if (position == 1) {
                    tvShow.setBackgroundResource(R.drawable.shape_news_detail3);
                    tvShow.setTextColor(getResources().getColor(R.color.white));
                    tvIntroduce.setBackgroundDrawable(null);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.main_color));
                    tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail2);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Bundles the description under the key introduction for the page-0 fragment.
     */
    private Fragment createFragment(String introduce) {
        EagleIntroduceFragment listFragment = new EagleIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduction", introduce);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Bundles the id under sinologyId and the cover under url, the two keys that
     * ShowFragment.initView reads back.
     */
    private Fragment createFragment(int readType, String url) {
        ShowFragment listFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sinologyId", readType);
        bundle.putString("url", url);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    private Fragment createFragment(int readType) {
        ShowFragment listFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sinologyId", readType);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    private Fragment createListFragments(int readType) {
        ChineseClassDetailFragment listFragment = new ChineseClassDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", readType);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and hooks the three clickable views to onViewClicked through
        // NewAlbumActivity_ViewBinding.
        ButterKnife.bind(this);//绑定视图
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Only closes the shared loading dialog; showLoading and showErrorTip have empty bodies.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void returnSinologyInfo(SinologyInfo sinologyInfo) {
        Log.e(TAG, "中华吟诵详情_sinologyInfo = " + sinologyInfo);
    }

    @Override
    public void returnChineseList(ChineseClass hotSinologyList) {
        Log.e(TAG, "主页album_hotSinologyList = " + hotSinologyList);

    }


    /**
     * Click target for iv_back, tv_introduce and tv_show as wired by the binding class; a tab tap
     * restyles the labels and moves the pager, and when the page actually changes, onPageSelected
     * applies the same styling again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon closes this screen and starts ChineseClassActivity, instead of
                // only returning to whatever launched it.
                finish();
                startActivity(new Intent(this, ChineseClassActivity.class));
                break;
            case R.id.tv_introduce:
                tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail);
                tvIntroduce.setTextColor(getResources().getColor(R.color.white));
                tvShow.setBackgroundDrawable(null);
                tvShow.setTextColor(getResources().getColor(R.color.main_color));
                tvShow.setBackgroundResource(R.drawable.shape_news_detail1);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_show:
                tvShow.setBackgroundResource(R.drawable.shape_news_detail3);
                tvShow.setTextColor(getResources().getColor(R.color.white));
                tvIntroduce.setBackgroundDrawable(null);
                tvIntroduce.setTextColor(getResources().getColor(R.color.main_color));
                tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail2);
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the iv_back behaviour, then still passes the event on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            startActivity(new Intent(this, ChineseClassActivity.class));
        }
        return super.onKeyDown(keyCode, event);
    }
}
