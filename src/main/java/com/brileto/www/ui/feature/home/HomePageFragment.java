/*
 * Drives the home screen: on creation it requests the activity banner, school magazine share data,
 * the award notices, the hot-push books and the weekly/monthly ranking pages, and on every resume
 * it requests the dynamic feed. Requests go through the presenter; each response comes back
 * through one of the LoveBabyContract.View callbacks, which fills or hides the matching section.
 * Some state is shared between callbacks and click handlers: the banner list is read both by the
 * loop adapter and by the banner click listener, and the magazine share fields are read later when
 * the campus entry is tapped. Pull-to-refresh repeats the feed, hot-push, ranking and banner
 * requests, and leaving the screen stops any playing audio.
 */
package com.brileto.www.ui.feature.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.Dynamic;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.SchoolMagazine;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.contract.LoveBabyContract;
import com.brileto.www.ui.adapter.BannerAdapter;
import com.brileto.www.ui.feature.chinesehomework.ChineseHomeworkActivity;
import com.brileto.www.ui.feature.eagle.EagleActivity;
import com.brileto.www.ui.feature.loveread.model.LoveBabyModel;
import com.brileto.www.ui.feature.loveread.presenter.LoveBabyPresenter;
import com.brileto.www.ui.feature.outsideread.OutsideReadActivity;
import com.brileto.www.ui.feature.recite.ChineseClassActivity;
import com.brileto.www.ui.html5.activity.ActivityNewActivity;
import com.brileto.www.ui.html5.schoolmagazine.SchoolMagazineActivity;
import com.brileto.www.ui.newversion.MainActivity_new;
import com.brileto.www.ui.newversion.activity.classlist.ClassListActivity;
import com.brileto.www.ui.newversion.adapter.DynamicAdapter;
import com.brileto.www.ui.newversion.adapter.ExchangeRecordAdapter;
import com.brileto.www.ui.newversion.adapter.HotAdapter;
import com.brileto.www.ui.newversion.adapter.SystemNewProductsAdapter;
import com.brileto.www.ui.newversion.adapter.SystemTaskAdapter;
import com.brileto.www.ui.newversion.fragment.daren.month.ThisMonthFragment;
import com.brileto.www.ui.newversion.fragment.daren.week.ThisWeekFragment;
import com.brileto.www.ui.newversion.widget.circleviewpager.DataBean;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.widget.AdDialog;
import com.brileto.www.widget.LoadingDialog;
import com.brileto.www.widget.recyclerbanner.SmoothLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The base class is typed with this screen's presenter and model, which initPresenter connects;
 * all network results arrive through the View interface methods below.
 */
public class HomePageFragment extends BaseFragment<LoveBabyPresenter, LoveBabyModel> implements LoveBabyContract.View {

