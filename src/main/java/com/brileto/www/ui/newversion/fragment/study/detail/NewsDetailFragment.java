/*
 * Shows a paged list of news items of one type, with pull-to-refresh and load-more. initView reads
 * the type, wraps the data list in a NewsListAdapter and requests the first page. getData sends
 * the token, current page, page size and type to the presenter, which later calls either
 * returnNewsList or showErrorTip. The adapter's page bean holds a refresh flag. onRefresh and
 * onLoadMore set it before each request, and both response handlers read it to choose between
 * replacing the list and appending to it.
 */
package com.brileto.www.ui.newversion.fragment.study.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetNewsBean;
import com.brileto.www.bean.NewsBean;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailFragment extends BaseFragment<NewsPresenter, NewsModel> implements NewsContract.View,OnRefreshListener, OnLoadMoreListener {

    private String mType;

    IRecyclerView iRecyclerView;
    /**
     * Page numbers are 1-based: onRefresh resets this to 1, onLoadMore raises it before asking,
     * and showErrorTip lowers it again when a load-more fails.
     */
    private int currentPage = 1;
    private static final String TAG = "NewsDetailFragment";
    private NewsListAdapter mNewsListAdapter;
    private List<NewsBean.News> data = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Needs an arguments Bundle; without one getArguments() returns null and this line throws.
        mType = getArguments().getString("type");
        Log.e(TAG, "mType = "+mType );
        LogUtils.logd(mType);

        data.clear();
        mNewsListAdapter = new NewsListAdapter(getActivity(), data);
        this.iRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.iRecyclerView.setAdapter(mNewsListAdapter);

        this.iRecyclerView.setOnRefreshListener(this);
        this.iRecyclerView.setOnLoadMoreListener(this);

        // Fetches only when the adapter has no rows yet, so a view that already holds items sends
        // no new first-page request.
        if (mNewsListAdapter.getSize()<=0){//初始化数据
            getData();
        }
    }


    private void getData() {
        Log.e(TAG, "AppApplication.getToken() set = " + (AppApplication.getToken() != null));
        // Page and size go out as strings, so page 3 is sent as "3" with a size of "10".
        mPresenter.newsListRequest(new GetNewsBean(AppApplication.getToken(), "" + currentPage, "10", mType));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newsdetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showErrorTip(String msg) {
        iRecyclerView.setRefreshing(false);
        // Only a failed load-more rolls back: with currentPage 3, a failure sets it to 2, so the
        // next load-more asks for page 3 again. The guard keeps the page at 1 or above.
        if (!mNewsListAdapter.getPageBean().isRefresh()) {
            iRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void onRefresh() {
        if (mNewsListAdapter != null) {
            // The flag must be set before the request so that returnNewsList replaces the list
            // instead of appending to it.
            mNewsListAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            iRecyclerView.setRefreshing(true);
            //发起网络请求
            getData();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (mNewsListAdapter != null) {
            mNewsListAdapter.getPageBean().setRefresh(false);
            iRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Raised before the request, so the request asks for the next page; showErrorTip
            // undoes this if the request fails.
            currentPage++;
            //发起网络请求
            getData();
        }
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnNewsList(NewsBean newsBean) {
        Log.e(TAG, "newsBean = "+newsBean );
        LogUtils.loge("返回的新闻数据为"+newsBean.toString());
        // This local list hides the data field; only the adapter calls below change the rows
        // shown.
        List<NewsBean.News> data = newsBean.data;
        if (mNewsListAdapter.getPageBean().isRefresh()) {
            iRecyclerView.setRefreshing(false);
            iRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mNewsListAdapter.replaceAll(data);
        } else {
            if (data.size()>0){
                iRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mNewsListAdapter.addAll(data);
            }else {
                // An empty load-more page is taken as the end of the list, so the footer shows
                // THE_END and the page count is not lowered.
                iRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }

        }
    }
}
