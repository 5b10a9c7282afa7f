/*
 * Drives a screen with a rotating banner, a flipping strip of text notices, four highlighted entry
 * tiles and a paged list of shared posts that can be liked and commented on. initView wires the
 * views, sends the banner, score, notice and page-1 list requests, and subscribes to RxManager
 * events posted from list rows. The presenter answers through the return* callbacks. Like and
 * comment events store the row position, post id and row helper in fields, and the matching
 * response patches that row in place. A bottom comment bar takes focus, and a polling runnable
 * waits for the keyboard to settle before scrolling the commented row above the bar.
 */
package com.brileto.www.ui.main.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseFragment;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.ui.loveread.activity.AbilityTestActivity;
import com.brileto.www.ui.loveread.activity.MessageActivity;
import com.brileto.www.ui.loveread.activity.MineActivity;
import com.brileto.www.ui.loveread.activity.ReadMainActivity;
import com.brileto.www.ui.loveread.activity.ReadShareActivity;
import com.brileto.www.ui.loveread.activity.ReadTaskActivity;
import com.brileto.www.ui.loveread.adapter.ShareListAdapter;
import com.brileto.www.ui.loveread.contract.LoveBabyContract;
import com.brileto.www.ui.loveread.model.LoveBabyModel;
import com.brileto.www.ui.loveread.presenter.LoveBabyPresenter;
import com.brileto.www.utils.ACache;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;
import com.brileto.www.widget.MessageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class LoveReadFragment extends BaseFragment<LoveBabyPresenter, LoveBabyModel> implements LoveBabyContract.View
        , View.OnClickListener, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {
    @Bind(R.id.rp_activity)
    RollPagerView rp_activity;
    @Bind(R.id.rl_readtask)
    RelativeLayout rl_readtask;
    @Bind(R.id.rl_abilityceping)
    RelativeLayout rl_abilityceping;
    @Bind(R.id.rl_readshare)
    RelativeLayout rl_readshare;
    @Bind(R.id.rl_home_work)
    RelativeLayout rl_home_work;
    @Bind(R.id.iv_bg_homework)
    ImageView iv_bg_homework;
    @Bind(R.id.iv_bg_readtask)
    ImageView iv_bg_readtask;
    @Bind(R.id.iv_bg_abilityceping)
    ImageView iv_bg_abilityceping;
    @Bind(R.id.iv_bg_readshare)
    ImageView iv_bg_readshare;
    @Bind(R.id.irc_readshare)
    IRecyclerView irc_readshare;
    @Bind(R.id.iv_mine)
    ImageView iv_mine;
    @Bind(R.id.iv_msg)
    ImageView iv_msg;
    @Bind(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @Bind(R.id.et_message)
    MessageEditText et_message;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.ll_ability_test)
    LinearLayout ll_ability_test;
    @Bind(R.id.ll_read_share)
    LinearLayout ll_read_share;
    @Bind(R.id.iv_type)
    ImageView iv_type;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    private LinearLayoutManager mLayoutManager;
    private RollPagerAdapter mRollPagerAdapter;
    /**
     * This is the list handed to the adapter when it is built. returnShareList declares a local
     * with the same name, so new pages reach the adapter only through replaceAll/addAll and never
     * by touching this field.
     */
    private List<ShareListBean.Share> data = new ArrayList<>();
    private ShareListAdapter mShareListAdapter;
    /**
     * Filled by returnLatestScore. The page-1 header row copies whatever value is here when the
     * list answer arrives, so it is still null if the score answer has not come back yet.
     */
    private LatestScoreBean.Data mScore;
    /**
     * A 1-based page number, sent as a string. It is reset to 1 on refresh and increased before
     * each load-more request. returnShareList reads it to decide whether to prepend the score
     * header.
     */
    private int startPage = 1;
    private String token;
    private ShareListBean.Share mShare;
    /**
     * The three maps are keyed by adapter position and filled lazily from the server's values the
     * first time a row is liked. After that they hold the locally toggled state. They are cleared
     * on refresh because positions then point at new rows.
     */
    private HashMap<Integer, Integer> mZanMap;//记录各条目是否已点赞
    private HashMap<Integer, String> mZannameMap;//记录已点赞的名字
    private HashMap<Integer, Integer> mZanCountMap;
    private String zanName = "";
    private int zanCount;
    private boolean scro = false;
    /**
     * The post targeted by the latest like or comment event. sendComment reuses it, so a comment
     * goes to the post whose comment action was last tapped.
     */
    private String shareContentId;
    /**
     * The helper of the row from the latest event. Both returnSupportResult and
     * returnCommentResult write into this row when their response arrives, so a newer tap
     * redirects an older pending response.
     */
    private ViewHolderHelper mHelper;
    private View commentView;
    /**
     * The previous decor-height sample taken by showSoftPanel. Two equal consecutive samples mean
     * the keyboard has stopped resizing the window.
     */
    private int mShowLastHeight;
    private int position, selfCount;//当前项位置/是否已点赞
    /**
     * Set true only while et_message holds focus. showSoftPanel keeps rescheduling itself only
     * while this is true.
     */
    private boolean softPanelIsShow = false;
    /**
     * Holds the last non-empty text typed. closeSoftPanel clears the field after sending, but the
     * empty text is not copied here, so returnCommentResult can still show what was sent.
     */
    private String commmentContent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_loveread;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void initView() {
        // The maps are recreated each time initView runs, so cached like state never outlives the
        // view.
        mZanMap = new HashMap<>();
        mZannameMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZanCountMap.clear();
        mZannameMap.clear();
        mZanMap.clear();

        // Read from shared preferences under "TOKEN". Every request built in this class carries
        // it.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        ll_read_share.setVisibility(View.GONE);
        LogUtils.loge("已读取存储的token");
        rp_activity.setPlayDelay(1000);
        rp_activity.setAnimationDurtion(500);

        rp_activity.setHintView(new ColorPointHintView(getActivity(), R.color.main_color, R.color.white));
        // The answer arrives in returnActivityRoll, which builds the banner adapter.
        mPresenter.ActivityRollRequest(new RequestRollBean(token));
        initTextClick();
        mLayoutManager = new LinearLayoutManager(getContext());
        irc_readshare.setLayoutManager(mLayoutManager);
        // The adapter wraps the same list instance, so clearing it first guarantees an empty list
        // before the first page arrives.
        data.clear();
        mShareListAdapter = new ShareListAdapter(getActivity(), data);
        irc_readshare.setAdapter(mShareListAdapter);
        irc_readshare.setOnRefreshListener(this);
        irc_readshare.setOnLoadMoreListener(this);

        //获取最新成绩
        mPresenter.LatestScoreRequest(token);
        //返回滚屏数据
        mPresenter.awardInfoRequest(token);
        //获取分享列表数据
        mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage + "", 1, 0));

        // Reloads page 1 and sets the adapter's refresh flag, so the list is replaced and the
        // like caches are dropped.
        mRxManager.on("refresh_lovereadfragment", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                mZanMap.clear();
                mZanCountMap.clear();
                mZannameMap.clear();
                mShareListAdapter.getPageBean().setRefresh(true);
                startPage = 1;
                mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage + "", 1, 0));
            }
        });

        // Caches the server's like state for a position only on its first tap, so later taps use
        // the toggled values. For example, with selfSupport 0 and supportCount 3, the first tap
        // caches 0/3 and a successful response turns them into 1/4. A second tap then reads 1 from
        // the map rather than the stale 0 still in the share.
        mRxManager.on("support_lovereadfragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                mShare = tranBean.share;
                if (mZanMap.get(position) == null) {//一开始请求得到的selfsupport大于0则代表已经点赞过。
                    mZanMap.put(position, tranBean.share.selfSupport);
                }

                if (mZannameMap.get(position) == null) {//一开始请求得到的点赞的名字
                    mZannameMap.put(position, tranBean.share.supportUserName);
                }

                if (mZanCountMap.get(position) == null) {//一开始请求得到的点赞的总数
                    mZanCountMap.put(position, tranBean.share.supportCount);
                }

                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                mPresenter.supportRequest(new SupportBean(token, shareContentId));//点赞
            }
        });

        // Remembers the row and post for the coming comment. openSoftPanel then requests focus,
        // and onFocusChange starts the keyboard and the scroll polling.
        mRxManager.on("openSoftPanel_lovereadfragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean comment) {
                position = comment.position;
                commentView = comment.view;
                shareContentId = comment.share.shareContent.shareContentId + ""; //被评论的分享帖的id
                mHelper = comment.helper; //helper操纵器
                et_message.setHint("回复");
                openSoftPanel();//打开底部条
            }
        });

        // Marks the list as ended so the footer stops offering another page.
        mRxManager.on("error", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        });

        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel(); //底部条消失
            }
        });
        // Focus changes on the comment field show or hide the keyboard and start or stop the
        // scroll polling.
        et_message.setOnFocusChangeListener(this);
        //获取评论的文本输入
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Restyles the send button based on whether the text is empty, and only non-empty text
            // updates commmentContent.
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    commmentContent = s.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });

        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });

        // Touching the list closes the comment bar. Returning false leaves the touch unconsumed,
        // so the list still scrolls.
        irc_readshare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                return false;
            }
        });

        tv_send.setOnClickListener(this);


        TranslateAnimation xin = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        xin.setDuration(500);
        TranslateAnimation xin1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        xin1.setDuration(500);


        //滚动监听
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

        // Empties and stops the notice strip, then asks again. returnAwardInfo refills the strip
        // and restarts flipping.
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
     * All of these route to onClick. tv_send is registered separately in initView.
     */
    private void initTextClick() {
        iv_mine.setOnClickListener(this);
        rl_readtask.setOnClickListener(this);
        rl_abilityceping.setOnClickListener(this);
        rl_readshare.setOnClickListener(this);
        rl_home_work.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        ll_ability_test.setOnClickListener(this);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading(String title) {

    }

    /**
     * 停止加载
     */
    @Override
    public void stopLoading() {

    }

    /**
     * 显示信息
     */
    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void returnActivityRoll(ActivityRollBean activityRollBean) {
        LogUtils.loge("返回的轮播图数据" + activityRollBean.toString());
        // A new adapter is built on every answer, so the banner always reflects the latest list in
        // full.
        mRollPagerAdapter = new RollPagerAdapter(activityRollBean.data);
        rp_activity.setAdapter(mRollPagerAdapter);
    }

    /**
     * Stores the score in four places: the field used for the list header, shared preferences
     * under "testnum", ACache under "ScoreData", and the application object's mData.
     */
    @Override
    public void returnLatestScore(LatestScoreBean latestScoreBean) {
        mScore = latestScoreBean.data;
        SPUtils.setSharedIntData(getActivity(), "testnum", mScore.num);
        ACache.get(getActivity()).put("ScoreData", mScore);
        AppApplication application = (AppApplication) getActivity().getApplication();
        application.mData = mScore;
        LogUtils.loge("返回的分数" + latestScoreBean.toString());
    }

    /**
     * On page 1 a header row carrying mScore is inserted at index 0. The adapter's refresh flag
     * then decides whether the list is replaced or appended. Because of the header, page 1 is
     * never empty, so only later pages can reach THE_END. For example, if page 3 returns no rows,
     * the footer shows THE_END and nothing is added.
     */
    @Override
    public void returnShareList(ShareListBean shareListBean) {
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("返回的分享数据" + shareListBean.toString());
        if (startPage == 1) {
            ShareListBean.Share share = new ShareListBean.Share();
            share.setData(mScore);
            data.add(0, share);
        }
        if (mShareListAdapter.getPageBean().isRefresh()) {
            irc_readshare.setRefreshing(false);
            mShareListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(data);
            } else {
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    /**
     * Only on rspCode "200" does it append a comment line (the stored user name plus
     * commmentContent) to the container of the row in mHelper. It also makes the container visible
     * in case the row had no comments before.
     */
    @Override
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论结果" + response.toString());
        if (response.rspCode.equals("200")) {
            LinearLayout ll_comment_container = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            View commentView = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) commentView.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText(SPUtils.getSharedStringData(getActivity(), "USER_NAME") + ":");
            tv_comment_content.setText(commmentContent);
            ll_comment_container.addView(commentView, params);
        }
    }

    /**
     * On "200", toggles this user's like on the row in mHelper, using the cached map values rather
     * than the share. Example: with names "A、B", count 3 and self 0, a like shows "A、B、Me", count
     * 4 and self 1. Unliking then shows count 3 and removes "、Me", giving back "A、B". When the
     * count would fall to 0, the support row is hidden and the caches are reset to "" and 0.
     */
    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果" + response.toString());
        if (response.rspCode.equals("200")) {
            // These unboxings depend on the support event having filled all three maps for this
            // position before the request was sent.
            selfCount = mZanMap.get(position);//是否点赞过
            zanName = mZannameMap.get(position);
            zanCount = mZanCountMap.get(position);
            LogUtils.loge("三个值分别为" + selfCount + " " + zanName + " " + zanCount);
            TextView tv = (TextView) mHelper.getView(R.id.tv_zan_count);
            if (selfCount > 0) {//如果点赞过
                mZanMap.put(position, selfCount - 1);
                // The displayed count is lowered only when the number currently shown, minus one,
                // stays non-negative, so that text must parse as an integer.
                if ((Integer.parseInt(tv.getText().toString()) - 1) >= 0) {
                    tv.setText(zanCount - 1 + "");
                }
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
                LogUtils.loge("点赞总数" + mShare.supportCount);
                if (zanCount - 1 <= 0) {
                    mHelper.setVisible(R.id.ll_support, false);
                    mZannameMap.put(position, "");
                    mZanCountMap.put(position, 0);
                } else {
                    mHelper.setVisible(R.id.ll_support, true);
                    mHelper.setText(R.id.tv_zan_name, zanName.replace("、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"), ""));
                    mZannameMap.put(position, zanName.replace("、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"), ""));
                    mZanCountMap.put(position, zanCount - 1);
                }
            } else {//未点赞过
                mHelper.setVisible(R.id.ll_support, true);
                // The separator is added only when there are already names, so a first like shows
                // the user's name alone.
                if (!StringUtil.isEmpty(zanName)) {
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                }
                mZannameMap.put(position, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));//缓存
                mZanMap.put(position, selfCount + 1);
                mZanCountMap.put(position, zanCount + 1);//点赞总数量
                tv.setText(zanCount + 1 + "");//设置点赞数量
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }
        }
    }

    @Override
    public void returnAwardInfo(BaseResponse<List<String>> listBaseResponse) {
        LogUtils.loge("滚屏数据为" + listBaseResponse.toString());
        // Old notices are removed first so repeated answers replace the strip instead of growing
        // it. One inflated notice view is added per string.
        mViewFlipper.removeAllViews();
        for (String string : listBaseResponse.data
                ) {
            View view = View.inflate(getActivity(), R.layout.layout_notice, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(string);
            mViewFlipper.addView(view);
        }
        mViewFlipper.startFlipping();
    }

    /**
     * 返回是否绑定的数据
     */
    @Override
    public void returnJudgeBind(JudgeBindBean judgeBindBean) {
        // Only logs the answer; nothing on screen changes.
        LogUtils.loge("返回的是否绑定数据为" + judgeBindBean.toString());
    }

    /**
     * Serves one banner page per activity. getView builds a new ImageView each time, and Glide
     * loads the image from the activity's image path with full disk caching and a centre crop.
     * getCount follows the list it was given.
     */
    private class RollPagerAdapter extends StaticPagerAdapter {
        private List<ActivityRollBean.Activity> rolls;

        public RollPagerAdapter(List<ActivityRollBean.Activity> rolls) {
            this.rolls = rolls;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            Glide.with(getActivity())
                    .load("https://images.example/" + rolls.get(position).getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .crossFade()
                    .into(imageView);

            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getCount() {
            return rolls.size();
        }
    }

    /**
     * Each tile click shows its own background highlight, hides the other three, and then opens
     * its screen. ll_ability_test opens the same screen as the ability tile but leaves the
     * highlight unchanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.iv_msg:
                startActivity(MessageActivity.class);
                break;
            case R.id.iv_mine:
                startActivity(MineActivity.class);
                break;
            case R.id.rl_readtask:
                iv_bg_readtask.setVisibility(View.VISIBLE);
                iv_bg_abilityceping.setVisibility(View.INVISIBLE);
                iv_bg_readshare.setVisibility(View.INVISIBLE);
                iv_bg_homework.setVisibility(View.INVISIBLE);
                startActivity(ReadTaskActivity.class);
                break;
            case R.id.rl_abilityceping:
                iv_bg_readtask.setVisibility(View.INVISIBLE);
                iv_bg_abilityceping.setVisibility(View.VISIBLE);
                iv_bg_readshare.setVisibility(View.INVISIBLE);
                iv_bg_homework.setVisibility(View.INVISIBLE);
                startActivity(AbilityTestActivity.class);
                break;
            case R.id.rl_readshare:
                iv_bg_readtask.setVisibility(View.INVISIBLE);
                iv_bg_abilityceping.setVisibility(View.INVISIBLE);
                iv_bg_readshare.setVisibility(View.VISIBLE);
                iv_bg_homework.setVisibility(View.INVISIBLE);
                startActivity(ReadShareActivity.class);
                break;
            case R.id.rl_home_work:
                iv_bg_homework.setVisibility(View.VISIBLE);
                iv_bg_readtask.setVisibility(View.INVISIBLE);
                iv_bg_abilityceping.setVisibility(View.INVISIBLE);
                iv_bg_readshare.setVisibility(View.INVISIBLE);
                startActivity(ReadMainActivity.class);
                break;
            case R.id.ll_ability_test:
                startActivity(AbilityTestActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the raw text for emptiness but sends the trimmed text. Closing the bar afterwards
     * clears the field, while commmentContent keeps the text for the success display.
     */
    private void sendComment() {
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(token, et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }

    /**
     * Clears the like caches because positions will point at new rows. It sets the refresh flag so
     * returnShareList replaces the list, and restarts at page 1.
     */
    @Override
    public void onRefresh() {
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
     * Clearing the refresh flag makes the response append. The page number is raised before the
     * request, so after page 1 the first load-more asks for page 2.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        mShareListAdapter.getPageBean().setRefresh(false);
        irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        startPage++;
        LogUtils.loge("当前页数" + startPage);
        mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage + "", 1, 0));
    }


    /**
     * Returns the bottom of the visible window frame, which moves up while the soft keyboard
     * covers part of the window.
     */
    private int getDecorViewHeight() {
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    /**
     * On gaining focus it forces the keyboard and starts polling 20 ms later. On losing focus it
     * stops the polling through softPanelIsShow, hides the keyboard, and makes the field
     * unfocusable until openSoftPanel enables it again.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(),
                    0);
        }
    }

    /**
     * Created when the fragment is constructed, so posted runnables run on that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Polls every 10 ms until two samples match and differ from the full screen height, meaning
     * the keyboard is up and stable. It then scrolls the list by the comment's bottom minus the
     * bar's top. Example: comment top 900, height 120, bar top 700 gives a 320 px scroll.
     * mShowLastHeight is reset to 0 so the next opening needs two fresh samples.
     */
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            int newHeight = getDecorViewHeight();
            if (mShowLastHeight == newHeight && newHeight != DisplayUtil.getScreenHeight(getActivity())) {
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);
                int[] locationComment = new int[2];

                commentView.getLocationOnScreen(locationComment);
                int distance = locationComment[1] + commentView.getHeight() - location[1];

                irc_readshare.smoothScrollBy(distance, 100);
                commentView.getLocationOnScreen(locationComment);

                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                mShowLastHeight = newHeight;
                if (softPanelIsShow) {
                    handler.postDelayed(this, 10);
                }
            }
        }
    };

    /**
     * Hides the bar and clears the text, which runs afterTextChanged and restores the button's
     * empty style. Making the field unfocusable also drops its focus, which reaches onFocusChange
     * with hasFocus false.
     */
    private void closeSoftPanel() {
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    /**
     * The bar is shown before focus is requested, because a view inside a GONE parent cannot take
     * focus. requestFocus then triggers onFocusChange with hasFocus true.
     */
    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }
}