    private static final String TAG = "HomePageFragment";
    @BindView(R.id.iv_eagle)
    ImageView ivEagle;
    @BindView(R.id.rl_chineseclass)
    RelativeLayout rl_chineseclass;
    @BindView(R.id.rl_chinese_homework)
    RelativeLayout rlChineseHomework;
    @BindView(R.id.rl_readtask)
    RelativeLayout rl_readtask;
    @BindView(R.id.rl_readstar)
    RelativeLayout rlReadstar;
    @BindView(R.id.tv_thisweek)
    TextView tvThisweek;
    @BindView(R.id.tv_thismonth)
    TextView tvThismonth;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rv_teachertask)
    RecyclerView rvTeachertask;
    @BindView(R.id.rv_systemtask)
    RecyclerView rvSystemtask;
    @BindView(R.id.rv_systemnewproducts)
    RecyclerView rvSystemnewproducts;
    @BindView(R.id.rv_exchangerecord)
    RecyclerView rvExchangerecord;
    @BindView(R.id.fl_list_head)
    RelativeLayout flListHead;
    @BindView(R.id.fl_list_middle)
    FrameLayout flListMiddle;
    @BindView(R.id.fl_list_middle1)
    FrameLayout flListMiddle1;
    @BindView(R.id.fl_list_ending)
    FrameLayout flListEnding;
    @BindView(R.id.rl_campus)
    RelativeLayout rlCampus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_classlist)
    ImageView ivClasslist;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bangdan)
    LinearLayout llBangdan;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.rp_activity)
    RollPagerView rp_activity;
    @BindView(R.id.vf_scroll)
    ViewFlipper mViewFlipper;
    @BindView(R.id.tv_notice_none)
    TextView tvNoHotPush;
    @BindView(R.id.tv_list01)
    TextView tvList01;
    @BindView(R.id.tv_list02)
    TextView tvList02;
    @BindView(R.id.tv_list03)
    TextView tvList03;
    RelativeLayout flRead;
    /**
     * Holds the two ranking pages for the ViewPager; setDaren clears and refills it, so it always
     * has the week page at index 0 and the month page at index 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public static boolean isRefresh;
    /**
     * Rebuilt on every hot-push response; onPause uses it only when it exists, because audio may
     * be playing before any books have loaded.
     */
    BannerAdapter bannerAdapter;
    private RollPagerAdapter mRollPagerAdapter;
    /**
     * Replaced on each banner response; RollPagerAdapter and the banner click listener both index
     * into this list, so a position from the pager maps directly to an element here.
     */
    List<ActivityRollBean.Activity> bannerData=new ArrayList<>();
    List<HotBookList.Data> hotBookLists = new ArrayList<>();
    private String token;
    private List<DataBean> mList = new ArrayList<>();

    SystemNewProductsAdapter systemNewProductsAdapter;
    ExchangeRecordAdapter exchangeRecordAdapter;
    DynamicAdapter dynamicAdapter;
    SystemTaskAdapter systemTaskAdapter;
    List<Dynamic.TeacherTask> teacherTaskList = new ArrayList<>();
    List<Dynamic.SystemTask> systemTaskList = new ArrayList<>();
    List<Dynamic.SystemNewProducts> systemNewProductsList = new ArrayList<>();
    List<Dynamic.ExchangeRecord> exchangeRecordList = new ArrayList<>();
    HotAdapter hotAdapter;
    /**
     * Filled by returnSchoolMagazine and passed as extras when the campus entry is tapped; until
     * that response arrives they are null.
     */
    String school_shareUrl,school_shareTitle,school_shareContent;
    /**
     * A single instance reused for every hot-push response; attaching it again to the same
     * RecyclerView does nothing, so snapping is not registered twice.
     */
    private final SnapHelper linearSnapHelper = new PagerSnapHelper();
    /**
     * Kept so the previous listener can be removed before a new one is added on the next hot-push
     * response.
     */
    private RecyclerView.OnScrollListener hotScrollListener;
    /**
     * Replaced on each hot-push response and shut down in onDestroy so its thread does not outlive
     * the fragment.
     */
    private ScheduledExecutorService executor;
    /**
     * Kept so setDaren can remove the earlier listener; without this each refresh would stack
     * another listener on the ViewPager.
     */
    private ViewPager.OnPageChangeListener darenPageListener;

    @Override
    public void initPresenter() {
        // Hands this fragment and the model to the presenter, which needs both before any request
        // method below can deliver a result.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Closes the shared loading dialog through its static method, so it works even though
        // showLoading does not open one here.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnSchoolMagazine(SchoolMagazine schoolMagazine) {
        LogUtils.loge("获取校刊 = "+schoolMagazine);
        // The three share values are only stored here; nothing is shown until the campus entry is
        // tapped.
        school_shareUrl = schoolMagazine.data.shareUrl;
        school_shareContent = schoolMagazine.data.shareContent;
        school_shareTitle = schoolMagazine.data.shareTitle;
    }

    @Override
    public void returnActivityRoll(ActivityRollBean activityRollBean) {
        LogUtils.loge("返回的轮播图数据" + activityRollBean.toString());
        Log.e("返回的轮播图数据 = ", activityRollBean.toString());
        // The list must be assigned before the adapter is built, because RollPagerAdapter copies
        // the reference to bannerData when it is constructed.
        bannerData = activityRollBean.data;
        // A new adapter for each response makes the pager pick up the new list and restart its
        // page count.
        mRollPagerAdapter=new RollPagerAdapter(rp_activity);
        rp_activity.setAdapter(mRollPagerAdapter);
    }

    @Override
    public void returnAwardInfo(BaseResponse<List<String>> listBaseResponse) {
        LogUtils.loge("滚屏数据为"+listBaseResponse.toString());
        // Clearing first keeps repeated responses from piling up notices; with an empty list the
        // flipper is left with no children.
        mViewFlipper.removeAllViews();
        // One notice layout is inflated for each string, so three notices give three pages that
        // the flipper cycles through.
        for(String notice:listBaseResponse.data){
            View view=View.inflate(getActivity(),R.layout.layout_notice,null);
            TextView tvNotice=view.findViewById(R.id.tv_content);
            tvNotice.setText(notice);
            mViewFlipper.addView(view);
       }
        mViewFlipper.startFlipping();
    }

    @Override
    public void returnJudgeBind(JudgeBindBean judgeBindBean) {
        LogUtils.loge("返回的是否绑定数据为" + judgeBindBean.toString());
    }

    @Override
    public void returnChineseList(ChineseClass chineseClass) {
        hotAdapter.setData(chineseClass.data.typeList);
    }

    @Override
    public void returnHotPushBook(HotBookList hotBookList) {
        Log.e("热推书", hotBookList.toString());
        // Adapter, layout manager and snap behaviour are set up again for each response, so the
        // newest book list fully replaces the old one.
        bannerAdapter = new BannerAdapter(getActivity(), hotBookList.data);
        SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(bannerAdapter);
        // Starts at the adapter position equal to the number of books; with 5 books the list opens
        // at position 5.
        recyclerView.scrollToPosition(hotBookList.data.size());

        linearSnapHelper.attachToRecyclerView(recyclerView);
        // A play tap only records the tapped position in the adapter; the adapter handles playback
        // and redrawing.
        bannerAdapter.setOnItemPlayClickListener(new BannerAdapter.OnItemPlayClickListener() {
            @Override
            public void onItemPlayClick(int position, View v) {
                bannerAdapter.setPlayPosition(position);
            }
        });

        // Removing the old listener first keeps only one scroll listener attached when this
        // response arrives more than once.
        if (hotScrollListener != null) {
            recyclerView.removeOnScrollListener(hotScrollListener);
        }
        hotScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.e("test", "newState = " + newState);
            }
        };
        recyclerView.addOnScrollListener(hotScrollListener);
        // Any scheduler left over from an earlier response is stopped before a new single-thread
        // scheduler replaces it.
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = Executors.newScheduledThreadPool(1);
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000, 5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void returnDynamic(Dynamic dynamic) {
        // Ends the pull-to-refresh animation with a 2000 ms delay; this callback also runs after
        // the request made in onResume, when no refresh is in progress.
        refreshLayout.finishRefresh(2000);
        // A null data block leaves every section as it was and only logs.
        if (dynamic.data != null) {
            // The reading-star row is visible only when readingKing exists and at least one of
            // weekKing or monthKing is non-null; each name label is shown or hidden on its own.
            if (dynamic.data.readingKing != null) {
                rlReadstar.setVisibility(View.VISIBLE);
                if (dynamic.data.readingKing.weekKing != null) {
                    tvStar1.setText(dynamic.data.readingKing.weekKing);
                    tvStar1.setVisibility(View.VISIBLE);
                } else tvStar1.setVisibility(View.GONE);
                if (dynamic.data.readingKing.monthKing != null) {
                    tvStar2.setText(dynamic.data.readingKing.monthKing);
                    tvStar2.setVisibility(View.VISIBLE);
                } else tvStar2.setVisibility(View.GONE);
                // For example, weekKing "A" with monthKing null shows the row with only the first
                // label; both null hides the whole row even though readingKing exists.
                if (dynamic.data.readingKing.weekKing == null && dynamic.data.readingKing.monthKing == null)
                    rlReadstar.setVisibility(View.GONE);
            } else rlReadstar.setVisibility(View.GONE);

//        老师布置的任务
            if (dynamic.data.teacherTaskList != null) {
                // A non-null list shows the section even when it is empty; only a null list hides
                // it. A new adapter is built for each response.
                rvTeachertask.setVisibility(View.VISIBLE);
                dynamicAdapter = new DynamicAdapter(getActivity(), dynamic.data.teacherTaskList);
                // With vertical scrolling turned off, this list never scrolls by itself; the same
                // pattern is repeated for the other three lists below.
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvTeachertask.setLayoutManager(llm);
                rvTeachertask.setAdapter(dynamicAdapter);
            } else rvTeachertask.setVisibility(View.GONE);

//        系统布置的任务
            if (dynamic.data.systemTaskList != null) {
                rvSystemtask.setVisibility(View.VISIBLE);
                systemTaskAdapter = new SystemTaskAdapter(getActivity(), dynamic.data.systemTaskList);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvSystemtask.setLayoutManager(llm);
                rvSystemtask.setAdapter(systemTaskAdapter);
            } else rvSystemtask.setVisibility(View.GONE);

//        领读新品
            if (dynamic.data.systemNewProductsList != null) {
                rvSystemnewproducts.setVisibility(View.VISIBLE);
                systemNewProductsAdapter = new SystemNewProductsAdapter(getActivity(), dynamic.data.systemNewProductsList);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvSystemnewproducts.setLayoutManager(llm);
                rvSystemnewproducts.setAdapter(systemNewProductsAdapter);
            } else rvSystemnewproducts.setVisibility(View.GONE);

//        兑奖记录
            if (dynamic.data.exchangeRecordList != null) {
                rvExchangerecord.setVisibility(View.VISIBLE);
                exchangeRecordAdapter = new ExchangeRecordAdapter(getActivity(), dynamic.data.exchangeRecordList);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvExchangerecord.setLayoutManager(llm);
                rvExchangerecord.setAdapter(exchangeRecordAdapter);
            } else rvExchangerecord.setVisibility(View.GONE);

//        榜单变化
            if (dynamic.data.rankChange != null) {
                // Each ranking line is shown only when its text is non-null and not empty; the
                // first two also toggle their separators (flListMiddle1 goes with supportToOther,
                // flListMiddle with readingRegister).
                llBangdan.setVisibility(View.VISIBLE);
                if (dynamic.data.rankChange.supportToOther != null && !dynamic.data.rankChange.supportToOther.equals("")) {
                    tvList01.setText(dynamic.data.rankChange.supportToOther);
                    tvList01.setVisibility(View.VISIBLE);
                    flListMiddle1.setVisibility(View.VISIBLE);
                } else {
                    tvList01.setVisibility(View.GONE);
                    flListMiddle1.setVisibility(View.GONE);
                }
                if (dynamic.data.rankChange.readingRegister != null && !dynamic.data.rankChange.readingRegister.equals("")) {
                    tvList02.setVisibility(View.VISIBLE);
                    tvList02.setText(dynamic.data.rankChange.readingRegister);
                    flListMiddle.setVisibility(View.VISIBLE);
                } else {
                    tvList02.setVisibility(View.GONE);
                    flListMiddle.setVisibility(View.GONE);
                }
                if (dynamic.data.rankChange.aiDou != null && !dynamic.data.rankChange.aiDou.equals("")) {
                    tvList03.setVisibility(View.VISIBLE);
                    tvList03.setText(dynamic.data.rankChange.aiDou);

                } else tvList03.setVisibility(View.GONE);
                // The whole block is hidden only when all three texts are null; if all three are
                // empty strings, the block stays visible with every line hidden.
                if (dynamic.data.rankChange.supportToOther == null && dynamic.data.rankChange.readingRegister == null && dynamic.data.rankChange.aiDou == null)
                    llBangdan.setVisibility(View.GONE);
            } else llBangdan.setVisibility(View.GONE);
        } else LogUtils.loge("暂无动态");
    }


    /**
     * Feeds the looping banner: getRealCount gives the number of real items, and getView creates
     * one full-width image for each real position.
     */
    private class RollPagerAdapter extends LoopPagerAdapter{
        /**
         * Captures the list that bannerData points to when the adapter is created; a later
         * reassignment of bannerData does not affect this adapter, which is why each response
         * builds a new one.
         */
        private List<ActivityRollBean.Activity> rolls=bannerData;
        public RollPagerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        /**
         * A new ImageView is created for every call, with bounds adjusted and the image stretched
         * to fill it.
         */
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image address is a fixed storage host joined with the item's relative path; the
            // bitmap is loaded, cached on disk in every form, and delivered to the custom target
            // below.
            Glide.with(getActivity())
                    .load("https://ldjy-student-app.oss-cn-hangzhou.aliyuncs.com/" + rolls.get(position).getImgUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(imageView){
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            // scale the view height to keep the image's aspect ratio at the view's width
                            int w=resource.getWidth();
                            // The two 0.1 factors cancel out, so the ratio is view width divided
                            // by bitmap width; for a 1080-pixel-wide view and a 720×360 bitmap,
                            // sw=108, sh=72, the ratio is 1.5 and the height becomes 540.
                            int h=resource.getHeight();
                            double sw=0.1*imageView.getWidth();
                            double sh=0.1*w;
                            float prodcttypepicH=(float) sw/(float)sh;
                            android.view.ViewGroup.LayoutParams params=imageView.getLayoutParams();
                            double hi=prodcttypepicH*h;
                            // The height is truncated to an int, and setting the params again
                            // makes the view re-lay out at that height.
                            params.height=(int) hi;
                            imageView.setLayoutParams(params);
                        }
                    });
            return imageView;
        }

        /**
         * The count of real banner items; the looping behaviour built on top of it comes from
         * LoopPagerAdapter.
         */
        @Override
        public int getRealCount() {
            return rolls.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView, so the dynamic feed is
        // refreshed whenever the user comes back to this screen.
        getDynamic();
    }

    /**
     * 广告弹窗
     */
    private void addAdDialog() {
        // The dialog is built from the ad layout, with the cover image and the OK button
        // registered as its clickable children.
        final AdDialog adDialog=new AdDialog(getActivity(), R.layout.dialog_ad, new int[]{R.id.iv_cover,R.id.bt_ok});
        adDialog.setListener(new AdDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(AdDialog dialog, View view) {
                switch (view.getId()){
                    case R.id.iv_cover:
                        adDialog.dismiss();
                        break;
                    case R.id.bt_ok:
                        adDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        adDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is stopped only if it is playing, and only then is the banner adapter told to
        // update its items, so its play state matches the stopped player.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            if (bannerAdapter != null) {
                bannerAdapter.itemChange();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after shutdown lets a later check see that no scheduler remains.
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }


    @Override
    protected void initView() {
        // A refresh re-requests the feed, hot-push books, ranking pages and banner, but not the
        // award notices or magazine data, and it stops any playing audio.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDynamic();
                getHotPushData();
                setDaren();
                getRoll();
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                }
            }
        });
        // The stored token is read once here and kept in the field that the request helpers use.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        LogUtils.loge("存储的token为" + SPUtils.getSharedStringData(getActivity(), "TOKEN"));

        // Pages change every 6000 ms and each transition is animated over 5000 ms.
        rp_activity.setPlayDelay(6000);
        rp_activity.setAnimationDurtion(5000);
        rp_activity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
