/*
 * Lists the user's exchange records page by page in a pull-to-refresh, load-more list. The
 * activity asks the presenter for a page with the stored token, the page number and a page size of
 * ten, and the reply comes back through returnExchangeList. currentPage and the adapter's refresh
 * flag are shared state: onRefresh and onLoadMore set them before each request, and setData reads
 * them to decide whether the reply replaces the list, extends it, or marks the end. An empty first
 * page shows the empty-state layout instead of the list.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.ui.adapter.ExchangeListAdapter;
import com.brileto.www.ui.feature.aidou.contract.ExchangeContract;
import com.brileto.www.ui.feature.aidou.model.ExchangeModel;
import com.brileto.www.ui.feature.aidou.presenter.ExchangePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeActivity extends BaseActivity<ExchangePresenter, ExchangeModel> implements ExchangeContract.View,OnRefreshListener,
        OnLoadMoreListener{
    ImageView mToolbar;
    IRecyclerView irc_exchange;
    RelativeLayout rlEmpty;
    private String mToken;
    /**
     * Pages are numbered from 1; page 1 replaces whatever is shown.
     */
    private int currentPage = 1;
    private ExchangeListAdapter mExchangeListAdapter;
    /**
     * Backing list handed to the adapter; it is cleared in initView before the adapter is built.
     */
    private List<ExchangeBean.Exchange> data=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The token is read once here and sent with every page request, refreshes included.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        data.clear();
        irc_exchange.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        mExchangeListAdapter = new ExchangeListAdapter(mContext, data);
        irc_exchange.setAdapter(mExchangeListAdapter);
        irc_exchange.setOnRefreshListener(this);
        irc_exchange.setOnLoadMoreListener(this);
        getExchangeList();
    }

    private void getExchangeList() {
        // Page size is ten rows, parsed from a string literal.
        mPresenter.exchangeListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10")));
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void returnExchangeList(ExchangeBean exchangeList) {
        List<ExchangeBean.Exchange> rows = exchangeList.data;
        LogUtils.loge("返回的兑换记录数据为"+exchangeList.toString());
        // Only the first page chooses between the list and the empty state; later pages go
        // straight to setData even when empty, which is how the end of the list is detected.
        if (currentPage == 1) {
            if (rows.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                irc_exchange.setVisibility(View.VISIBLE);
                setData(rows);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
                irc_exchange.setVisibility(View.GONE);
                // The refresh spinner is stopped here because setData, which normally stops it, is
                // skipped for an empty first page.
                irc_exchange.setRefreshing(false);
            }
        } else {
            setData(rows);
        }
    }

    /**
     * 加载数据
     */
    private void setData(List<ExchangeBean.Exchange> newses) {
        // After a pull-to-refresh the new rows replace the old ones and the footer is hidden,
        // whatever the page number.
        if (mExchangeListAdapter.getPageBean().isRefresh()) {
            irc_exchange.setRefreshing(false);
            irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mExchangeListAdapter.replaceAll(newses);
        } else {
            if (newses.size() > 0) {
                if (currentPage == 1) {
                    irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mExchangeListAdapter.replaceAll(newses);
                } else {
                    irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mExchangeListAdapter.addAll(newses);
                }
            } else {
                // An empty later page means there are no more records. For example, after pages 1
                // and 2 are shown, an empty page 3 leaves both pages in place and shows the end
                // marker.
                irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The request is skipped when the list view is null, for example after the bindings have
        // been cleared.
        if (irc_exchange != null) {
            mExchangeListAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irc_exchange.setRefreshing(true);
            getExchangeList();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irc_exchange != null) {
            mExchangeListAdapter.getPageBean().setRefresh(false);
            irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page number is advanced before the request, and the refresh flag is false, so
            // the reply is appended.
            currentPage = currentPage+1;
            getExchangeList();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the layout views once the base class has set up the
        // screen.
        ButterKnife.bind(this);
    }
}
