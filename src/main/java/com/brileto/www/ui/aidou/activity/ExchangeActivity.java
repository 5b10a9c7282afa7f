/*
 * Shows a paged list of exchange records with pull-to-refresh and load-more. initView reads the
 * saved token, attaches an adapter over a list and asks the presenter for page 1 with a page size
 * of 10; the presenter answers through returnExchangeList. A refresh flag kept in the adapter's
 * page bean tells that callback whether to replace the rows or append to them, so onRefresh and
 * onLoadMore each set the flag before sending their request.
 */
package com.brileto.www.ui.aidou.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.bean.ExchangeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.ui.aidou.adapter.ExchangeListAdapter;
import com.brileto.www.ui.aidou.contract.ExchangeContract;
import com.brileto.www.ui.aidou.model.ExchangeModel;
import com.brileto.www.ui.aidou.presenter.ExchangePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */

public class ExchangeActivity extends BaseActivity<ExchangePresenter,ExchangeModel> implements ExchangeContract.View,OnRefreshListener,OnLoadMoreListener {

    @Bind(R.id.irc_exchange)
    IRecyclerView irc_exchange;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Page number sent in the next request; starts at 1, reset by a refresh and raised by each
     * load-more.
     */
    private int currentPage=1;
    /**
     * Backing list handed to the adapter in initView.
     */
    private List<ExchangeBean.Exchange> data=new ArrayList<>();
    private ExchangeListAdapter mExchangeListAdapter;
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists from API 21 on; older devices just finish.
                if(Build.VERSION.SDK_INT>=21){
                    finishAfterTransition();
                }else {
                    finish();
                }
            }
        });
        // Token saved under the key TOKEN; it is sent with every list request.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        data.clear();
        irc_exchange.setLayoutManager(new LinearLayoutManager(mContext));
        mExchangeListAdapter = new ExchangeListAdapter(mContext, data);
        irc_exchange.setAdapter(mExchangeListAdapter);
        irc_exchange.setOnRefreshListener(this);
        irc_exchange.setOnLoadMoreListener(this);
        // First load: page 1, 10 records per page.
        mPresenter.exchangeListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10")));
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
    public void returnExchangeList(ExchangeBean exchangeBean) {
        List<ExchangeBean.Exchange> exchanges=exchangeBean.data;
        LogUtils.loge("返回的兑换记录数据为"+exchangeBean.toString());
        // A refresh replaces all rows, while a load-more appends. An empty load-more page, say
        // page 3 after two pages of records, sets the footer to THE_END instead of adding
        // anything.
        if (mExchangeListAdapter.getPageBean().isRefresh()) {
            irc_exchange.setRefreshing(false);
            mExchangeListAdapter.replaceAll(exchanges);

        } else {
            if (exchanges.size() > 0) {
                irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mExchangeListAdapter.addAll(exchanges);
            } else {
                irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so returnExchangeList takes the replace path.
        mExchangeListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_exchange.setRefreshing(true);
        mPresenter.exchangeListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10")));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mExchangeListAdapter.getPageBean().setRefresh(false);
        irc_exchange.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Advances the page before the request, e.g. from 1 to 2 on the first load-more.
        currentPage++;
        mPresenter.exchangeListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10")));
    }
}
