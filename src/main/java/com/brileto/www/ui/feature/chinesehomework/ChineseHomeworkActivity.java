/*
 * Lists Chinese homework tasks ten per page, with pull-to-refresh and load-more. initView sets up
 * the adapter, registers this activity for refresh and load-more, and requests page 1; a
 * "refresh_homework" event triggers the same reload. Before each request, the adapter's page bean
 * refresh flag is set, and setData reads that flag when the response arrives to decide whether to
 * replace the rows or append to them. currentPage holds the page number sent with the next
 * request.
 */
package com.brileto.www.ui.feature.chinesehomework;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.GetChineseHomeworkBean;
import com.brileto.www.bean.ReciteTaskList;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChineseHomeworkActivity extends BaseActivity<ChineseHomeworkPresenter, ChineseHomeworkModel>
        implements ChineseHomeworkContract.View, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "ChineseHomeworkActivity";

    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    ChineseHomeworkAdapter chineseHomeworkAdapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * 1-based page number. It is reset to 1 on every refresh and incremented before each load-more
     * request.
     */
    int currentPage = 1;
    String mToken;
    List<ReciteTaskList.Data> datas = new ArrayList<>();
    //判断是第一次显示还是刷新显示
    boolean isFirstLoad = true;

    @BindView(R.id.ll_back)
    LinearLayout llBack;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chinesehomework;
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(ChineseHomeworkActivity.this, "TOKEN");
        // Logs only whether a token is present, never its value.
        Log.e(TAG, "mToken isEmpty =" + (mToken == null || mToken.isEmpty()));
        irecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chineseHomeworkAdapter = new ChineseHomeworkAdapter(this, datas);
        irecyclerView.setAdapter(chineseHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getReciteTaskList(true);//默认拉取最新10条数据
        // Another screen can post "refresh_homework" to reload the list. The request starts again
        // from the first page.
        mRxManager.on("refresh_homework", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Setting the flag to refresh makes setData replace the rows instead of appending
                // to them.
                chineseHomeworkAdapter.getPageBean().setRefresh(true);
                currentPage = 1;
                getReciteTaskList(true);
            }
        });
    }

    private void getReciteTaskList(boolean isRefresh) {

        // The page size is sent as the string "10". The isRefresh flag goes to the presenter
        // together with the request.
        mPresenter.getReciteTaskRequest(new GetChineseHomeworkBean(mToken,
                currentPage, "10"),isRefresh);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Closes the shared loading dialog when the presenter reports that the request is
        // finished.
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void returnReciteTask(ReciteTaskList reciteTaskList) {
        // Only the first response can show the empty view. Later empty responses leave the list
        // visible, and later responses with tasks show the list.
        if (isFirstLoad) {

            isFirstLoad = false;
            // An empty first page shows the empty view and skips setData entirely.
            if (reciteTaskList.data.size() == 0) {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
                setData(reciteTaskList);
            }
        } else {
            // A later non-empty response brings the list back into view, for example a refresh
            // after an empty first load.
            if (reciteTaskList.data.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                irecyclerView.setVisibility(View.VISIBLE);
            }
            // setData still runs when a later response is empty; in load-more mode that shows the
            // end-of-list footer.
            setData(reciteTaskList);
        }


    }

    private void setData(ReciteTaskList reciteTaskList) {
        List<ReciteTaskList.Data> data = reciteTaskList.data;
        // The flag was set by whichever of onRefresh, onLoadMore or the refresh event started the
        // request.
        boolean isRefresing = chineseHomeworkAdapter.getPageBean().isRefresh();
        if (isRefresing) {
            // Stops the refresh spinner and hides the footer before the new page replaces every
            // row.
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            chineseHomeworkAdapter.replaceAll(data);
        } else {
            // An empty page during load-more means there is no more data. For example, if page 4
            // returns 0 items, the footer shows THE_END.
            if (data.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                chineseHomeworkAdapter.addAll(data);

            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Does nothing while the list view is not bound.
        if (irecyclerView != null) {
            // The response is marked as a refresh before the request is sent, so setData will
            // replace the rows rather than append.
            chineseHomeworkAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getReciteTaskList(true);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {

            // Puts the next response in append mode.
            chineseHomeworkAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page advances before the request is sent. For example, from page 2 the request
            // asks for page 3.
            currentPage++;
            getReciteTaskList(false);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
