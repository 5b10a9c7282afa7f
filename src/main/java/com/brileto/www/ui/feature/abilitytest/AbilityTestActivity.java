/*
 * Shows a paged list of ability test scores in a pull-to-refresh, load-more recycler view, and
 * opens the book search screen from a button. initView wires the list and asks the presenter for
 * page 1. The presenter answers through returnAbilityTestList on success or showErrorTip on
 * failure. A refresh flag kept on the adapter's page bean tells those callbacks whether a reply
 * replaces the list or is appended to it, and currentPage holds the page number sent with each
 * request.
 */
package com.brileto.www.ui.feature.abilitytest;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.AbilityTestScoreBean;
import com.brileto.www.ui.adapter.AbilityTestAdapter;
import com.brileto.www.ui.feature.abilitytest.searchbook.SearchBookActivity;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AbilityTestActivity extends BaseActivity<AbilityTestPresenter, AbilityTestModel> implements AbilityTestContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    ImageView mToolbar;
    IRecyclerView irc_ability_test;
    Button bt_test;
    private static final String TAG = "AbilityTestActivity";
    private AbilityTestAdapter mAbilityTestAdapter;
    /**
     * Backing list handed to the adapter; it is emptied just before the adapter is created in
     * initView.
     */
    private List<AbilityTestScoreBean.Current> datas = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1. onRefresh resets it to 1, onLoadMore
     * raises it by one, and a failed load-more lowers it again.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_abilitytest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Logs the token stored under the key "TOKEN"; the same key is read again for every list
        // request.
        LogUtils.loge("token为" + SPUtils.getSharedStringData(mContext, "TOKEN"));
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbilityTestActivity.this.finish();
            }
        });

        bt_test.setOnClickListener(this);

        irc_ability_test.setLayoutManager(new LinearLayoutManager(mContext));
        datas.clear();
        mAbilityTestAdapter = new AbilityTestAdapter(mContext, datas);
        irc_ability_test.setAdapter(mAbilityTestAdapter);
        irc_ability_test.setOnRefreshListener(this);
        irc_ability_test.setOnLoadMoreListener(this);
        // The first request passes true, so the subscriber is built with its loading flag set.
        getTestList(true);

    }

    /**
     * 获取能力测试列表
     */
    private void getTestList(boolean loading) {
        // Page and page size go out as strings, so currentPage 3 is sent as "3" with a fixed size
        // of "10". The loading flag is passed through to the presenter's subscriber.
        mPresenter.abilityTestListRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), "" + currentPage, "10", loading);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {
        // Cancels the shared loading dialog; the presenter calls this on both success and error.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        // Returns early if the list view field is null, as it is after unbind has cleared it.
        if (irc_ability_test == null) {
            return;
        }
        // Only a failed load-more steps the page back, so the next scroll asks for the same page
        // again. For example, page 2 becomes 3 in onLoadMore, the request fails, and it returns to
        // 2. A failed refresh leaves the page at 1.
        if (!mAbilityTestAdapter.getPageBean().isRefresh()) {
            currentPage--;
            irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnAbilityTestList(AbilityTestScoreBean abilityTestScoreBean) {
        Log.e(TAG, "abilityTestScoreBean = " + abilityTestScoreBean);
        List<AbilityTestScoreBean.Current> content_list = abilityTestScoreBean.data;
        // A refresh reply stops the spinner, hides the footer and replaces every row. A load-more
        // reply appends its rows, or shows the end footer when the page comes back empty.
        if (mAbilityTestAdapter.getPageBean().isRefresh()) {
            irc_ability_test.setRefreshing(false);
            irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAbilityTestAdapter.replaceAll(content_list);
        } else {
            if (content_list.size() > 0) {
                irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAbilityTestAdapter.addAll(content_list);
            } else {
                irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (irc_ability_test == null) {
            return;
        }
        // The flag is set before the request so the reply is routed to replaceAll instead of
        // addAll.
        mAbilityTestAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_ability_test.setRefreshing(true);
        getTestList(true);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irc_ability_test == null) {
            return;
        }
        // Clearing the flag makes the reply append to the existing rows.
        mAbilityTestAdapter.getPageBean().setRefresh(false);
        irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request and is stepped back in showErrorTip if it fails.
        currentPage++;
        getTestList(false);
    }

    /**
     * Only the test button is handled; it opens the book search screen through the base activity's
     * startActivity helper.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_test:
                startActivity(SearchBookActivity.class);
                break;
        }
    }
}
