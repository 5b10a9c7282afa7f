/*
 * Lists a book's reading shares in pages of 10, with pull-to-refresh, load-more, a bottom comment
 * bar and like toggling. initView reads the token and book id, sets up the list and requests page
 * 1. The RxBus events "check_succeed", "openSoftPanel_ReadShareFragment" and
 * "support_ReadShareFragment" reload the list, open the comment bar, or send a like. The presenter
 * answers through returnShareList, returnCommentResult and returnSupportResult. The last two edit
 * the list item held in mHelper directly instead of reloading, using per-position like state kept
 * in three maps.
 */
package com.brileto.www.ui.loveread.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragment;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.ui.loveread.adapter.BookShareListAdapter;
import com.brileto.www.ui.loveread.contract.ReadShareContract;
import com.brileto.www.ui.loveread.model.ReadShareModel;
import com.brileto.www.ui.loveread.presenter.ReadSharePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;
import com.brileto.www.widget.MessageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class ReadShareFragment extends BaseFragment<ReadSharePresenter,ReadShareModel> implements ReadShareContract.View, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Read once in initView and used only for the first page request; later requests read the
     * stored token again.
     */
    private String mToken;
    @Bind(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @Bind(R.id.et_message)
    MessageEditText et_message;
    @Bind(R.id.tv_send)
    TextView tv_send;
    private int mBookId;
    private BookShareListAdapter mShareListAdapter;
    @Bind(R.id.irc_readshare)
    IRecyclerView mIRecyclerView;
    /**
     * Page number starting at 1, sent as a string together with the page size "10".
     */
    private int startPage = 1;
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * View holder of the item named by the latest comment or like event; the comment and like
     * results write into this item, so a result that arrives after a newer event changes the newer
     * item.
     */
    private ViewHolderHelper mHelper;
    private String shareContentId;
    /**
     * Holds the last non-empty text typed. It is kept after closeSoftPanel clears the field, so
     * returnCommentResult can still show the sent text.
     */
    private String commmentContent;
    private View commentView;
    /**
     * Keyed by list position: the user's own like count for that item. The next two maps hold the
     * liker names and the total like count. Each entry is seeded from the item on its first like
     * event, then kept up to date locally.
     */
    private HashMap<Integer, Integer> mZanMap1;
    private HashMap<Integer, String> mZannameMap1;
    private HashMap<Integer, Integer> mZanCountMap1;
    /**
     * Position and share from the latest like event; returnSupportResult reads the maps at this
     * position.
     */
    private int position;
    private ShareListBean.Share mShare;
    private int selfCount;
    private String zanName = "";
    private int zanCount;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookshare;
    }



    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mZanMap1 = new HashMap<>();
        mZannameMap1 = new HashMap<>();
        mZanCountMap1 = new HashMap<>();
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // getInt returns 0 when "BOOKID" is absent; if no arguments bundle was set at all,
        // getArguments() is null and this line throws.
        mBookId = getArguments().getInt("BOOKID");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mIRecyclerView.setLayoutManager(linearLayoutManager);
        mIRecyclerView.setHasFixedSize(true);
        mIRecyclerView.setNestedScrollingEnabled(false);
        data.clear();
        mShareListAdapter = new BookShareListAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mShareListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // The request carries the token, page size "10", the page number, the constant 2 and the
        // book id; all later list requests use the same shape.
        mPresenter.ShareListRequest(new GetShareListBean(mToken,"10", "" + startPage, 2, mBookId));

        mRxManager.on("check_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean succeed) {
                LogUtils.loge("fragment收到");
                // Reloads from the first page, with the token read again.
                mShareListAdapter.getPageBean().setRefresh(true);
                startPage = 1;
                mPresenter.ShareListRequest(new GetShareListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),"10", "" + startPage, 2, mBookId));
            }
        });

        // Opening the bar records which share a comment will go to and which item view receives
        // it; sendComment uses shareContentId later.
        mRxManager.on("openSoftPanel_ReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean comment) {
               LogUtils.loge("传过来的位置");
                commentView = comment.view;
                shareContentId = comment.share.shareContent.shareContentId + "";
                mHelper = comment.helper;
                et_message.setHint("说点什么吧");
                openSoftPanel();
            }
        });
        et_message.setOnFocusChangeListener(this);
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        // Any touch on the list hides the comment bar. Returning false lets the list still handle
        // the touch for scrolling.
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeSoftPanel();
                return false;
            }
        });
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field records the text and switches the send label to its active
                // look. Clearing the field, which closeSoftPanel does, restores the idle look.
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
        tv_send.setOnClickListener(this);
        mRxManager.on("support_ReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                position = tranBean.position;
                mShare = tranBean.share;
                // A value is seeded only when absent, so repeated likes on the same position keep
                // the locally updated value instead of the item's stale one.
                if (mZanMap1.get(position) == null){
                    mZanMap1.put(position,tranBean.share.selfSupport);
                }
                if (mZannameMap1.get(position) == null) {
                    mZannameMap1.put(position,tranBean.share.supportUserName);
                }
                if (mZanCountMap1.get(position) == null) {
                    mZanCountMap1.put(position,tranBean.share.supportCount);
                }
                shareContentId = tranBean.share.shareContent.shareContentId+"";
                mHelper = tranBean.helper;
                // The request uses the token read now, not mToken, so a token stored after
                // initView is picked up.
                mPresenter.supportRequest(new SupportBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), shareContentId));
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Used for both refresh and load-more failures: the spinner stops and the footer shows the
        // end. startPage keeps any increment already made by onLoadMore.
        mIRecyclerView.setRefreshing(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
    }

    @Override
    public void returnShareList(ShareListBean shareListBean) {
        // This local list shadows the data field; the adapter's page flag decides between
        // replacing and appending.
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("图书详情的阅读分享数据"+data.size());
        if (mShareListAdapter.getPageBean().isRefresh()){
            mIRecyclerView.setRefreshing(false);
            // Replacing the list changes what each position holds, so the per-position like state
            // is dropped and seeded again on the next like event.
            mZanMap1.clear();
            mZannameMap1.clear();
            mZanCountMap1.clear();
            mShareListAdapter.replaceAll(data);
        }else {
            if (data.size() > 0){
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(data);
            }else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论返回结果"+response.toString());
        // On success the new comment is appended to the held item's comment container, shown as
        // "user name:" followed by the text, without reloading the list.
        if (response.rspCode.equals("200")) {
            LinearLayout ll_comment_container = mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams ivparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is in raw pixels, not dp.
            ivparams.topMargin = 20;//设置分割的margin值
            View commentView = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) commentView.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText(SPUtils.getSharedStringData(getActivity(), "USER_NAME")+":");
            tv_comment_content.setText(commmentContent);
            ll_comment_container.addView(commentView, ivparams);
        }
    }

    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果"+response.toString());
        if (response.rspCode.equals("200")) {
            // These values come from the maps seeded by the like event for the same position.
            selfCount =  mZanMap1.get(position);
            zanName = mZannameMap1.get(position);
            zanCount = mZanCountMap1.get(position);
            TextView tv = mHelper.getView(R.id.tv_zan_count);
            // A positive own count means the user had already liked the item, so this response is
            // handled as an unlike. For example, own count 1 goes to 0, the icon switches to
            // zan_no and the shown count drops by one.
            if (selfCount > 0) {//已点赞
                mZanMap1.put(position,selfCount-1);
                // The displayed count is parsed back from the TextView, so that view must hold
                // plain integer text.
                tv.setText((Integer.parseInt(tv.getText().toString()) - 1) + "");
                mHelper.setImageResource(R.id.iv_zan,R.drawable.zan_no);
                LogUtils.loge("点赞总数"+mShare.supportCount);
                // When the total falls to zero (for example from 1 to 0), the liker row is hidden
                // and the stored names and count are reset. Otherwise the current user is removed
                // from the shown and stored names.
                if (zanCount-1 <= 0) {
                    mHelper.setVisible(R.id.ll_support, false);
                    mZannameMap1.put(position,"");
                    mZanCountMap1.put(position,0);
                } else {
                    mHelper.setVisible(R.id.ll_support, true);
                    mHelper.setText(R.id.tv_zan_name, removeUserName(zanName, SPUtils.getSharedStringData(getActivity(), "USER_NAME")));
                    mZannameMap1.put(position,removeUserName(zanName, SPUtils.getSharedStringData(getActivity(), "USER_NAME")));
                    mZanCountMap1.put(position,(zanCount-1));
                }
            } else {
                mHelper.setVisible(R.id.ll_support, true);
                // With no earlier likers the user's name is shown alone; otherwise it is appended
                // after "、".
                if (!StringUtil.isEmpty(zanName)) {
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                }
                mZannameMap1.put(position,zanName + "、" + SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                mZanMap1.put(position,selfCount+1);
                mZanCountMap1.put(position,(zanCount+1));
                // The shown count goes up by one and the icon switches to zan_yes, matching the
                // own and total counts raised above.
                tv.setText((Integer.parseInt(tv.getText().toString()) + 1) + "");
                mHelper.setImageResource(R.id.iv_zan,R.drawable.zan_yes);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with the replace flag set, so returnShareList swaps in the
        // new data and stops the spinner.
        mShareListAdapter.getPageBean().setRefresh(true);
        startPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.ShareListRequest(new GetShareListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),"10", "" + startPage, 2, mBookId));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mShareListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page number is advanced before the request; for example, after the first page this
        // asks for "2".
        startPage++;
        mPresenter.ShareListRequest(new GetShareListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),"10", "" + startPage, 2, mBookId));
    }


    /**
     * 收起软键盘
     */
    private void closeSoftPanel() {
        // Making the field unfocusable drops its focus, which reaches onFocusChange with hasFocus
        // false, where the keyboard is hidden. Clearing the text resets the send label through the
        // text watcher.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    /**
     * 打开软键盘
     */
    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        // closeSoftPanel turned focusability off, so it must be restored before requestFocus can
        // succeed; the focus gain then shows the keyboard in onFocusChange.
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();

    }
    Handler handler = new Handler();
    private boolean softPanelIsShow = false;
    private int mShowLastHeight;
        @Override
        public void onFocusChange ( final View v, boolean hasFocus){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                softPanelIsShow = true;
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which the
                // focus-loss branch below does.
                imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            } else {
                softPanelIsShow = false;
                // 此处为失去焦点时的处理内容
                if (et_message != null) {
                    et_message.setFocusable(false);
                    et_message.setFocusableInTouchMode(false);
                    imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
                }
            }
        }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send://发送
                sendComment();
                break;
        }
    }

    private void sendComment() {
        // The emptiness check runs on the untrimmed text, but the request sends the trimmed text,
        // the share id from the last open event, and "0".
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), et_message.getText().toString().trim(), shareContentId, "0"));
            // The bar is closed right after the request is sent; the result later arrives in
            // returnCommentResult.
            closeSoftPanel();
        }
    }
    //获取可见区域底部
    private int getDecorViewHeight() {
        Rect rect = new Rect();
        // The visible frame's bottom shrinks while the keyboard covers the window, so this value
        // tracks the space left above it.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;

    }

    /**
     * Removes one name from a "、"-separated list. For example, with "A、B、C" and user "A" the
     * leading case returns "B、C"; with user "B" the replace gives "A、C"; a list that is only "A"
     * returns "".
     */
    private String removeUserName(String names, String user) {
        if (names.equals(user)) {
            return "";
        }
        if (names.startsWith(user + "、")) {
            return names.substring(user.length() + 1);
        }
        return names.replace("、" + user, "");
    }

}
