/*
 * Shows a paged list of article history entries with pull-to-refresh and load-more. initView reads
 * the stored token, wires the adapter and both listeners, then asks the presenter for page 1. The
 * presenter answers through returnArticleThroughHistory on success or showErrorTip on failure. The
 * adapter's page bean refresh flag, set by onRefresh or onLoadMore before each request, tells the
 * success callback whether to replace the rows or append them. currentPage is shared by the
 * request methods and the error path, which keeps it in step with the pages actually loaded.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.ArticleThroughHistory;
import com.brileto.www.bean.GetArticleThroughHistoryBean;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ArticleThroughHistoryActivity extends BaseActivity<ArticleThroughHistoryPresenter, ArticleThroughHistoryModel> implements ArticleThroughHistoryContract.View, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "ArticleThroughHistoryActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_no_article)
    TextView tvNoArticle;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    private String mToken;
    /**
     * Page number sent with every request. onRefresh resets it to 1 and onLoadMore increments it
     * before sending, so a failed load-more must undo the increment (see showErrorTip).
     */
    private int currentPage = 1;
    private ArticleThroughHistoryAdapter articleThroughHistoryAdapter;
    /**
     * List handed to the adapter when it is built; cleared in initView before the adapter exists.
     */
    private List<ArticleThroughHistory.ArticleThroughHistoryData> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_articlethroughhistory;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Token read once from shared preferences under "TOKEN" and reused by every later request.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        data.clear();

        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        articleThroughHistoryAdapter = new ArticleThroughHistoryAdapter(mContext, data);
        irecyclerView.setAdapter(articleThroughHistoryAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // The callbacks dereference the adapter, so the first request is sent only after the
        // adapter and listeners are in place; the third argument is the constant 10 on every
        // request.
        mPresenter.getArticleThroughHistoryRequest(new GetArticleThroughHistoryBean(mToken, currentPage, Integer.parseInt("10")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        // Any failure stops the refresh spinner. Only a failed load-more also hides the footer and
        // steps the page back, never below 1: on page 2, load-more raises it to 3, the failure
        // brings it back to 2, and the next attempt asks for page 3 again.
        irecyclerView.setRefreshing(false);
        if (!articleThroughHistoryAdapter.getPageBean().isRefresh()) {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * Stays true until the first successful response; only that response can switch the screen to
     * the empty view.
     */
    boolean isFirstLoad = true;

    @Override
    public void returnArticleThroughHistory(ArticleThroughHistory articleThroughHistory) {
        Log.e(TAG, "articleThroughHistory = " + articleThroughHistory);
        if (isFirstLoad) {
            isFirstLoad = false;
            //判断是否显示没有数据
            if (articleThroughHistory.data.size() == 0) {
                Log.e(TAG, "articleThroughHistory.data = " + articleThroughHistory.data);
                rl3.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                List<ArticleThroughHistory.ArticleThroughHistoryData> data = articleThroughHistory.data;

                // A refresh response stops the spinner and replaces all rows. A load-more response
                // appends a non-empty page and hides the footer; an empty page shows the THE_END
                // footer.
                if (articleThroughHistoryAdapter.getPageBean().isRefresh()) {
                    irecyclerView.setRefreshing(false);
                    articleThroughHistoryAdapter.replaceAll(data);
                } else {
                    if (data.size() > 0) {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        articleThroughHistoryAdapter.addAll(data);
                    } else {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        } else {
            // Later responses use the same replace-or-append rule without the empty-view check, so
            // a refresh that returns zero items empties the list but leaves it visible.
            List<ArticleThroughHistory.ArticleThroughHistoryData> data = articleThroughHistory.data;

            if (articleThroughHistoryAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                articleThroughHistoryAdapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    articleThroughHistoryAdapter.addAll(data);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }


    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that the response goes to replaceAll; hiding the
        // footer clears any THE_END state left from an earlier load-more.
        articleThroughHistoryAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irecyclerView.setRefreshing(true);
        mPresenter.getArticleThroughHistoryRequest(new GetArticleThroughHistoryBean(mToken, currentPage, Integer.parseInt("10")));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes the response append; the footer shows LOADING until the callback
        // sets GONE or THE_END.
        articleThroughHistoryAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.getArticleThroughHistoryRequest(new GetArticleThroughHistoryBean(mToken, currentPage, Integer.parseInt("10")));
    }
}
