/*
 * Shows one book course. The course id comes from the launching intent and the login token from
 * shared preferences, and both go to the presenter, which answers later through returnEagleDetail.
 * That callback fills the header views, stores the cover, price and name in shared preferences,
 * and builds two ViewPager pages, an introduction and a sound list. The tab labels, the page
 * listener and onViewClicked keep the selected tab styled and decide when the buy button shows. A
 * "change_buyFlag" event from the RxManager marks the course as bought and hides that button.
 */
package com.brileto.www.ui.feature.eagle.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookBuyInfo;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.EagleDetailBean;
import com.brileto.www.ui.adapter.EagleSoundAdapter;
import com.brileto.www.ui.feature.eagle.coursebuy.EagleCourseBuyActivity;
import com.brileto.www.ui.feature.eagle.detail.introduce.EagleIntroduceFragment;
import com.brileto.www.ui.fragment.EagleSoundListFragment;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ScreenUtil;
import com.brileto.www.utils.imageloader.ImageLoaderUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EagleDetailActivity extends BaseActivity<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View {
    ImageView ivBack;
    TextView tvIntroduce;
    TextView tvSoundList;
    ViewPager viewpager;
    ImageView ivCover;
    TextView tvBookName;
    TextView tvAuthor;
    TextView tvPublisher;
    TextView tvIsbn;
    TextView tvTitle;
    LinearLayout llBook;
    TextView tvShopPrice;
    TextView tvMarketPrice;
    TextView tvBuy;
    RelativeLayout rlToolbar;
    LinearLayout llTab;
    /**
     * Pages behind the ViewPager adapter, filled in returnEagleDetail. Index 0 is the introduction
     * and index 1 the sound list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String introduction;
    /**
     * Toolbar height in pixels, measured in dealWithViewPager. It stays 0 until that method runs.
     */
    int  toolBarPositionY=0;
    private int mScrollY=0;
    /**
     * Full cover URL built in returnEagleDetail. createListFragment1 reads it, so it has to be set
     * before the list page is created.
     */
    String coverUrl;//专辑封面信息
    String token;
    int eagleId;
    /**
     * Taken from the detail reply. A value of 1 keeps the buy button hidden on the sound list
     * page.
     */
    int isSign;
    double shopPrice;
     /**
      * Set only by the change_buyFlag event. Once it is true, the buy button stays hidden on every
      * later page switch.
      */
     boolean hasBuy;
    @Override
    public int getLayoutId() {
        return R.layout.activity_eagledetail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        token = SPUtils.getSharedStringData(this, "TOKEN");
        // The id falls back to -1 when the intent has no "eagleId" extra. Both the token and the
        // id go into every request body built in this class.
        eagleId = getIntent().getIntExtra("eagleId", -1);
        // Only sends the request. The views are filled later, when returnEagleDetail runs.
        getData();
        // Hides the button at once, whatever page is showing, and records hasBuy so that switching
        // back to page 1 does not show it again.
        mRxManager.on("change_buyFlag", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasBuy = true;
                tvBuy.setVisibility(View.GONE);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The introduction page never offers the buy button.
                if (position == 0) {
                    tvIntroduce.setBackgroundResource(R.drawable.bg_shape_left);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.white));
                    tvSoundList.setBackgroundDrawable(null);
                    tvSoundList.setTextColor(getResources().getColor(R.color.main_color));
                    tvSoundList.setBackgroundResource(R.drawable.shape_news_detail1);
                    tvBuy.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvSoundList.setBackgroundResource(R.drawable.bg_shape_right1);
                    tvSoundList.setTextColor(getResources().getColor(R.color.white));
                    tvIntroduce.setBackgroundDrawable(null);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.main_color));
                    tvIntroduce.setBackgroundResource(R.drawable.bg_shape_left1);
                    //判断两个关键标记，只要有一个是true,都不显示 购买按钮。
                    if (isSign == 1 || hasBuy) {
                        tvBuy.setVisibility(View.GONE);
                    } else {
                        tvBuy.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Sizes the pager to fill the screen below the toolbar and tab row, plus one pixel. For
     * example, a 1920 px screen with a 150 px toolbar and a 120 px tab row gives 1920 - 150 - 120
     * + 1 = 1651. getHeight() reads 0 until the views have been laid out, so this result holds
     * only after layout.
     */
    private void dealWithViewPager() {
        //toolBarPositionY是标题栏的高度
        toolBarPositionY = rlToolbar.getHeight();
        ViewGroup.LayoutParams layoutParams =viewpager.getLayoutParams();
        //设置viewpager的高度为屏幕高度﹣titlebar的高度-和选项那一行的tab高度+1
        layoutParams.height = ScreenUtil.getScreenHeightPx(getApplicationContext())-toolBarPositionY-llTab.getHeight()+1;
        viewpager.setLayoutParams(layoutParams);
    }

    /**
     * The reply goes to returnBuyInfo, which only logs it.
     */
    private void getBuyInfo() {
        mPresenter.getBuyInfo(new EagleDetailBean(token,eagleId));
    }

    private void getData() {
        mPresenter.getEagleDetail(new EagleDetailBean(token, eagleId));
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // selection is a static field of the adapter, so it outlives this screen. Resetting it to
        // -1 makes the next detail screen start from -1 rather than from the old value.
        EagleSoundAdapter.selection=-1;
    }

    /**
     * Introduction page. Its text travels in the fragment arguments under "introduction".
     */
    private Fragment createFragment(String introduction) {
        EagleIntroduceFragment fragment = new EagleIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduction", introduction);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sound list page. It gets the cover URL, the video list and the course id through its
     * arguments. The list is stored with putSerializable, so its runtime type must implement
     * Serializable for the cast to succeed.
     */
    private Fragment createListFragment1(List<EagleDetail.DataBean.BookVideosBean> list) {
        EagleSoundListFragment fragment = new EagleSoundListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cover", coverUrl);
        bundle.putSerializable("bookVideos", (Serializable) list);
        bundle.putInt("eagleId",eagleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click target for the four views wired in EagleDetailActivity_ViewBinding. Picking a tab only
     * changes the pager item, and the tab styling and buy button then follow from onPageSelected.
     * The buy view opens the purchase screen with the same eagleId.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_introduce:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_soundList:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_buy:
                startActivity(new Intent(EagleDetailActivity.this, EagleCourseBuyActivity.class).putExtra("eagleId", eagleId));
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Fills the screen from the detail reply. Prices get a currency prefix, so a shop price of
     * 29.9 becomes "￥29.9", and that same text is stored under "EAGLE_ShopPrice". The cover URL
     * and book name are stored as well.
     */
    @Override
    public void returnEagleDetail(EagleDetail eagle) {
        LogUtils.loge("课程详情列表 = " + eagle);
        shopPrice = eagle.getData().getShopPrice();
        // The cover path from the reply is appended to a fixed host prefix. The header image below
        // is loaded from the same full URL.
        coverUrl="https://static.media.example/"+eagle.data.bookDetail.getCoverUrl();
        tvShopPrice.setText("￥"+eagle.getData().getShopPrice());
        tvMarketPrice.setText("原价: "+eagle.getData().getMarketPrice());
        introduction = eagle.data.bookDetail.getIntroduction();
        tvTitle.setText(eagle.data.bookDetail.getBookName());
        SPUtils.setSharedStringData(this, "EAGLE_HEADER", coverUrl);
        SPUtils.setSharedStringData(this, "EAGLE_ShopPrice", "￥"+eagle.getData().getShopPrice());
        ImageLoaderUtil.loadRoundImg(ivCover,"https://static.media.example/"+ eagle.data.bookDetail.getCoverUrl(),R.drawable.book_pic);
        tvBookName.setText(eagle.data.bookDetail.getBookName());
        SPUtils.setSharedStringData(this, "EAGLE_BOOKNAME", eagle.data.bookDetail.getBookName());
        tvAuthor.setText(eagle.data.bookDetail.getAuthor());
        tvPublisher.setText(eagle.data.bookDetail.getPublisher());
        tvIsbn.setText("ISBN: " + eagle.data.bookDetail.getIsbn());
        // Stored for onPageSelected, which reads it when the user moves to the sound list.
        isSign = eagle.data.isSign;

        // Order matters: the adapter returns pages by index, and the page listener treats 0 as the
        // introduction and 1 as the sound list. coverUrl is already set above, so the list page
        // receives it.
        fragments.add(createFragment(introduction));
        fragments.add(createListFragment1(eagle.data.bookVideos));
        // The adapter reads the fragments list directly, so its page count is the size of that
        // list at the moment the pager asks.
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
    }

    @Override
    public void returnPlayCount(BaseResponse response) {

    }

    @Override
    public void returnBuyInfo(BookBuyInfo bookBuyInfo) {
        // Purchase info is only logged; nothing on screen changes.
        Log.e("返回的图书价格封面信息", bookBuyInfo.toString());
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
