/*
 * Shows the user's message list, paged 10 at a time, with pull-to-refresh and load-more on an
 * IRecyclerView. Every request goes through MessagePresenter.messageListRequest with the stored
 * token and currentPage as a string. The adapter page bean's refresh flag is set by onRefresh or
 * onLoadMore before each request, and it decides whether returnMessageList replaces the list or
 * appends to it. currentPage and loadingMore are kept together so that showErrorTip can undo a
 * failed page step.
 */
package com.brileto.www.ui.feature.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.contract.MessageContract;
import com.brileto.www.ui.adapter.MessageAdapter;
import com.brileto.www.ui.feature.loveread.model.MessageModel;
import com.brileto.www.ui.feature.loveread.presenter.MessagePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description :消息页面
 */
public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * These view fields are package-visible and unannotated because MessageActivity_ViewBinding
     * assigns them directly.
     */
    ImageView iv_back;
    IRecyclerView irc_message;
    TextView tv_has_read;
    private String mToken;
    /**
     * This is a 1-based page number. onLoadMore raises it before sending a request, and
     * showErrorTip lowers it again when that request fails.
     */
    private int currentPage = 1;
    /**
     * This is true only while a load-more request is pending. showErrorTip reads it to tell a
     * failed page step from any other error.
     */
    private boolean loadingMore;
    private MessageAdapter mMessageAdapter;
    /**
     * This list is handed to the adapter. returnMessageList works on its own local list of the
     * same name, not on this field.
     */
    private List<MessageBean.Message> data=new ArrayList<>();
    RelativeLayout rl_empty;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        // The token is read once here, and every later list request sends this same value.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        LogUtils.loge("token"+mToken);
        iv_back.setOnClickListener(this);
        // The first page is requested before the adapter is built. returnMessageList reads
        // mMessageAdapter, so it relies on the response arriving after initView has finished.
        mPresenter.messageListRequest(mToken,currentPage+"","10");
        //设置上下刷新
        irc_message.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mMessageAdapter = new MessageAdapter(mContext, data);
        irc_message.setAdapter(mMessageAdapter);
        irc_message.setOnRefreshListener(this);
        irc_message.setOnLoadMoreListener(this);
        //已读
        tv_has_read.setOnClickListener(this);

    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed load-more is rolled back. For example, if page 3 fails, currentPage goes
        // back to 2 and the next load-more asks for page 3 again. A failed refresh leaves
        // currentPage at 1.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
            irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnMessageList(MessageBean bean) {
        // This local list shadows the data field, so the checks below look at the server's page
        // and not at what the adapter already holds.
        List<MessageBean.Message> data = bean.data;
        LogUtils.loge("返回的消息结果"+bean.toString());
        // The flag was set by onRefresh (true) or onLoadMore (false) before the request, so the
        // same response type either replaces or extends the list.
        if (mMessageAdapter.getPageBean().isRefresh()) {
            rl_empty.setVisibility(View.GONE);
            irc_message.setRefreshing(false);
            irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            //刷新,如果为空，请显示空页面
            if (data.size()==0){
                //为空
                mMessageAdapter.replaceAll(data);
                rl_empty.setVisibility(View.VISIBLE);
            }else {
                rl_empty.setVisibility(View.GONE);
                mMessageAdapter.replaceAll(bean.data);
            }
        } else {
            //分页
            loadingMore = false;
            // An empty page ends paging with THE_END. For example, with 25 messages, pages 1 to 3
            // hold 10, 10 and 5 items, and page 4 comes back empty; currentPage stays at 4.
            if (data.size()>0){
                irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMessageAdapter.addAll(bean.data);
            }else {
                irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }

        }
    }

    @Override
    public void returnHasReadResult(BaseResponse result) {
        LogUtils.loge("标记为已读的返回结果"+result.toString());
        ToastUtil.showShort(result.rspMsg);
        // The code is compared as a string. The reload starts again from page 1 as a refresh.
        if (result.rspCode.equals("200")){
            //重新请求数据
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
                //标记为已读
            case R.id.tv_has_read:
                markRead();
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新
        mMessageAdapter.getPageBean().setRefresh(true);
        // Going back to page 1 and clearing loadingMore makes a later error skip the page rollback
        // in showErrorTip.
        currentPage = 1;
        loadingMore = false;
        irc_message.setRefreshing(true);
        mPresenter.messageListRequest(mToken,currentPage+"","10");

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        //分页加载
        mMessageAdapter.getPageBean().setRefresh(false);
        irc_message.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before the request, and showErrorTip undoes this if the request
        // fails.
        currentPage++;
        loadingMore = true;
        mPresenter.messageListRequest(mToken,currentPage+"","10");
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    private void markRead() {

    }
}