//                这样写 1是跳内部页面  剩余的跳广告详情
                if (bannerData.get(position).getLinkType() == 1) {
                    // Link type 1 opens the main screen with extra id 2; any other type opens the
                    // item's web address in the web activity, or does nothing when that address is
                    // empty.
                    startActivity(new Intent(getActivity(), MainActivity_new.class).putExtra("id", 2));
                } else {
                    String httpUrl = bannerData.get(position).getHttpUrl();
                    if (!StringUtil.isEmpty(httpUrl)) {
                        startActivity(new Intent(getActivity(), ActivityNewActivity.class).putExtra("bannerUrl", httpUrl));
                        LogUtils.loge("bannerUrl = " + httpUrl);
                    } else {
                        LogUtils.loge("不跳转");
                    }
                }
            }
        });

        // The page indicator dots use the main colour for the current page and white for the
        // others.
        rp_activity.setHintView(new ColorPointHintView(getActivity(), R.color.main_color, R.color.white));
        // Must come after the click listener and the indicator are set up, so the adapter created
        // by the response finds the pager already configured.
        getRoll();

        // The magazine request is sent once here; the share fields stay null until it returns.
        mPresenter.schoolMagazine(token);

//        弹出广告弹窗
        if (SPUtils.getSharedBooleanData(getActivity(), "SHOW_AD")){
            // The ad dialog is shown only when the stored SHOW_AD flag is true; both of its
            // clickable parts close it.
            addAdDialog();
        }else{
            Log.e(TAG, "不显示广告页弹框");
        }

