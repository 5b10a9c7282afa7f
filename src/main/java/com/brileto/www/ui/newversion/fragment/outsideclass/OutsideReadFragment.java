/*
 * A fragment that shows an activity banner carousel, a flipping award notice, entry tiles for
 * other screens, and a paged, pull-to-refresh list of reading shares that can be liked and
 * commented on. initView wires the views and sends the first requests through the presenter, which
 * answers through the return callbacks that fill the banner, the notice flipper, the cached score
 * and the list. List rows raise RxManager events carrying a TranBean; the handlers copy its
 * position, share, view helper and id into fields, and the matching result callback later edits
 * that row through the stored helper, so each result applies to whichever row raised the latest
 * event. Per-position maps hold like state between taps until a refresh clears them. Focus changes
 * on the input open and close the comment bar, and a polling Runnable scrolls the commented row
 * above that bar once the keyboard height settles.
 */
package com.brileto.www.ui.newversion.fragment.outsideclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.Dynamic;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.SchoolMagazine;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.contract.LoveBabyContract;
import com.brileto.www.ui.adapter.ShareListAdapter;
import com.brileto.www.ui.feature.abilitytest.AbilityTestActivity;
import com.brileto.www.ui.feature.loveread.activity.readshare.ReadShareActivity;
import com.brileto.www.ui.feature.loveread.model.LoveBabyModel;
import com.brileto.www.ui.feature.loveread.presenter.LoveBabyPresenter;
import com.brileto.www.ui.feature.readtask.ReadTaskActivity;
import com.brileto.www.ui.html5.activity.ActivityActivity;
import com.brileto.www.utils.ACache;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.MessageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/*
课外闲读
 */
public class OutsideReadFragment extends BaseFragment<LoveBabyPresenter, LoveBabyModel> implements LoveBabyContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {

    @BindView(R.id.iv_bg_readtask)
    ImageView iv_bg_readtask;

    @BindView(R.id.iv_bg_abilityceping)
    ImageView iv_bg_abilityceping;

    @BindView(R.id.iv_bg_readshare)
    ImageView iv_bg_readshare;

