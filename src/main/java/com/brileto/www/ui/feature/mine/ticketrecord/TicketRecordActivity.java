/*
 * Shows ticket records fetched with the stored token as a paged list that supports pull-to-refresh
 * and load-more. initView binds the adapter to the activity's list and asks the presenter for page
 * one. The presenter's result comes back through returnTicketRecord, which passes it to setData.
 * onRefresh and onLoadMore share currentPage and the adapter's page-bean refresh flag. Each sets
 * that flag before fetching, so setData knows whether to replace the rows or append to them.
 */
package com.brileto.www.ui.feature.mine.ticketrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.GetTicketRecordBean;
import com.brileto.www.bean.TicketRecord;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketRecordActivity extends BaseActivity<TicketRecordPresenter, TicketRecordModel>
        implements TicketRecordContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "TicketRecordActivity";

    /**
     * These view fields are package-private so the binding class in this package can assign them.
     * They stay null until ButterKnife.bind runs.
     */
    ImageView ivBack;
    RelativeLayout rl;
    IRecyclerView irecyclerView;
    TextView tvNoArticle;
    RelativeLayout rl3;
    private TicketRecordAdapter ticketRecordAdapter;
    /**
     * The page index starts at 1 and is sent with each request. It is reset to 1 on refresh and
     * advanced before each load-more.
     */
    private int currentPage = 1;
    /**
     * The first response clears this flag, so only that response can switch to the empty-state
     * layout.
     */
    boolean isFirstLoad = true;
    private List<TicketRecord.TicketRecordData> datas = new ArrayList<>();
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticketrecord;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(TicketRecordActivity.this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ticketRecordAdapter = new TicketRecordAdapter(this, datas);
        irecyclerView.setAdapter(ticketRecordAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getData();
    }

    private void getData(){
        // Requests page currentPage with a page size of 10.
        GetTicketRecordBean getTicketRecordBean = new GetTicketRecordBean(mToken, currentPage, Integer.parseInt("10"));
        mPresenter.getTicketRecord(getTicketRecordBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定到butterknife
        ButterKnife.bind(this);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnTicketRecord(TicketRecord ticketRecord) {
        Log.e(TAG, "ticketRecord = " + ticketRecord);
        // An empty first page hides the list and shows rl3. Later empty results never reach this
        // branch, so a refresh that returns no rows just clears the list.
        if (isFirstLoad){
            isFirstLoad = false;
            if (ticketRecord.data.size() == 0){
                Log.e(TAG, "ticketRecord.data = " + ticketRecord.data);
                rl3.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            }else {
                setData(ticketRecord);
            }
        }else {
            setData(ticketRecord);
        }
    }

    private void setData(TicketRecord ticketRecord){
        List<TicketRecord.TicketRecordData> data = ticketRecord.data;
        // The flag was set just before the fetch. A refresh replaces all rows and stops the
        // spinner. A load-more appends the page, or shows the end footer if the page came back
        // empty. For example, after two pages of 10 rows, a refresh that returns 4 rows leaves 4
        // rows.
        if (ticketRecordAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            ticketRecordAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                ticketRecordAdapter.addAll(data);
            } else {
                //the end
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    @Override
    public void onRefresh() {
        // This must come before getData so that setData replaces the rows instead of appending.
        ticketRecordAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        ticketRecordAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is incremented before the fetch, so the first load-more after page 1 requests
        // page 2.
        currentPage++;
        getData();
    }


    /**
     * Called by the click listener that the binding class puts on the back image.
     */
    public void onViewClicked() {
        finish();
    }
}
