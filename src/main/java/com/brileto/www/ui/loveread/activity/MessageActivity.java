/*
 * Shows the user's message list in a paged pull-to-refresh IRecyclerView, fetching pages of ten
 * through MessagePresenter with a token read from shared preferences. Before each request,
 * onRefresh and onLoadMore set the adapter's page flag, currentPage and mLoadingMore.
 * returnMessageList reads that flag to decide whether a result replaces the list or is appended,
 * and showErrorTip undoes a failed load-more. A successful mark-as-read response resets to page
 * one and reloads.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.ui.loveread.adapter.MessageAdapter;
import com.brileto.www.ui.loveread.contract.MessageContract;
import com.brileto.www.ui.loveread.model.MessageModel;
import com.brileto.www.ui.loveread.presenter.MessagePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_has_read)
    TextView tv_has_read;
    @Bind(R.id.irc_message)
    IRecyclerView irc_message;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    private MessageAdapter mMessageAdapter;

    /**
     * One-based page number sent with each request; it is incremented before a load-more and
     * restored if that load fails.
     */
    private int currentPage = 1;
    private String mToken;
    private List<MessageBean.Message> data = new ArrayList<>();
    /**
     * True only while a load-more request is outstanding, so showErrorTip knows whether to roll
     * back currentPage.
     */
    private boolean mLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The token goes with every list request; only whether it is empty is logged, never its
        // value.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        LogUtils.loge("token" + (TextUtils.isEmpty(mToken) ? " empty" : " set"));
        iv_back.setOnClickListener(this);
        // Page and page size are sent as strings, here page 1 with size 10.
        mPresenter.messageListRequest(mToken, ""+currentPage, "10");
        irc_message.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mMessageAdapter = new MessageAdapter(mContext, data);
        irc_message.setAdapter(mMessageAdapter);
        irc_message.setOnRefreshListener(this);
        irc_message.setOnLoadMoreListener(this);
        tv_has_read.setOnClickListener(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed load-more is undone: if page 3 fails, currentPage drops back to 2 so the
        // next scroll asks for page 3 again, and the footer is hidden.
        if(mLoadingMore) {
            mLoadingMore = false;
            --currentPage;
            irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnMessageList(MessageBean messageBean) {
        // This local list shadows the field; only its size is checked here, and the adapter
        // receives messageBean.data directly.
        List<MessageBean.Message> data = messageBean.data;
        LogUtils.loge("返回的消息结果" + messageBean.toString());
        // The adapter's page flag, set by onRefresh, onLoadMore or returnHasReadResult, chooses
        // between replacing the list and appending to it.
        if(mMessageAdapter.getPageBean().isRefresh()) {
            rl_empty.setVisibility(View.GONE);
            irc_message.setRefreshing(false);
            // An empty refresh shows the empty view and clears the list.
            if(data.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
                mMessageAdapter.replaceAll(messageBean.data);
            } else {
                rl_empty.setVisibility(View.GONE);
                mMessageAdapter.replaceAll(messageBean.data);
            }
        } else {
            // In the load-more branch, a non-empty page is appended and the footer hidden, while
            // an empty page sets the footer to THE_END to show that no pages remain.
            mLoadingMore = false;
            if(data.size()>0) {
                irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMessageAdapter.addAll(messageBean.data);
            } else {
                irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnHasReadResult(BaseResponse response) {
        LogUtils.loge("标记为已读的返回结果"+response.toString());
        ToastUitl.showShort(response.rspMsg);
        //请求成功重新刷新数据
        if(response.rspCode.equals("200")) {
            // Reloads from page 1 and replaces the list.
            mMessageAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            mPresenter.messageListRequest(mToken, ""+currentPage, "10");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_has_read:
                markRead();
                break;
        }
    }

    private void markRead() {
    }

    //消息列表刷新
    @Override
    public void onRefresh() {
        // Resets to page 1 and clears the load-more flag, so a later error does not decrement the
        // page.
        mMessageAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mLoadingMore = false;
        irc_message.setRefreshing(true);
        mPresenter.messageListRequest(mToken, ""+currentPage, "10");
    }

    //消息列表加载更多
    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the next response as an append; currentPage rises before the request, for example
        // from 1 to 2, and mLoadingMore lets showErrorTip undo that.
        mMessageAdapter.getPageBean().setRefresh(false);
        irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        ++currentPage;
        mLoadingMore = true;
        mPresenter.messageListRequest(mToken, ""+currentPage, "10");
    }
}