    @BindView(R.id.iv_type)
    ImageView iv_type;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.rl_readshare)
    RelativeLayout rl_readshare;

    @BindView(R.id.rl_readtask)
    RelativeLayout rl_readtask;

    @BindView(R.id.rl_abilityceping)
    RelativeLayout rl_abilityceping;

    @BindView(R.id.ll_read_share)
    LinearLayout ll_read_share;

    @BindView(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;

    @BindView(R.id.ll_ability_test)
    LinearLayout ll_ability_test;

    @BindView(R.id.et_message)
    MessageEditText et_message;

    @BindView(R.id.irc_readshare)
    IRecyclerView irc_readshare;

    @BindView(R.id.rp_activity)
    RollPagerView rp_activity;

    //滚动公告
    @BindView(R.id.vf_start)
    ViewFlipper mViewFlipper;

    /**
     * Read from the "TOKEN" shared preference in initView and passed in every request.
     */
    private String token;
    /**
     * The list the adapter is built on; initView clears it before creating the adapter.
     */
    private List<ShareListBean.Share> data = new ArrayList<ShareListBean.Share>();
    /**
     * Page number, starting at 1, sent as a string with page size "10"; refreshes reset it to 1
     * and load-more adds one before requesting, and page 1 also gets the score header row in
     * returnShareList.
     */
    private int startPage = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * View helper of the row from the latest like or reply event; returnSupportResult and
     * returnCommentResult write into the views it holds.
     */
    private ViewHolderHelper mHelper;
    private ShareListAdapter mShareListAdapter;
    //获赞总数
    private int zanCount;
    //自己是否点赞过
    private int selfCount;
    //点赞的名字集合
    private String zanName = "";
    private boolean scro = false;

    /*
    记录点赞的位置
     */
    private int position;
    /**
     * Share from the latest like or reply event; a successful comment is appended to it.
     */
    private ShareListBean.Share mShare;
    /**
     * Like state by list position: own like count, liker names joined by "、", and total likes. A
     * position is filled from its share on its first like tap and then kept up to date by
     * returnSupportResult; refreshes clear all three because positions then point at new items.
     */
    private HashMap<Integer, Integer> mZanMap;
    private HashMap<Integer, String> mZannameMap;
    private HashMap<Integer, Integer> mZanCountMap;
    private LatestScoreBean.Data mScore;
    /**
     * Id, as a string, of the share the next like or comment request targets.
     */
    private String shareContentId;
    /**
     * Row view from the latest reply event; showSoftPanel measures its screen position.
     */
    private View commentView;
    /**
     * Last non-empty input text, used as the text of the comment row added on success.
     */
    private String commmentContent;
    /**
     * Visible-frame bottom seen by the previous poll of showSoftPanel; the scroll happens only
     * once two polls in a row agree, and it is reset to 0 afterwards so the next opening starts
     * fresh.
     */
    private int mShowLastHeight;

    private static final String TAG = "OutsideReadActivity";

    private RollPagerAdapter mRollPagerAdapter;

    /**
     * Replaced by each banner response; the banner click handler indexes into it, so it must match
     * the adapter's list.
     */
    List<ActivityRollBean.Activity> bannerData = new ArrayList<ActivityRollBean.Activity>();

    /**
     * Hands this view and the model to the presenter so its requests answer through the return
     * callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    /**
     * Builds the fragment's state, fires the banner, score, notice and first share page requests,
     * and subscribes to the RxManager events raised by list rows and other screens.
     */
    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The maps are created anew each time the view is built, so like state from an earlier
        // view never carries over.
        mZanMap = new HashMap<Integer, Integer>();
        mZannameMap = new HashMap<Integer, String>();
        mZanCountMap = new HashMap<Integer, Integer>();
        mZanCountMap.clear();
        mZannameMap.clear();
        mZanMap.clear();
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        ll_read_share.setVisibility(View.GONE);
        LogUtils.loge("存储的token为" + (StringUtil.isEmpty(token) ? "空" : "***"));
        // The banner turns a page every 1000 ms with a 500 ms page animation.
        rp_activity.setPlayDelay(1000);
        rp_activity.setAnimationDurtion(500);
        // The clicked page index is used directly into bannerData, which returnActivityRoll keeps
        // in step with the adapter's list, and its URL is passed to ActivityActivity as
        // "bannerUrl".
        rp_activity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e(TAG, "position = " + position);

                //点击头部ad，跳转到activityactivity
                String bannerUrl = bannerData.get(position).getHttpUrl();
                startActivity(new Intent(getActivity(), ActivityActivity.class).putExtra("bannerUrl", bannerUrl));
                Log.e(TAG, "bannerUrl = " + bannerUrl);
            }
        });
        rp_activity.setHintView(new ColorPointHintView(getActivity(), R.color.main_color, R.color.white));
        //活动Banner
        mPresenter.ActivityRollRequest(new RequestRollBean(token));

        //初始化4个入口的点击事件
        initTextClick();

        mLayoutManager = new LinearLayoutManager(getActivity());
        irc_readshare.setLayoutManager(mLayoutManager);
        //清空数据集
        data.clear();

        mShareListAdapter = new ShareListAdapter(getActivity(), data);
        irc_readshare.setAdapter(mShareListAdapter);
        //下拉刷新
        irc_readshare.setOnRefreshListener(this);
        //上拉加载
        irc_readshare.setOnLoadMoreListener(this);
        //测亮成长分数
        mPresenter.LatestScoreRequest(token);
        //滚屏数据
        mPresenter.awardInfoRequest(token);
        // First page request: token, page size "10", page "1", then the values 1 and 0 that every
        // share request in this fragment sends.
        mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage + "", 1, 0));


        //下拉刷新
        mRxManager.on("refresh_lovereadfragment", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mZanMap.clear();
                mZanCountMap.clear();
                mZannameMap.clear();
                mShareListAdapter.getPageBean().setRefresh(true);
                startPage = 1;
                mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage + "", 1, 0));
            }
        });


        //点赞
        mRxManager.on("support_lovereadfragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                mShare = tranBean.share;
                if (mZanMap.get(position) == null) {
                    mZanMap.put(position, tranBean.share.selfSupport);
                }
                if (mZannameMap.get(position) == null) {
                    mZannameMap.put(position, tranBean.share.supportUserName);
                }
                if (mZanCountMap.get(position) == null) {
                    mZanCountMap.put(position, tranBean.share.supportCount);
                }
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                //发起点赞请求
                mPresenter.supportRequest(new SupportBean(token, shareContentId));

            }
        });
        //打开输入法
        mRxManager.on("openSoftPanel_lovereadfragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                commentView = tranBean.view;
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                mShare = tranBean.share;
                et_message.setHint("回复");
                openSoftPanel();


            }
        });
        mRxManager.on("error", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Any "error" event stops the refresh spinner and shows the end-of-list footer,
                // which stops further load-more spinning.
                irc_readshare.setRefreshing(false);
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        });

        //隐藏切换输入法
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });

        et_message.setOnFocusChangeListener(this);
        /**
         * 监听输入框变化
         */
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text gets shape_send_unable with white text, empty text gets
                // shape_send_enable with the hint color.
                if (!StringUtil.isEmpty(editable.toString())) {

                    commmentContent = editable.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }

            }
        });

        //切换隐藏和关闭输入法
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });

        // Any touch on the list closes the comment bar; returning false lets the touch still
        // scroll the list.
        irc_readshare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                return false;
            }
        });


        tv_send.setOnClickListener(this);

        // Slides a view down from one of its own heights above into place over 500 ms;
        // animationSilent below slides it from its place up by its own height.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);

        TranslateAnimation animationSilent = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animationSilent.setDuration(500);


        irc_readshare.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scro = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //单击得奖励
        mRxManager.on("get_jili", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mViewFlipper.removeAllViews();
                mViewFlipper.stopFlipping();
                mPresenter.awardInfoRequest(token);
            }
        });

    }



    /**
     * Sends clicks on the entry views to onClick.
     */
    private void initTextClick() {
        rl_readtask.setOnClickListener(this);
        rl_abilityceping.setOnClickListener(this);
        rl_readshare.setOnClickListener(this);
        ll_ability_test.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_outsideread;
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

    @Override
    public void returnHotPushBook(HotBookList hotBookList) {

    }

    @Override
    public void returnChineseList(ChineseClass chineseClass) {

    }

    @Override
    public void returnDynamic(Dynamic dynamic) {

    }

    @Override
    public void returnSchoolMagazine(SchoolMagazine schoolMagazine) {

    }

    /**
     * Uses the same response list for bannerData and the adapter, so a clicked page index matches
     * its banner entry.
     */
    @Override
    public void returnActivityRoll(ActivityRollBean activityRollBean) {
        Log.e(TAG, "返回的轮播图数据 = " + activityRollBean);
        LogUtils.loge("返回的轮播图数据" + activityRollBean.toString());
        bannerData = activityRollBean.data;
        Log.e(TAG, "data = " + data);
        mRollPagerAdapter = new RollPagerAdapter(activityRollBean.data);
        rp_activity.setAdapter(mRollPagerAdapter);
    }

    /**
     * Keeps the newest score in four places: the "testnum" preference (its num), the ACache entry
     * "ScoreData", the application's mData, and mScore, which becomes the header row of page 1.
     */
    @Override
    public void returnLatestScore(LatestScoreBean latestScoreBean) {

        mScore = latestScoreBean.data;
        SPUtils.setSharedIntData(getActivity(), "testnum", mScore.num);
        //本地缓存
        ACache.get(getActivity()).put("ScoreData", mScore);
        ((AppApplication) (getActivity().getApplication())).mData = mScore;
        LogUtils.loge("返回的分数" + latestScoreBean.toString());

    }


    /**
     * Page 1 gets a header share carrying mScore at index 0, so a page of 10 shares shows 11 rows.
     * In refresh mode the adapter contents are replaced; otherwise a non-empty page is appended
     * and an empty one shows the end footer.
     */
    @Override
    public void returnShareList(ShareListBean shareListBean) {
        Log.e(TAG, "分享的内容——shareListBean" + shareListBean);

        // This local list is the response's own list, not the adapter's field of the same name.
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("返回的分享数据" + shareListBean.toString());
        //判断startpager是否是1
        if (startPage == 1) {
            //创建share对象，封装score数据，在adapter中传给viewholder，显示数据
            ShareListBean.Share share = new ShareListBean.Share();
            share.setData(mScore);
            //分享总数据添加这个对象
            data.add(0, share);
        }
        if (mShareListAdapter.getPageBean().isRefresh()) {
            irc_readshare.setRefreshing(false);
            irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            //刷新数据
            mShareListAdapter.replaceAll(data);
        } else {
            //非刷新状态
            if (data.size() > 0) {
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(data);
            } else {
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    /**
     * On code "200" the comment is shown at once as a "USER_NAME:" plus text row, with a 20 px top
     * margin, under the item whose reply box was opened last.
     */
    @Override
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论结果" + response.toString());
        if (response.rspCode.equals("200")) {
            // Adds the new comment row to the comment container of the item whose reply box was
            // opened last, through the helper kept from that event, and to that item's comments.
            LinearLayout view = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            view.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 20;
            View itemView = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) itemView.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) itemView.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText(SPUtils.getSharedStringData(getActivity(), "USER_NAME") + ":");
            tv_comment_content.setText(commmentContent);
            //动态添加多个textview

            view.addView(itemView, layoutParams);

            // The item keeps the comment too, so the row shows it when it is bound again; the
            // redraw also rebinds a recycled holder to its own item.
            mShare.addComment(SPUtils.getSharedStringData(getActivity(), "USER_NAME"), commmentContent);
            mShareListAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Toggles the like shown on the stored row using the map values for the stored position. Liked
     * case: selfCount 1, zanCount 3, names "A、B、me" gives count text 2, the zan_no icon, names
     * "A、B", and maps 0, "A、B", 2. Unliked case: selfCount 0, zanCount 2, names "A、B" gives
     * "A、B、me", count 3 and the zan_yes icon.
     */
    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果" + response.toString());
        if (response.rspCode.equals("200")) {
            selfCount = mZanMap.get(position);
            zanName = mZannameMap.get(position);
            zanCount = mZanCountMap.get(position);
            LogUtils.loge("三个值分别为" + selfCount + " " + zanName + " " + zanCount);

            TextView textView = mHelper.getView(R.id.tv_zan_count);
            //已点赞
            if (selfCount > 0) {
                //取消点赞
                mZanMap.put(position, (selfCount - 1));
                // The displayed count is lowered only while the number on screen is at least 1, so
                // it never shows below 0.
                int i1 = Integer.parseInt(textView.getText().toString());
                if (i1 - 1 >= 0) {
                    textView.setText(zanCount - 1 + "");
                }
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
                LogUtils.loge("点赞总数" + mShare.supportCount);
                //只有自己赞过
                if ((zanCount - 1 <= 0)) {
                    //隐藏  正好等于0
                    mHelper.setVisible(R.id.ll_support, false);
                    mZannameMap.put(position, "");
                    mZanCountMap.put(position, 0);
                } else {
                    mHelper.setVisible(R.id.ll_support, true);
                    // Removes the user's own name from the "、"-joined liker list.
                    mHelper.setText(R.id.tv_zan_name, StringUtil.removeName(zanName, SPUtils.getSharedStringData(getActivity(), "USER_NAME")));
                    //保存剩余点赞的name
                    mZannameMap.put(position, StringUtil.removeName(zanName, SPUtils.getSharedStringData(getActivity(), "USER_NAME")));
                    mZanCountMap.put(position, zanCount - 1);

                }
            } else {
                //未赞
                mHelper.setVisible(R.id.ll_support, true);
                // With no earlier likers the user's name is shown alone, without a leading "、".
                if (!StringUtil.isEmpty(zanName)) {
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                }
                mZannameMap.put(position, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                mZanMap.put(position, selfCount + 1);
                mZanCountMap.put(position, zanCount + 1);
                textView.setText(zanCount + 1 + "");

                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }
        }
    }


    /**
     * Builds one notice view per returned string, so the flipper cycles through them in order; the
     * old views are removed first so repeated responses don't stack.
     */
    @Override
    public void returnAwardInfo(BaseResponse<List<String>> baseResponse) {
        LogUtils.loge("滚屏数据为" + baseResponse.toString());
        mViewFlipper.removeAllViews();
        List<String> data = baseResponse.data;
        for (String s : data) {
            View view = View.inflate(getActivity(), R.layout.layout_notice, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(s);

            mViewFlipper.addView(view);

        }
        mViewFlipper.startFlipping();
    }

    /**
     * Only logs the result.
     */
    @Override
    public void returnJudgeBind(JudgeBindBean judgeBindBean) {
        LogUtils.loge("返回的是否绑定数据为" + judgeBindBean.toString());
    }

    /**
     * Each of the three tiles shows only its own highlight background before opening its screen;
     * ll_ability_test opens the ability test without changing highlights, and tv_send sends the
     * comment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ability_test:
                startActivity(AbilityTestActivity.class);
                break;

            case R.id.tv_send:
                sendComment();
                break;

            case R.id.rl_readtask:
                iv_bg_readtask.setVisibility(View.VISIBLE);
                iv_bg_abilityceping.setVisibility(View.INVISIBLE);
                iv_bg_readshare.setVisibility(View.INVISIBLE);
                startActivity(ReadTaskActivity.class);
                break;
            case R.id.rl_abilityceping:
                iv_bg_readtask.setVisibility(View.INVISIBLE);
                iv_bg_abilityceping.setVisibility(View.VISIBLE);
                iv_bg_readshare.setVisibility(View.INVISIBLE);
                startActivity(AbilityTestActivity.class);
                break;
            case R.id.rl_readshare:
                iv_bg_readtask.setVisibility(View.INVISIBLE);
                iv_bg_abilityceping.setVisibility(View.INVISIBLE);
                iv_bg_readshare.setVisibility(View.VISIBLE);
                startActivity(ReadShareActivity.class);
                break;

        }
    }

    /**
     * Sends the token, the trimmed text, the id of the share last opened for reply, and "0"; the
     * bar closes right after the request, without waiting for the result.
     */
    private void sendComment() {
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUtil.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(token, et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }


    /**
     * Clears the per-position like maps, since page 1 reloads and positions may point at other
     * items, and sets refresh mode so returnShareList replaces the list.
     */
    @Override
    public void onRefresh() {
        //下拉刷新

        ll_read_share.setVisibility(View.GONE);
        mZanMap.clear();
        mZanCountMap.clear();
        mZannameMap.clear();
        mShareListAdapter.getPageBean().setRefresh(true);
        startPage = 1;
        irc_readshare.setRefreshing(true);
        mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage + "", 1, 0));
    }

    /**
     * Leaves refresh mode so the next page is appended, and bumps the page number before sending.
     */
    @Override
    public void onLoadMore(View loadMoreView) {

        //上拉加载
        mShareListAdapter.getPageBean().setRefresh(false);
        irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        startPage++;
        LogUtils.loge("当前页数" + startPage);
        mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage + "", 1, 0));
    }

    /**
     * Returns the bottom of the window's visible frame, which moves up while the keyboard covers
     * part of the window.
     */
    private int getDecorViewHeight() {
        //获取根部view
        View decorView = getActivity().getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }



    /**
     * True from focus gain until focus loss or view teardown; showSoftPanel only schedules itself
     * again while it is true.
     */
    private boolean softPanelIsShow = false;
    /**
     * Created with the fragment, so posted runnables run on the thread that created it.
     */
    private Handler handler = new Handler();
    // 等输入法弹出、可见区域高度稳定后，把评论组件滚动到底部输入栏之上
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            int decorViewHeight = getDecorViewHeight();
            // Polls every 10 ms until the frame stops changing and no longer equals the full
            // screen height. Example: screen 1920; polls read 1920 (full, retry), 1100 (changed,
            // retry), 1100 (stable), then scroll.
            if (mShowLastHeight != decorViewHeight || decorViewHeight == DisplayUtil.getScreenHeight(getActivity())) {
                mShowLastHeight = decorViewHeight;
                if (softPanelIsShow) {
                    handler.postDelayed(this, 10);
                }
            } else {
                int[] location = new int[2];
                //获取recycleview底部bar的y坐标
                rl_foot_bar.getLocationOnScreen(location);
                //获取评论组件的y坐标
                int[] location_zan = new int[2];
                commentView.getLocationOnScreen(location_zan);
                // Positive when the row's bottom sits below the bar's top. Example: row bottom at
                // 1300 and bar top at 1000 scroll the list up by 300 px over 100 ms.
                int scrollHeight = (location_zan[1] + commentView.getHeight()) - location[1];
                irc_readshare.smoothScrollBy(scrollHeight, 100);
                commentView.getLocationOnScreen(location_zan);

                mShowLastHeight = 0;
                // Drops any pending post of this runnable, so polling stops after the scroll.
                handler.removeCallbacks(this);
            }
        }
    };

    /**
     * On gain, forces the keyboard up and starts polling after 20 ms; on loss, makes the input
     * unfocusable and hides the keyboard, so a new tap alone can't bring it back without
     * openSoftPanel.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //获取输入法管理器
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            //主动触发输入法
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    /**
     * This method is called when the Fragment's View Hierarchy is being torn down.
     */
    @Override
    public void onDestroyView() {
        // Stops the polling before the views go away, so showSoftPanel does not run against
        // destroyed views.
        softPanelIsShow = false;
        handler.removeCallbacks(showSoftPanel);
        super.onDestroyView();
    }

    /**
     * Making the input unfocusable drops its focus if it had it, which reaches onFocusChange and
     * hides the keyboard; the bar is hidden and the text cleared.
     */
    private void closeSoftPanel() {
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        //清空内容
        et_message.setText("");

    }

    /**
     * Focusability must be restored before requestFocus, since closeSoftPanel turned it off and a
     * view that can't take focus ignores the request.
     */
    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    /**
     * Makes one centre-cropped ImageView per banner entry, loading the entry's image path after a
     * fixed address prefix, with every disk cache level on and a cross-fade; the page count is the
     * list's size.
     */
    private class RollPagerAdapter extends StaticPagerAdapter {

        private List<ActivityRollBean.Activity> rolls;

        public RollPagerAdapter(List<ActivityRollBean.Activity> list) {
            this.rolls = list;
        }

        @Override
        public View getView(ViewGroup viewGroup, int position) {


            ImageView view = new ImageView(viewGroup.getContext());
            Glide.with(getActivity()).load("https://images.example/" + rolls.get(position).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().crossFade().into(view);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }


        @Override
        public int getCount() {
            return rolls.size();
        }
    }
}
