/*
 * Shows a paged list of reading shares for one book and lets the user comment on an item or
 * support it. initView sets up the list and asks for page 1. It also subscribes to RxManager
 * events: one reloads the list, one opens the comment bar for a tapped item, and one sends a
 * support request. The presenter replies through returnShareList, returnCommentResult,
 * returnSupportResult and showErrorTip. currentPage, loadingMore and the adapter's refresh flag
 * link the refresh and load-more calls to those replies. An event must first set mHelper, mShare,
 * shareContentId and position, because the later reply reads them.
 */
package com.brileto.www.ui.feature.bookdetail.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.contract.ReadShareContract;
import com.brileto.www.ui.adapter.BookShareListAdapter;
import com.brileto.www.ui.feature.loveread.model.ReadShareModel;
import com.brileto.www.ui.feature.loveread.presenter.ReadSharePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.MessageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements the presenter's view contract plus the list's refresh, load-more and focus callbacks,
 * all registered in initView.
 */
public class ReadShareFragment extends BaseFragment<ReadSharePresenter, ReadShareModel> implements ReadShareContract.View,
        OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {

    /**
     * These package-visible view fields are assigned by ReadShareFragment_ViewBinding when
     * onCreateView binds, and are set back to null when it unbinds.
     */
    RelativeLayout rl_foot_bar;

    MessageEditText et_message;

    TextView tv_send;

    RelativeLayout rlEmpty;

    IRecyclerView irecyclerView;

    /**
     * Page number starting at 1. onLoadMore raises it before its request, and showErrorTip lowers
     * it again if that request fails.
     */
    private int currentPage = 1;

    /**
     * True only between onLoadMore and its reply or error; it tells showErrorTip whether there is
     * a page increment to undo.
     */
    private boolean loadingMore = false;

    private String mToken;

    private int mBookId;

    private List<ShareListBean.Share> data = new ArrayList<>();

    private BookShareListAdapter mShareListAdapter;

    /**
     * List position from the last support event; it keys all three maps read in
     * returnSupportResult.
     */
    private int position;
    /**
     * Maps each position to the selfSupport, name string and count that this fragment last knows.
     * They are seeded on the first support event for a position and cleared on refresh.
     */
    private HashMap<Integer, Integer> mZanMap1;
    private HashMap<Integer, String> mZannameMap1;
    private HashMap<Integer, Integer> mZanCountMap1;
    /**
     * Working copies loaded from the maps at the start of a successful support reply.
     */
    private int selfCount;
    private String zanName = "";
    private int zanCount;
    private ShareListBean.Share mShare;
    RelativeLayout rlLayout;

    private int mShowLastHeight;

    //键盘是否打开
    private boolean softPanelIsShow = false;
    /**
     * Id of the share that a pending comment or support request targets, turned into a string by
     * concatenating it with "".
     */
    private String shareContentId;
    private Handler handler = new Handler();
    /**
     * Last non-empty text typed. Clearing the field leaves it unchanged, so returnCommentResult
     * can still show it after the bar has closed.
     */
    private String commentContent;
    /**
     * View helper of the item targeted by the last event; the reply handlers update that row
     * through it.
     */
    private ViewHolderHelper mHelper;
    private View commentView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookshare;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model, which must happen before the list request
        // that initView sends.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mZanMap1 = new HashMap<>();
        mZannameMap1 = new HashMap<>();
        mZanCountMap1 = new HashMap<>();
        // Token read from shared preferences and sent with every request.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");

        // Without arguments, mBookId stays 0.
        if (getArguments() != null) {
            mBookId = getArguments().getInt("BOOKID");
        }

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mShareListAdapter = new BookShareListAdapter(getActivity(), data);
        irecyclerView.setAdapter(mShareListAdapter);

        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // First request; currentPage is 1, so returnShareList takes its first-page branch.
        getReadShareList();

        // A "check_succeed" event reloads the list from page 1.
        mRxManager.on("check_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                LogUtils.loge("fragment收到");
                onRefresh();
            }
        });

        mRxManager.on("openSoftPanel_ReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                LogUtils.loge("传过来的位置");
                commentView = bean.view;

                shareContentId = "" + bean.share.shareContent.shareContentId;

                // Kept so returnCommentResult can append the new comment row to this item's view
                // and to its comment list.
                mHelper = bean.helper;
                mShare = bean.share;

                et_message.setHint("说点什么吧...");

                openSoftPanel();
            }
        });

        //输入框
        et_message.setOnFocusChangeListener(this);
        //键盘返回键监听
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override public void onClickBack() {
                closeSoftPanel();
            }
        });
        //回车时关闭软键盘
        et_message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent is null for editor action buttons, so only a real Enter key closes the
                // bar; anything else returns false and keeps default handling.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    closeSoftPanel();
                    return true;
                }
                return false;
            }
        });

        irecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ToastUtil.showShort("onClick");
                closeSoftPanel();
            }
        });

        // Switches the send button's style between empty and non-empty text, and records
        // commentContent only when the text is not empty.
        et_message.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void afterTextChanged(Editable editable) {
                if (!StringUtil.isEmpty(editable.toString())) {
                    commentContent = editable.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });

        mRxManager.on("support_ReadShareFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                mShare = bean.share;
                // Seeds each map only when it has no entry, so after the first tap the map values,
                // as updated by returnSupportResult, are used instead of the bean. For example,
                // item 3 with selfSupport 0 and count 2 is seeded as 0/2, success raises it to
                // 1/3, and a second tap reads 1/3 and lowers it.
                if (mZanMap1.get(position) == null) {
                    mZanMap1.put(position, bean.share.selfSupport);
                }

                if (mZannameMap1.get(position) == null) {
                    mZannameMap1.put(position, bean.share.supportUserName);
                }

                if (mZanCountMap1.get(position) == null) {
                    mZanCountMap1.put(position, bean.share.supportCount);
                }

                shareContentId = "" + bean.share.shareContent.shareContentId;
                mHelper = bean.helper;
                mPresenter.supportRequest(new SupportBean(mToken, shareContentId));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the input bar and clears its text whenever the fragment pauses.
        closeSoftPanel();
    }

    //获取阅读分享列表
    private void getReadShareList() {
        // Requests pages of "10" items for page currentPage of mBookId, with the fixed value 2
        // passed along.
        mPresenter.shareListRequest(
                new GetShareListBean(mToken, "10", "" + currentPage, 2, mBookId));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Stops the refresh spinner. If a load-more failed, steps the page back so the next
        // load-more asks for the same page again, for example 3 back to 2.
        ToastUtil.showShort(msg);
        irecyclerView.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            currentPage = currentPage - 1;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnShareList(ShareListBean bean) {
        loadingMore = false;
        // This local list hides the field of the same name.
        List<ShareListBean.Share> data = bean.data;
        LogUtils.loge("图书详情的阅读分享数据" + data.size());
        // An empty first page shows the empty view instead of the list; later pages always go
        // through setData.
        if (currentPage == 1) {
            if (data.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(data);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            }
        } else {
            setData(data);
        }
    }

    private void setData(List<ShareListBean.Share> mDatas) {
        // Set by onRefresh, the refresh flag makes the new data replace everything. Otherwise page
        // 1 replaces, later pages append, and an empty later page sets the footer to THE_END. The
        // flag stays true until onLoadMore clears it.
        if (mShareListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mShareListAdapter.replaceAll(mDatas);
        } else {
            if (mDatas.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mShareListAdapter.replaceAll(mDatas);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mShareListAdapter.addAll(mDatas);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnCommentResult(BaseResponse response) {
        LogUtils.loge("评论返回结果" + response.toString());
        if (response.rspCode.equals("200")) {
            LinearLayout ll_comment_container =
                    (LinearLayout) mHelper.getView(R.id.ll_comment_container);

            // Makes the container visible, since the row may have had no comments before.
            ll_comment_container.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // Spacing above each added comment row, in pixels.
            params.topMargin = 20;

            // The row is inflated with no parent and takes its layout params when addView attaches
            // it.
            View view = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) view.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);

            tv_comment_name.setText(SPUtils.getSharedStringData(getActivity(), "USER_NAME") + ":");
            tv_comment_content.setText(commentContent);

            ll_comment_container.addView(view, params);

            // The item keeps the comment too, so the row shows it when it is bound again; the
            // redraw also rebinds a recycled holder to its own item.
            mShare.addComment(SPUtils.getSharedStringData(getActivity(), "USER_NAME"), commentContent);
            mShareListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnSupportResult(BaseResponse response) {
        LogUtils.loge("点赞返回结果" + response.toString());
        if (response.rspCode.equals("200")) {
            // Unboxes the map entries that the support event seeded for this position. A
            // selfSupport above 0 means the user already supports the item, so this reply removes
            // the support; otherwise it adds it.
            selfCount = mZanMap1.get(position);
            zanName = mZannameMap1.get(position);
            zanCount = mZanCountMap1.get(position);

            TextView tv_zan_count = (TextView) mHelper.getView(R.id.tv_zan_count);
            if (selfCount > 0) {
                mZanMap1.put(position, selfCount - 1);

                // The number shown is read back from the text view and moved by one. zanCount,
                // from the map, decides whether the names row stays visible.
                int zanCountNum = Integer.parseInt(tv_zan_count.getText().toString());
                tv_zan_count.setText((zanCountNum - 1) + "");

                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_no);

                LogUtils.loge("点赞总数" + mShare.supportCount);

                // For example, zanCount 1 drops to 0, which hides the names row and resets the
                // stored names to "" and the count to 0.
                if (zanCount - 1 <= 0) {
                    mHelper.setVisible(R.id.ll_support, false);
                    mZannameMap1.put(position, "");
                    mZanCountMap1.put(position, 0);
                } else {
                    mHelper.setVisible(R.id.ll_support, true);
                    // Drops the user name and its separator. For example, "A、B" or "B、A" for user B becomes "A".
                    String remaining = StringUtil.removeName(zanName, SPUtils.getSharedStringData(getActivity(), "USER_NAME"));
                    mHelper.setText(R.id.tv_zan_name, remaining);
                    mZannameMap1.put(position, remaining);
                    mZanCountMap1.put(position, zanCount - 1);
                }
            } else {
                mHelper.setVisible(R.id.ll_support, true);

                // The "、" separator is added only when other names are already shown; otherwise
                // the user's name stands alone.
                if (!StringUtil.isEmpty(zanName)) {
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(
                            getActivity(), "USER_NAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(),
                            "USER_NAME"));
                }

                mZannameMap1.put(position, zanName + "、" + SPUtils.getSharedStringData(getActivity(),
                        "USER_NAME"));
                mZanMap1.put(position, selfCount + 1);
                mZanCountMap1.put(position, zanCount + 1);

                int zanCountNum = Integer.parseInt(tv_zan_count.getText().toString());
                tv_zan_count.setText((zanCountNum + 1) + "");
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }
        }
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        // The null check covers events that arrive when no view is bound. The support maps are
        // cleared because after a reload the positions may hold other items.
        if (irecyclerView != null) {
            mShareListAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            loadingMore = false;
            mZanMap1.clear();
            mZannameMap1.clear();
            mZanCountMap1.clear();
            irecyclerView.setRefreshing(true);
            getReadShareList();
        }
    }

    //上拉加载
    @Override
    public void onLoadMore(View loadMoreView) {
        // Raises the page before the request; showErrorTip lowers it again on failure.
        if (irecyclerView != null) {
            mShareListAdapter.getPageBean().setRefresh(false);
            currentPage = currentPage + 1;
            loadingMore = true;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            getReadShareList();
        }
    }

    //关闭软键盘
    private void closeSoftPanel() {
        // Makes the field unfocusable, hides the bar and clears the text. The watcher ignores the
        // empty text, so commentContent is kept.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    //打开软键盘
    private void openSoftPanel() {
        // Shows the bar and restores the focusability that closeSoftPanel removed, then takes
        // focus so onFocusChange shows the keyboard.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus forces the keyboard open. Losing focus makes the field unfocusable again
        // and hides the keyboard using the field's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
        } else {
            softPanelIsShow = false;
            if (et_message != null) {
                et_message.setFocusable(false);
                et_message.setFocusableInTouchMode(false);

                imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0); //隐藏键盘
            }
        }
    }

    private void sendComment() {
        // The empty check runs on the untrimmed text, while the trimmed text is sent with
        // shareContentId from the last open event. The bar closes at once, without waiting for
        // returnCommentResult.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUtil.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(mToken, et_message.getText()
                    .toString()
                    .trim(), shareContentId, "0"));

            closeSoftPanel();
        }
    }

    /**
     * Returns the bottom edge, in pixels, of the window's visible display frame.
     */
    private int getDecorViewHeight() {
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Creates ReadShareFragment_ViewBinding, which fills the view fields and attaches the
        // click listeners that call onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the binding's listeners for three view ids; only tv_send sends a comment.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.irecyclerView:
                Toast.makeText(getActivity(), "irecyclerView", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_layout:
                Toast.makeText(getActivity(), "rl_layout", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }
}
