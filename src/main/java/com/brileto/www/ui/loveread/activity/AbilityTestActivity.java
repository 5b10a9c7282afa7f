/*
 * Shows a paged list of ability-test scores with pull-to-refresh and load-more, plus a button that
 * opens SearchBookActivity. Every page request goes through the presenter with the stored TOKEN,
 * the current page number and a page size of 10, and the results come back to
 * returnAbilityTestList. The adapter's page bean holds a refresh flag that onRefresh and
 * onLoadMore set. That flag tells the callback whether to replace or append rows, and tells
 * showErrorTip whether to roll back the page counter.
 */
package com.brileto.www.ui.loveread.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.bean.AbilityTestScoreBean;
import com.brileto.www.ui.loveread.adapter.AbilityTestAdapter;
import com.brileto.www.ui.loveread.contract.AbilityTestContract;
import com.brileto.www.ui.loveread.model.AbilityTestModel;
import com.brileto.www.ui.loveread.presenter.AbilityTestPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @packname: com.brileto.www.ui.loveread.activity;
 * @description: 能力测试类;
 */
public class AbilityTestActivity extends BaseActivity<AbilityTestPresenter, AbilityTestModel> implements AbilityTestContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.irc_ability_test)
    IRecyclerView irc_ability_test;
    @Bind(R.id.bt_test)
    Button bt_test;
    private List<AbilityTestScoreBean.Current> datas = new ArrayList<>();
    /**
     * One-based page to request next: onRefresh resets it to 1, onLoadMore advances it before
     * requesting, and showErrorTip steps it back.
     */
    private int currentPage = 1;
    private AbilityTestAdapter mAbilityTestAdapter;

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
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from Lollipop (API 21) on, so older devices
                // fall back to a plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        bt_test.setOnClickListener(this);
        irc_ability_test.setLayoutManager(new LinearLayoutManager(mContext));
        datas.clear();
        mAbilityTestAdapter = new AbilityTestAdapter(mContext, datas);
        irc_ability_test.setAdapter(mAbilityTestAdapter);
        irc_ability_test.setOnRefreshListener(this);
        irc_ability_test.setOnLoadMoreListener(this);
        // The first page is requested as soon as the views are set up, with page number and size
        // sent as strings.
        mPresenter.abilityTestListRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), "" + currentPage, "10");


    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed load-more is undone. For example, on page 2 onLoadMore raises currentPage
        // to 3; if that request fails, the counter drops back to 2, so the next load-more asks for
        // page 3 again. A failed refresh leaves the counter alone.
        if (!mAbilityTestAdapter.getPageBean().isRefresh()) {
            currentPage--;
            irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnAbilityTestList(AbilityTestScoreBean abilityTestScoreBean) {
        List<AbilityTestScoreBean.Current> data = abilityTestScoreBean.data;
        LogUtils.loge("返回的能力测评数据" + data.toString());
        // The flag set by the last onRefresh or onLoadMore decides how rows are merged: a refresh
        // stops the spinner and swaps in the whole list.
        if (mAbilityTestAdapter.getPageBean().isRefresh()) {
            irc_ability_test.setRefreshing(false);
            mAbilityTestAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAbilityTestAdapter.addAll(data);
            } else {
                irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        mAbilityTestAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_ability_test.setRefreshing(true);
        mPresenter.abilityTestListRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), "" + currentPage, "10");

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mAbilityTestAdapter.getPageBean().setRefresh(false);
        irc_ability_test.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The counter is raised before the request so that the call asks for the following page.
        currentPage++;
        mPresenter.abilityTestListRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), "" + currentPage, "10");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_test:
                startActivity(SearchBookActivity.class);
                break;
            default:
                break;
        }
    }
}
