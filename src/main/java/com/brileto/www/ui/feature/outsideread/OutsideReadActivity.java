/*
 * Shows a paged, pull-to-refresh feed of reading shares where the user can like and comment on
 * entries, with tiles that open the reading-task, ability-test and read-share screens. initView
 * sends the first presenter requests (banner, latest score, award info, page 1 of shares) and
 * subscribes to bus events posted by list rows, and results come back through the return* methods
 * of the contract view. A row event stores the tapped position, item and view holder in fields.
 * The later like or comment result uses those fields to patch that row in place instead of
 * reloading. Three position-keyed maps cache each row's like state and are cleared whenever paging
 * restarts at page 1, and a polled Runnable waits for the keyboard height to settle before
 * measuring the row against the bottom comment bar.
 */
package com.brileto.www.ui.feature.outsideread;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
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
import com.brileto.www.utils.ACache;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LoadingDialog;
import com.brileto.www.widget.MessageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Also acts as click, refresh, load-more and focus listener for its own views, so the callbacks
 * below share the fields set by the bus events instead of passing state around.
 */
public class OutsideReadActivity extends BaseActivity<LoveBabyPresenter,LoveBabyModel> implements LoveBabyContract.View,
        View.OnClickListener,OnRefreshListener,OnLoadMoreListener,View.OnFocusChangeListener{
    private static final String TAG = "OutsideReadActivity";
    @BindView(R.id.rl_readshare_foot)
    RelativeLayout rl_foot_bar;
    @BindView(R.id.et_message)
    MessageEditText et_message;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.irc_readshare)
    IRecyclerView irc_readshare;
    @BindView(R.id.rl_readshare)
    RelativeLayout rl_readshare;
    @BindView(R.id.rl_abilityceping)
    RelativeLayout rl_abilityceping;
    @BindView(R.id.rl_readtask)
    RelativeLayout rl_readtask;
    @BindView(R.id.ll_ability_test)
    LinearLayout ll_ability_test;
    @BindView(R.id.ll_read_share)
    LinearLayout ll_read_share;
    @BindView(R.id.iv_bg_readtask)
    ImageView iv_bg_readtask;
    @BindView(R.id.iv_bg_abilityceping)
    ImageView iv_bg_abilityceping;
    @BindView(R.id.iv_bg_readshare)
    ImageView iv_bg_readshare;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.toolbar)
    ImageView toolbar;

    /**
     * Only the list handed to the adapter at creation; returnShareList works on a local list of
     * the same name and pushes it through replaceAll or addAll.
     */
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * Page number sent as a string with page size "10"; reset to 1 by a refresh and increased
     * before each load-more request, and page 1 also gets the score header row.
     */
    private int startPage = 1;
    private String zanName = "";
    private boolean scro = false;
    private ShareListBean.Share mShare;
    /**
     * Caches selfSupport per adapter position; a value above 0 is read as "already liked by this
     * user", so the next support result unlikes.
     */
    private HashMap<Integer, Integer> mZanMap;
    /**
     * Caches the "、"-joined liker names per position, updated locally after each like or unlike so
     * repeat taps need no reload.
     */
    private HashMap<Integer,String> mZannameMap;
    /**
     * Caches the like count per position; positions are only valid until the next refresh, which
     * is why every refresh path clears all three maps.
     */
    private HashMap<Integer,Integer> mZanCountMap;
    private int selfCount;
    /**
     * Id of the share that the next support or comment request targets, taken from whichever row
     * event came last.
     */
    private String shareContentId;
    private LinearLayoutManager mLayoutManager;
    /**
     * The row view that opened the comment bar; showSoftPanel measures it against the bar once the
     * keyboard is up.
     */
    private View commentView;
    /**
     * View holder of the row last tapped; like and comment results write straight into it.
     */
    private ViewHolderHelper mHelper;
    private ShareListAdapter mShareListAdapter;
    /**
     * Last non-empty text typed; kept apart from the field because closeSoftPanel clears the field
     * before the comment result arrives.
     */
    private String commmentContent;
    private String token;
    private int zanCount;
    private int position;
    List<ActivityRollBean.Activity> bannerData = new ArrayList<>();
    private RollPagerAdapter mRollPagerAdapter;
    private LatestScoreBean.Data mScore;
    /**
     * Previous decor-height sample for showSoftPanel; 0 means no sample yet.
     */
    private int mShowLastHeight;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus forces the keyboard up and starts polling 20 ms later; losing focus also
        // makes the field unfocusable, so it can only take focus again through openSoftPanel.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the polling loop in showSoftPanel alive; cleared when focus is lost so the loop stops
     * re-posting itself.
     */
    private boolean softPanelIsShow = false;
    private Handler handler = new Handler();
    /**
     * Polls the visible window bottom every 10 ms until two samples in a row match and differ from
     * the screen height, which is taken as the keyboard being fully shown.
     */
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            int currentDecorViewHeight = getDecorViewHeight();
            // 软件面板显示出来，且高度计算稳定的场合
            if (mShowLastHeight == currentDecorViewHeight && currentDecorViewHeight != DisplayUtil.getScreenHeight(OutsideReadActivity.this)) {
                //计算需要滚动的距离
                int[] locationC = new int[2];
                // Both positions are read on screen so the difference works no matter how the list
                // is scrolled.
                rl_foot_bar.getLocationOnScreen(locationC);
                int[] locationB = new int[2];
                commentView.getLocationOnScreen(locationB);
                // The overlap of the row past the bar's top edge, e.g. row top 900 and height 400
                // against bar top 1200 gives 900 + 400 - 1200 = 100.
                int scrollDis = locationB[1] + commentView.getHeight() - locationC[1];
                irc_readshare.smoothScrollBy(scrollDis, 100);
                commentView.getLocationOnScreen(locationB);
                // Resetting the sample means the next opening needs two fresh matching samples
                // before it measures again.
                mShowLastHeight = 0;
                handler.removeCallbacks(showSoftPanel);
            } else {
                // The first run after a reset normally lands here because the stored sample is 0,
                // so at least one more poll is needed.
                mShowLastHeight = currentDecorViewHeight;
                if (softPanelIsShow) {
                    handler.postDelayed(showSoftPanel, 10);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields declared above to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outsideread;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model before initView issues any request.
        mPresenter.setVM(this,mModel);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The maps are created before the bus subscriptions and listeners that read them are
        // registered.
        mZanMap = new HashMap<>();
        mZannameMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZanCountMap.clear();
        mZannameMap.clear();
        mZanMap.clear();
        // Read once here and sent with every request from this screen.
        token = SPUtils.getSharedStringData(this, "TOKEN");
        ll_read_share.setVisibility(View.GONE);
        LogUtils.loge("存储的token为" + (token == null ? "null" : "***"));
        //轮播图的请求
        mPresenter.ActivityRollRequest(new RequestRollBean(token));
        initTextClick();
        mLayoutManager = new LinearLayoutManager(this);
        irc_readshare.setLayoutManager(mLayoutManager);
        data.clear();
        // The adapter wraps the empty field list; later pages replace or extend its contents
        // through replaceAll and addAll.
        mShareListAdapter = new ShareListAdapter(this, data);
        irc_readshare.setAdapter(mShareListAdapter);
        irc_readshare.setOnRefreshListener(this);
        irc_readshare.setOnLoadMoreListener(this);
        //当天成绩的请求
        mPresenter.LatestScoreRequest(token);
        //滚屏的请求
        mPresenter.awardInfoRequest(token);
        //数据的请求,刷新也是调用这个方法
        mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage+"", 1, 0));
        // Reloads from page 1 and replaces the list, clearing the per-position like caches.
        mRxManager.on("refresh_lovereadfragment",new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mZanMap.clear();
                mZanCountMap.clear();
                mZannameMap.clear();
                // The refresh flag tells returnShareList to replace the list rather than append.
                mShareListAdapter.getPageBean().setRefresh(true);
                startPage=1;
                mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage+"", 1, 0));
            }
        });
        mRxManager.on("support_lovereadfragment",new
                Action1<TranBean>() {
                    @Override
                    public void call(TranBean s) {
                        // Remembers which row and holder this like is for, since the result
                        // callback carries no row information.
                        OutsideReadActivity.this.position =s.position;
                        OutsideReadActivity.this.mShare =s.share;
                        // Seeds the caches only when empty, so a second tap on the same row
                        // toggles from the locally updated state rather than the item's original
                        // values.
                        if(mZanMap.get(position)==null){
                            mZanMap.put(position,s.share.selfSupport);
                        }
                        if(mZannameMap.get(position)==null){
                            mZannameMap.put(position,s.share.supportUserName);
                        }
                        if(mZanCountMap.get(position)==null){
                            mZanCountMap.put(position,s.share.supportCount);
                        }
                        shareContentId = s.share.shareContent.shareContentId+"";
                        mHelper =s.helper;
                        // The toggle itself happens in returnSupportResult only after the server
                        // answers.
                        mPresenter.supportRequest(new SupportBean(token,shareContentId));
                    }
                });
        mRxManager.on("openSoftPanel_lovereadfragment",new
                Action1<TranBean>() {
                    @Override
                    public void call(TranBean s) {
                        // Stores the target row for sendComment and returnCommentResult, then
                        // opens the bar, whose focus request starts the keyboard and scroll logic.
                        OutsideReadActivity.this.position = s.position;
                        OutsideReadActivity.this.commentView = s.view;
                        shareContentId= s.share.shareContent.shareContentId+"";
                        OutsideReadActivity.this.mHelper = s.helper;
                        OutsideReadActivity.this.mShare = s.share;
                        et_message.setHint("回复");
                        openSoftPanel();
                    }
                });
        mRxManager.on("error", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // On a request error, stops the refresh spinner and shows the end footer so the
                // list no longer waits for data.
                irc_readshare.setRefreshing(false);
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        });
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });
        // Routes focus changes to onFocusChange, which drives the keyboard and the scroll polling.
        et_message.setOnFocusChangeListener(this);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text is stored, so clearing the field on close does not wipe the
                // text that returnCommentResult will show; the send button's look switches with
                // it.
                if(!StringUtil.isEmpty(editable.toString())){
                    commmentContent = editable.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor
                            (getResources().getColor(R.color.white));
                }else{
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });
        // The input's back key closes the bar the same way as touching the list.
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        // Any touch on the list closes the bar; returning false leaves the event to the list so it
        // still scrolls.
        irc_readshare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                return false;
            }
        });
        tv_send.setOnClickListener(this);
        TranslateAnimation translateUpAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation
                        .RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation
                        .RELATIVE_TO_SELF, 0.0f);
        translateUpAnimation.setDuration(500);
        TranslateAnimation translateDownAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation
                        .RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation
                        .RELATIVE_TO_SELF, -1.0f);
        translateDownAnimation.setDuration(500);
    }

    private void initTextClick() {
        rl_readtask.setOnClickListener(this);
        rl_abilityceping.setOnClickListener(this);
        rl_readshare.setOnClickListener(this);
        // The small ability-test entry opens the test screen without changing the tile highlight.
        ll_ability_test.setOnClickListener(this);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
        // Only dismisses the shared loading dialog; showLoading shows nothing here.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnActivityRoll(ActivityRollBean activityRollBean) {
        Log.e(TAG, "返回的轮播图数据 = " + activityRollBean);
        LogUtils.loge("返回的轮播图数据" + activityRollBean.toString());
        // Keeps the banner list and builds a pager adapter over the same list.
        bannerData = activityRollBean.data;
        Log.e(TAG, "data = " + data);
        mRollPagerAdapter = new RollPagerAdapter(activityRollBean.data);

    }

    @Override
    public void returnLatestScore(LatestScoreBean latestScoreBean) {
        // The score becomes the header item for page 1 of the feed, and its num is stored in
        // prefs, the disk cache and the application object.
        mScore = latestScoreBean.data;
        SPUtils.setSharedIntData(this, "testnum", mScore.num);
        ACache.get(this).put("ScoreData", mScore);
        ((AppApplication)getApplication()).mData = mScore;
        LogUtils.loge("返回的分数" + latestScoreBean.toString());
    }

    @Override
    public void returnDynamic(Dynamic dynamic) {

    }

    @Override
    public void returnChineseList(ChineseClass chineseClass) {

    }

    @Override
    public void returnHotPushBook(HotBookList hotBookList) {

    }

    @Override
    public void returnSchoolMagazine(SchoolMagazine magazine) {

    }

    @Override
    public void returnShareList(ShareListBean shareListBean) {
        Log.e(TAG, "分享的内容——shareListBean" + shareListBean);
        // Local list shadows the field; the header is inserted into the server's list itself.
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("返回的分享数据" + shareListBean.toString());
        // On page 1 a synthetic Share carrying the latest score is put at index 0, so server items
        // start at list position 1.
        if(startPage ==1){
            ShareListBean.Share share = new ShareListBean.Share();
            share.setData(mScore);
            data.add(0,share);
        }

        // Refresh replaces everything; load-more appends, and an empty page shows the end footer
        // instead.
        if(mShareListAdapter.getPageBean().isRefresh()){
            irc_readshare.setRefreshing(false);
            irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mShareListAdapter.replaceAll(data);
        }else{
            if(data.size()>0){
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(data);
            }else {
                irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论结果"+response.toString());
        // Only response code "200" updates the row; any other code leaves the UI as it was.
        if(response.rspCode.equals("200")){
            // Appends the new comment to the row captured when the panel was opened (mHelper) and
            // to its item (mShare). The list is not reloaded.
            LinearLayout ll_comment_container = (LinearLayout) mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 20 px gap between appended comments.
            layoutParams.topMargin = 20;
            View childView = View.inflate(this,R.layout.item_comments,null);
            TextView tvUserName = (TextView) childView.findViewById(R.id.tv_comment_name);
            TextView tvCommentContent = (TextView) childView.findViewById(R.id.tv_comment_content);
            // Shows the current user's stored name followed by a colon, the same name that is
            // added to the item below.
            tvUserName.setText(SPUtils.getSharedStringData(this, "USER_NAME") + ":");
            tvCommentContent.setText(commmentContent);

            ll_comment_container.addView(childView, layoutParams);

            // The item keeps the comment too, so the row shows it when it is bound again; the
            // redraw also rebinds a recycled holder to its own item.
            mShare.addComment(SPUtils.getSharedStringData(this, "USER_NAME"), commmentContent);
            mShareListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果"+response.toString());
        if(response.rspCode.equals("200")){
            // These values were seeded by the support event for this position, possibly already
            // changed by earlier toggles.
            selfCount = mZanMap.get(position);
            zanName = mZannameMap.get(position);
            zanCount = mZanCountMap.get(position);
            LogUtils.loge("三个值分别为"+selfCount+" "+zanName+" "+zanCount);
            TextView tv_zan_count = (TextView) mHelper.getView(R.id.tv_zan_count);
            // A positive own-like count means this tap was an unlike.
            if(selfCount>0){
                mZanMap.put(position,selfCount-1);
                // The displayed count must be at least 1 before it is lowered; the new text comes
                // from the cached count, e.g. cached 3 and shown "3" gives "2".
                int i = Integer.parseInt(tv_zan_count.getText().toString());
                if((i-1)>=0){
                    tv_zan_count.setText(""+(zanCount-1));
                }
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
                LogUtils.loge("点赞总数"+mShare.supportCount);
                // When no likes remain the like row is hidden and the cached names and count are
                // reset for this position.
                if((zanCount-1)<=0){
                    mHelper.setVisible(R.id.ll_support,false);
                    mZannameMap.put(position,"");
                    mZanCountMap.put(position,0);

                }else{
                    mHelper.setVisible(R.id.ll_support,true);
                    // Removes the user's own name from the "、"-joined liker list, e.g. "A、B、Me"
                    // becomes "A、B".
                    mHelper.setText(R.id.tv_zan_name,StringUtil.removeName(zanName, SPUtils.getSharedStringData(this, "USER_NAME")));
                    mZannameMap.put(position,StringUtil.removeName(zanName, SPUtils.getSharedStringData(this, "USER_NAME")));
                    mZanCountMap.put(position,zanCount-1);
                }
            }else{
                // Like branch: the user's name is joined on with "、" when others already liked,
                // e.g. "A" becomes "A、Me", and stands alone when the list was empty.
                mHelper.setVisible(R.id.ll_support,true);
                if(!StringUtil.isEmpty(zanName)){
                    mHelper.setText(R.id.tv_zan_name,zanName+"、"+ SPUtils.getSharedStringData(this, "USER_NAME"));
                }else{
                    mHelper.setText(R.id.tv_zan_name,zanName+SPUtils.getSharedStringData(this, "USER_NAME"));
                }
                mZannameMap.put(position,zanName+"、"+ SPUtils.getSharedStringData(this, "USER_NAME"));
                // Caches are raised by one so a following tap on this row unlikes.
                mZanMap.put(position,selfCount+1);
                mZanCountMap.put(position,zanCount+1);
                tv_zan_count.setText(""+(zanCount+1));
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }
        }
    }

    @Override
    public void returnAwardInfo(BaseResponse<List<String>> response) {
        LogUtils.loge("滚屏数据为"+response.toString());
        // Each returned string is set into a freshly inflated notice layout.
        List<String> data = response.data;
        for(String string:data){
            View view = View.inflate(this,R.layout.layout_notice,null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(string);
        }
    }

    @Override
    public void returnJudgeBind(JudgeBindBean judgeBind) {
        LogUtils.loge("返回的是否绑定数据为"+judgeBind.toString());
    }

    @Override
    public void onClick(View v) {
        // Each of the three tiles shows its own background image and hides the other two before
        // opening its screen.
        switch (v.getId()){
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
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.ll_ability_test:
                startActivity(AbilityTestActivity.class);
                break;
            default:
                break;
        }
    }
    private void sendComment() {
        // An empty field only shows a toast; otherwise the trimmed text is sent for the share of
        // the last opened row.
        if(StringUtil.isEmpty(et_message.getText().toString())){
            ToastUtil.showShort("评论不能为空!");
        }else{
            mPresenter.commentRequest(new CommentBean(token,et_message.getText().toString().trim(),shareContentId,"0"));
            // Closing right after sending clears the field, so the text shown on success comes
            // from commmentContent.
            closeSoftPanel();
        }
    }

    @Override
    public void onRefresh() {
        // Same reset as the refresh bus event, plus the spinner and hiding the share block; the
        // null check covers callbacks arriving when the view is unbound.
        if(irc_readshare!=null){
            ll_read_share.setVisibility(View.GONE);
            mZanMap.clear();
            mZanCountMap.clear();
            mZannameMap.clear();
            mShareListAdapter.getPageBean().setRefresh(true);
            startPage= 1;
            irc_readshare.setRefreshing(true);
            mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage+"", 1, 0));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if(irc_readshare!=null){
            // Clearing the refresh flag makes returnShareList append the next page.
            mShareListAdapter.getPageBean().setRefresh(false);
            irc_readshare.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page is raised before the request, so the request asks for the next page.
            startPage++;
            LogUtils.loge("当前页数"+startPage);
            mPresenter.ShareListRequest(new GetShareListBean(token, "10", startPage+"", 1, 0));
        }
    }

    // 表示当前界面上父控件的高度，未被遮挡时的高度，当高度变小则可能被软件键盘遮盖了
    private int getDecorViewHeight() {
        // The visible frame's bottom shrinks when the keyboard covers part of the window, so
        // comparing it with the screen height shows whether the keyboard is up.
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    /**
     * Pager adapter for the banner: one cropped, full-size ImageView per banner entry, loaded by
     * Glide with both source and transformed images cached on disk.
     */
    private class RollPagerAdapter extends StaticPagerAdapter{
        private List<ActivityRollBean.Activity> rolls;

        public RollPagerAdapter(List<ActivityRollBean.Activity> rolls) {
            this.rolls = rolls;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            // The item's image path is appended to a fixed base address.
            Glide.with(OutsideReadActivity.this).load("https://images.example/"+rolls.get(position).getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().crossFade().into(view);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            // Page count follows the banner list, so an empty list gives no pages.
            return rolls.size();
        }
    }
    private void closeSoftPanel() {
        // Turning focus off drops the field's focus, which runs onFocusChange(false) to hide the
        // keyboard and stop polling; the text is cleared and the bar hidden.
        if (et_message != null && rl_foot_bar != null) {
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            et_message.setText("");
            rl_foot_bar.setVisibility(View.GONE);
        }
    }

    /**
     * 打开输入法面板
     */
    private void openSoftPanel() {
        // Focusability must be restored before requestFocus, since closing turned it off; the
        // focus gain then shows the keyboard and starts showSoftPanel.
        if (rl_foot_bar != null && et_message != null) {
            rl_foot_bar.setVisibility(View.VISIBLE);
            et_message.setFocusable(true);
            et_message.setFocusableInTouchMode(true);
            et_message.requestFocus();
        }
    }
}
