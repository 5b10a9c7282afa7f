/*
 * Album detail screen: shows the title, presenter name, cover and play count passed in the
 * launching intent, and pages between an introduction fragment and a show fragment.
 * AlbumActivity_ViewBinding fills the view fields and sends clicks on back and the two tabs to
 * onViewClicked. On each resume the screen asks AlbumPresenter for the hot list using the stored
 * token, and the presenter answers through returnChineseList and stopLoading. Tab styling is set
 * both by page swipes and by tab clicks, so the two paths must stay identical.
 */
package com.brileto.www.ui.feature.recite.chineseclass.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.ui.feature.eagle.detail.introduce.EagleIntroduceFragment;
import com.brileto.www.ui.feature.recite.chineseclass.fragment.ShowFragment;
import com.brileto.www.ui.newversion.fragment.ChineseClassDetailFragment;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑
 */
public class AlbumActivity extends BaseActivity<AlbumPresenter, AlbumModel> implements AlbumContract.View {
    /**
     * Tag for the error-level logs this screen writes.
     */
    private static final String TAG = "AlbumActivity";
    ImageView ivBack;
    ViewPager viewpager;
    TextView tvTitle;
    TextView tvContent;
    TextView tvNum;
    ImageView ivIcon;
    TextView tvIntroduce;
    TextView tvShow;
    private List<String> names = new ArrayList<>();
    /**
     * Pages of the ViewPager, in tab order: 0 is the introduction and 1 is the show fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    int sinologyId;
    String url;
    String title;
    String actorName;
    String play_count;
    String introduce;
    /**
     * Token read from shared preferences under "TOKEN" in initView and sent with each hot-list
     * request.
     */
    private String mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields through AlbumActivity_ViewBinding and wires the three
        // clickable views.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The extra keys set here must match those initView reads; the view count is stored under
     * "tv_num1" and read back with getStringExtra.
     */
    public static void launch(Context context, ChineseClass.ChineseClassData itemBean) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("sinologyId", itemBean.getSinologyId())
                .putExtra("actorName", itemBean.getActorName())
                .putExtra("introduce", itemBean.getIntroduce())
                .putExtra("url", itemBean.getCoverUrl())
                .putExtra("title", itemBean.getTitle())
                .putExtra("tv_num1", itemBean.getViewCount());
        context.startActivity(intent);
    }

    /**
     * Starts the screen with no extras, so initView sees sinologyId 0 and null strings.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is rebuilt on every resume, so returning to the screen fetches the list
        // again.
        ChineseClassBean hotSinologyRequest=new ChineseClassBean(mToken);
        mPresenter.hotSinologyRequest(hotSinologyRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        mToken=SPUtils.getSharedStringData(AlbumActivity.this,"TOKEN");
        // 0 is the fallback when the intent has no sinologyId extra.
        sinologyId = getIntent().getIntExtra("sinologyId", 0);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        actorName = getIntent().getStringExtra("actorName");
        play_count = getIntent().getStringExtra("tv_num1");
        introduce = getIntent().getStringExtra("introduce");
        Log.e(TAG, "introduce = " + introduce);
        Log.e(TAG, "sinologyId = " + sinologyId);
        tvTitle.setText(title);
        // With no extras, actorName and play_count are null and the labels show "null" after the
        // prefix.
        tvContent.setText("主播: " + actorName);
        Glide.with(this).load(url).into(ivIcon);
        tvNum.setText("播放: " + play_count);
        // Page order matters: the introduction is added first and the show fragment second,
        // matching the 0 and 1 branches in onPageSelected and onViewClicked.
        fragments.add(createFragment(introduce));
        fragments.add(createFragment(sinologyId, url));
        // getItem hands back the instances held in fragments rather than creating them, so the
        // list must be filled before the adapter is set.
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
                // Page 0 highlights the introduction tab and dims the show tab; page 1 does the
                // reverse. Any other position leaves the styling unchanged.
                if (position == 0) {
                    tvIntroduce.setBackgroundResource(R.drawable.shape_news_detail);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.white));
                    // The background is cleared before the new resource is set on the tab being
                    // dimmed.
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
     * Wraps the introduction text under the "introduction" argument read by
     * EagleIntroduceFragment.
     */
    private Fragment createFragment(String s) {
        EagleIntroduceFragment introduceFragment = new EagleIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduction", s);
        introduceFragment.setArguments(bundle);
        return introduceFragment;
    }

    /**
     * Passes the album id and cover url so the show page can load its content.
     */
    private Fragment createFragment(int sinologyId, String url1) {
        ShowFragment showFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sinologyId", sinologyId);
        bundle.putString("url", url1);
        showFragment.setArguments(bundle);
        return showFragment;
    }

    /**
     * Builds a ShowFragment with only sinologyId and no url argument.
     */
    private Fragment createFragment(int id) {
        ShowFragment showFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sinologyId", id);
        showFragment.setArguments(bundle);
        return showFragment;
    }

    /**
     * Builds a ChineseClassDetailFragment whose "READ_TYPE" argument is set from the id passed in.
     */
    private Fragment createListFragments(int id) {
        ChineseClassDetailFragment detailFragment = new ChineseClassDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("READ_TYPE", id);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * Called by the presenter after both successful and failed requests to close the shared
     * loading dialog.
     */
    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Results are only logged; nothing on screen changes.
     */
    @Override
    public void returnSinologyInfo(SinologyInfo sinologyInfo) {
        Log.e(TAG, "Album_sinologyInfo = " + sinologyInfo);
    }

    @Override
    public void returnChineseList(ChineseClass hotSinologyList) {
        Log.e(TAG, "Album_hotSinologyList = " + hotSinologyList);
    }

    /**
     * Receives clicks routed from AlbumActivity_ViewBinding; the tab branches repeat the
     * onPageSelected styling and then move the pager, which fires onPageSelected again with the
     * same styling.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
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
}
