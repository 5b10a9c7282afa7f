/*
 * Shows a paged list for the category chosen by the "READ_TYPE" argument: type 3 loads score
 * records through ReadScoreAdapter, and every other type loads reading tasks through
 * ReadTaskAdapter. getData clears the list, installs a new adapter and asks the presenter for page
 * 1 with 10 items per page. The presenter answers through returnReadTask or returnReadScore, which
 * either show the empty layout, replace the rows or append to them. Pull-to-refresh and load-more
 * set the adapter's refresh flag before requesting, and the setters read that flag to choose
 * between replacing and appending. Several bus events reset the page and reload, and a "remove"
 * event asks the presenter to delete a task.
 */
package com.brileto.www.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.ui.feature.readtask.ReadTaskContract;
import com.brileto.www.ui.feature.readtask.ReadTaskModel;
import com.brileto.www.ui.feature.readtask.ReadTaskPresenter;
import com.brileto.www.ui.feature.readtask.adapter.ReadScoreAdapter;
import com.brileto.www.ui.feature.readtask.adapter.ReadTaskAdapter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 阅读任务
 */

public class ReadTaskFragment extends BaseFragment<ReadTaskPresenter, ReadTaskModel> implements ReadTaskContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "ReadTaskFragment";
    @BindView(R.id.irc_readtask)
    IRecyclerView irc_readtask;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private MultiItemRecycleViewAdapter mAdapter;
    private String mToken;
    /**
     * Value 3 selects score mode; without arguments it stays 0, which is task mode.
     */
    private int mType;
    /**
     * Task and score modes keep separate 1-based page counters, so paging in one mode does not
     * move the other.
     */
    private int currentPage = 1;
    private int scorecurrentPage = 1;
    /**
     * Backing lists handed to the adapters; getData clears them before each full reload.
     */
    private List<ReadTaskBean.ReadTask> datas = new ArrayList<>();
    private List<ReadScoreBean.ReadScore> scoreData = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readtask;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments() != null) {
            mType = getArguments().getInt("READ_TYPE");
            Log.e(TAG, "传过来的type = " + mType);
            LogUtils.loge("传过来的type" + mType);
        }
        getData();
        irc_readtask.setLayoutManager(new LinearLayoutManager(getContext()));
        irc_readtask.setOnRefreshListener(this);
        irc_readtask.setOnLoadMoreListener(this);


        //通知阅读任务刷新数据
        mRxManager.on("refreshReadTask", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                getData();
            }
        });
        mRxManager.on("remove", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.loge("传过来的string" + s);
                currentPage = 1;
                // The string must hold two space-separated integers, e.g. "12 3" gives
                // GetBookDetialBean(mToken, 12, 3); a missing second token throws
                // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
                mPresenter.deleteTaskRequest(new GetBookDetialBean(mToken, Integer.parseInt(s.split(" ")[0]), Integer.parseInt(s.split(" ")[1])));
            }
        });
        //刷新页面
        mRxManager.on("ReadTaskFragment", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                currentPage =1;
                getData();
            }
        });
        mRxManager.on("refresh_lovereadfragment", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                currentPage = 1;
                getData();
            }
        });
    }

    private void getData() {
        // The new adapter wraps the list that was just cleared, so the old rows disappear at once
        // and the size check lets the page 1 request go out.
        if (mType != 3) {
            datas.clear();
            mAdapter = new ReadTaskAdapter(getActivity(), datas);
            irc_readtask.setAdapter(mAdapter);
            if (mAdapter.getSize() <= 0) {
                currentPage = 1;
                Log.e(TAG, "获取数据");
                // Integer.parseInt("10") is the page size, 10 items.
                mPresenter.ReadTaskRequest(new GetReadTaskBean(mToken, currentPage, Integer.parseInt("10"), mType));
            }
        } else {
            scoreData.clear();
            mAdapter = new ReadScoreAdapter(getActivity(), scoreData);
            irc_readtask.setAdapter(mAdapter);
            if (mAdapter.getSize() <= 0) {
                scorecurrentPage = 1;
                mPresenter.ReadScoreRequest(new GetReadTaskBean(mToken, scorecurrentPage, Integer.parseInt("10")));
            }
        }
    }

    @Override
    public void returnReadTask(ReadTaskBean readTaskBean) {
        LoadingDialog.cancelDialogForLoading();
        List<ReadTaskBean.ReadTask> data = readTaskBean.data;
        LogUtils.loge("阅读任务数据" + data.toString());
        // On page 1 an empty result stops the refresh spinner and shows the empty layout; later
        // pages go straight to setReadTaskData, where an empty page marks the end.
        if (currentPage == 1) {
            if (data.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                irc_readtask.setVisibility(View.VISIBLE);
                setReadTaskData(data);
            } else {
                irc_readtask.setRefreshing(false);
                rlEmpty.setVisibility(View.VISIBLE);
                irc_readtask.setVisibility(View.GONE);
            }
        } else {
            setReadTaskData(data);
        }


    }

    private void setReadTaskData(List<ReadTaskBean.ReadTask> dataList) {
        // With the refresh flag set, the page replaces all rows. Otherwise page 1 replaces and
        // later non-empty pages append. Example: rows from pages 1 and 2 are shown, and load-more
        // for page 3 returns 0 items, so the footer becomes THE_END and the rows stay as they are.
        if (mAdapter.getPageBean().isRefresh()) {
            //下拉刷新
            irc_readtask.setRefreshing(false);
            irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.replaceAll(dataList);
        } else {
            if (dataList.size() > 0) {
                if (currentPage == 1) {
                    irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.replaceAll(dataList);
                } else {
                    irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.addAll(dataList);
                }
            } else {
                irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnReadScore(ReadScoreBean readScoreBean) {
        // This local list shadows the field of the same name; the field only backs the adapter
        // created in getData.
        List<ReadScoreBean.ReadScore> scoreData = readScoreBean.data;
        LogUtils.loge("测评分数数据" + scoreData.toString());
        if (scorecurrentPage == 1) {
            if (scoreData.size() > 0) {
                rlEmpty.setVisibility(View.GONE);
                irc_readtask.setVisibility(View.VISIBLE);
                setReadScoreData(scoreData);
            } else {
                irc_readtask.setRefreshing(false);
                rlEmpty.setVisibility(View.VISIBLE);
                irc_readtask.setVisibility(View.GONE);
            }
        } else {
            setReadScoreData(scoreData);
        }
    }

    /**
     * Same replace, append or end decision as setReadTaskData, keyed on scorecurrentPage.
     */
    private void setReadScoreData(List<ReadScoreBean.ReadScore> scoreData) {
        if (mAdapter.getPageBean().isRefresh()) {
            //下拉刷新
            irc_readtask.setRefreshing(false);
            irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.replaceAll(scoreData);
        } else {
            if (scoreData.size() > 0) {
                if (scorecurrentPage == 1) {
                    irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.replaceAll(scoreData);
                } else {
                    irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.addAll(scoreData);
                }
            } else {
                irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnDeleteResul(BaseResponse baseResponse) {
        LogUtils.loge("删除返回结果" + baseResponse.toString());
        baseResponse.rspCode.equals("200");
        // Reloads from page 1 after any delete response, whatever rspCode holds.
        getData();
    }

    @Override
    public void returnGoToJust(BaseResponse baseResponse) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        Log.e(TAG, "AAAA-stopLoading");
        // Closes the loading dialog, as returnReadTask also does when data arrives.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onRefresh() {
        // Setting the flag first makes the next response replace the rows instead of appending
        // them.
        mAdapter.getPageBean().setRefresh(true);
        irc_readtask.setRefreshing(true);
        if (mType == 3) {
            scorecurrentPage = 1;
            mPresenter.ReadScoreRequest(new GetReadTaskBean(mToken, currentPage, Integer.parseInt("10")));
        } else {
            currentPage = 1;
            mPresenter.ReadTaskRequest(new GetReadTaskBean(mToken, currentPage, Integer.parseInt("10"), mType));
        }

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Skips when the list view is not bound.
        if (irc_readtask != null) {
            mAdapter.getPageBean().setRefresh(false);
            irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            if (mType == 3) {
                // The counter is incremented before the request, so after page 1 the call asks for
                // page 2.
                scorecurrentPage++;
                mPresenter.ReadScoreRequest(new GetReadTaskBean(mToken, scorecurrentPage, Integer.parseInt("10")));
            } else {
                currentPage++;
                mPresenter.ReadTaskRequest(new GetReadTaskBean(mToken, currentPage, Integer.parseInt("10"), mType));
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the @BindView fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