//        B动画
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);

//        A动画
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);

        // Uses the application-level token instead of the field read above.
        mPresenter.awardInfoRequest(AppApplication.getToken());

        // setHotPush and setDaren are the same calls the refresh listener makes, so the first load
        // and later refreshes build these sections the same way.
        setHotPush(); // 载入热推书数据
        setDaren();// 载入达人榜
    }

    private void getRoll() {
        // The token is wrapped in a request object for the banner endpoint; the result comes back
        // through returnActivityRoll.
        mPresenter.ActivityRollRequest(new RequestRollBean(token));

    }

    private void getDynamic() {

        // The result arrives through returnDynamic, which also closes the refresh animation.
        mPresenter.getDynamic(token);
    }

    private void testDataDynamic() {
        List<String> teacherTaskList = new ArrayList<>();
        teacherTaskList.add("xxx老师发布《三国演义》阅读任务");
        teacherTaskList.add("xxx老师发布《三国演义》阅读任务1");
        teacherTaskList.add("xxx老师发布《三国演义》阅读任务2");
        List<String> systemTaskList = new ArrayList<>();
        systemTaskList.add("领读任务");
        List<String> systemNewProductsList = new ArrayList<>();
        systemNewProductsList.add("领读新品");
        systemNewProductsList.add("领读新品1");
        List<String> exchangeRecordList = new ArrayList<>();
        exchangeRecordList.add("兑奖记录1");
        exchangeRecordList.add("兑奖记录2");
        exchangeRecordList.add("兑奖记录3");
        exchangeRecordList.add("兑奖记录4");
        /*
         * 老师布置的任务
         */
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTeachertask.setLayoutManager(llm);
        rvTeachertask.setAdapter(dynamicAdapter);
        /*
         * 系统布置的任务
         */
        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSystemtask.setLayoutManager(llm1);
        rvSystemtask.setAdapter(systemTaskAdapter);
        /*
         * 领读新品
         */
        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSystemnewproducts.setLayoutManager(llm2);
        rvSystemnewproducts.setAdapter(systemNewProductsAdapter);
        /*
         * 兑奖记录
         */
        LinearLayoutManager llm3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvExchangerecord.setLayoutManager(llm3);
        rvExchangerecord.setAdapter(exchangeRecordAdapter);
    }

    private void setDaren() {
        // Clearing first keeps exactly two pages even when this runs again on refresh; new
        // fragment instances are created each time.
        fragments.clear();
        fragments.add(new ThisWeekFragment());
        fragments.add(new ThisMonthFragment());
        // Uses the activity's fragment manager, and getItem and getCount read the shared fragments
        // list, so the adapter always shows two pages.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        // Setting a new adapter each time replaces the old page set before the listener is
        // swapped.
        viewpager.setAdapter(adapter);
        if (darenPageListener != null) {
            viewpager.removeOnPageChangeListener(darenPageListener);
        }
        darenPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the two tab labels in step with swipes: position 0 highlights the week
                // label, position 1 the month label, using the same styles as the tap handlers.
                if (position == 0) {
                    tvThisweek.setBackgroundResource(R.drawable.shape_news_detail);
                    tvThisweek.setTextColor(getResources().getColor(R.color.white));
                    tvThismonth.setBackgroundDrawable(null);
                    tvThismonth.setTextColor(getResources().getColor(R.color.main_color));
                    tvThismonth.setBackgroundResource(R.drawable.shape_news_detail1);
                } else if (position == 1) {
                    tvThismonth.setBackgroundResource(R.drawable.shape_news_detail3);
                    tvThismonth.setTextColor(getResources().getColor(R.color.white));
                    tvThisweek.setBackgroundDrawable(null);
                    tvThisweek.setTextColor(getResources().getColor(R.color.main_color));
                    tvThisweek.setBackgroundResource(R.drawable.shape_news_detail2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewpager.addOnPageChangeListener(darenPageListener);
    }

    /**
     * Loading hot-push books is just the presenter request; the view is built later in
     * returnHotPushBook.
     */
    private void setHotPush() {
        getHotPushData();
    }

    private void testData() {
        DataBean dataBean = new DataBean("http://img0.imgtn.bdimg.com/it/u=3159618424,497154385&fm=214&gp=0.jpg", "图片一搭设大大大啊实打实大师法第三方士大夫士大夫双方都撒打发斯蒂芬撒打发斯蒂芬");
        DataBean dataBean2 = new DataBean("http://img4.imgtn.bdimg.com/it/u=928730363,1881984966&fm=214&gp=0.jpg", "图片二");
        DataBean dataBean3 = new DataBean("http://img4.imgtn.bdimg.com/it/u=3779410813,199087977&fm=214&gp=0.jpg", "图片三");
        DataBean dataBean4 = new DataBean("http://img2.niutuku.com/desk/1208/1450/ntk-1450-9891.jpg", "图片四");
        mList.add(dataBean);
        mList.add(dataBean2);
        mList.add(dataBean3);
        mList.add(dataBean4);
    }

    private void setHotList() {
    }


    private void getHotPushData() {
        // The token comes from the field set in initView, so this must not run before initView has
        // read it.
        mPresenter.getHotPushBookList(token);
    }


    @Override
    public void returnCommentResult(BaseResponse commentResult) {

    }


    @Override
    public void returnLatestScore(LatestScoreBean latestScoreBean) {

    }

    @Override
    public void returnShareList(ShareListBean shareListBean) {

    }

    @Override
    public void returnSupportResult(BaseResponse supportResult) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view built by the base class; every field marked with
        // BindView is null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * One handler serves all the listed ids; most of them open an activity through the base
     * class's startActivity.
     */
    @OnClick({R.id.iv_eagle, R.id.rl_readtask, R.id.rl_readstar, R.id.tv_thisweek, R.id.tv_thismonth, R.id.iv_classlist, R.id.rl_campus, R.id.rl_chineseclass, R.id.rl_chinese_homework})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chinese_homework:
                startActivity(ChineseHomeworkActivity.class);
                break;
            case R.id.iv_eagle:
                startActivity(EagleActivity.class);
                break;
            case R.id.rl_chineseclass:
                startActivity(ChineseClassActivity.class);
                break;
            case R.id.rl_readtask:
                startActivity(OutsideReadActivity.class);
                break;
            case R.id.tv_thisweek:
                // Tapping a tab applies the same styles as onPageSelected and then moves the
                // pager, which fires that listener again with the same result.
                tvThisweek.setBackgroundResource(R.drawable.shape_news_detail);
                tvThisweek.setTextColor(getResources().getColor(R.color.white));
                tvThismonth.setBackgroundDrawable(null);
                tvThismonth.setTextColor(getResources().getColor(R.color.main_color));
                tvThismonth.setBackgroundResource(R.drawable.shape_news_detail1);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_thismonth:
                tvThismonth.setBackgroundResource(R.drawable.shape_news_detail3);
                tvThismonth.setTextColor(getResources().getColor(R.color.white));
                tvThisweek.setBackgroundDrawable(null);
                tvThisweek.setTextColor(getResources().getColor(R.color.main_color));
                tvThisweek.setBackgroundResource(R.drawable.shape_news_detail2);
                viewpager.setCurrentItem(1);
                break;
            case R.id.iv_classlist:
                startActivity(ClassListActivity.class);
                break;
            case R.id.rl_campus:
                // Passes the share values saved by returnSchoolMagazine; if the tap comes before
                // that response, all three extras are null.
                startActivity(
                        new Intent(getActivity(), SchoolMagazineActivity.class)
                                .putExtra("shareUrl", school_shareUrl)
                                .putExtra("shareTitle", school_shareTitle)
                                .putExtra("shareContent", school_shareContent)
                );
                break;
            default:
                break;
        }
    }
}
