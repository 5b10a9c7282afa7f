/*
 * Shows one page of albums, either free audio (type 0) or courses (type 1), in a pull-to-refresh
 * list. initView reads the type and token, then getData attaches the matching adapter to the
 * shared datas list and asks the presenter for a page of ten. The presenter calls back
 * returnChineseClass, which uses the isFree flag to pick the adapter and either replaces the rows
 * on a refresh or appends them. onRefresh resets to page 1 and repeats getData. mType, isFree,
 * currentPage and the two adapters are the state that connects these callbacks.
 */
package com.brileto.www.ui.feature.recite.chineseclass;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.ui.feature.recite.adapter.ChineseClasseAdapter;
import com.brileto.www.ui.feature.recite.adapter.FreeAdapter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChineseClassFragment extends BaseFragment<ChineseClassPresenter, ChineseClassModel> implements ChineseClassContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned by ChineseClassFragment_ViewBinding.
     */
    IRecyclerView irecyclerView;
    /**
     * Stays 0, which means the free list, when the fragment has no arguments.
     */
    int mType;
    private static final String TAG = ChineseClassFragment.class.getSimpleName();
    /**
     * Both adapters are built over this one list, so whichever adapter is active is changing the
     * same backing data.
     */
    private List<ChineseClass.ChineseClassData> datas = new ArrayList<>();
    private MultiItemRecycleViewAdapter mAdapter;
    private String mToken;
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on refresh, and advances
     * only in the course branch of returnChineseClass.
     */
    private int currentPage = 1;
    /**
     * The empty string selects course handling. getData sets it to "1" for type 0, and
     * returnChineseClass and onRefresh branch on it.
     */
    private String isFree = "";
    //免费音频
    private FreeAdapter freeAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chineseclass;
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
            Log.e(TAG, "mType = " + mType);
            LogUtils.loge("传过来的type" + mType);
        }
        // getData attaches the adapter and starts the request before the layout manager and
        // listeners are set. Rows only appear once the response arrives.
        getData();
        irecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }

    /**
     * For type 1 the request is (token, currentPage, 10, "", 1). For type 0 it is (token,
     * currentPage, 10, "1", 0). Each call builds a new adapter over datas and sets it on the list.
     */
    private void getData() {
        if (mType == 1) {
            mAdapter = new ChineseClasseAdapter(getActivity(), datas);
            irecyclerView.setAdapter(mAdapter);
            mPresenter.ChineseClassRequest(new ChineseClassBean(mToken, currentPage, Integer.parseInt("10"), isFree, mType));
        } else {
            // Once set to "1" it is never cleared, so this fragment keeps the free branch for its
            // lifetime.
            isFree = "1";
            freeAdapter = new FreeAdapter(getActivity(), datas);
            irecyclerView.setAdapter(freeAdapter);
            mPresenter.ChineseClassRequest(new ChineseClassBean(mToken, currentPage, Integer.parseInt("10"), isFree, mType));
        }

    }


    @Override
    public void showErrorTip(String msg) {
        // Stops the pull-to-refresh spinner so a failed refresh does not stay stuck, then shows
        // the error message briefly.
        irecyclerView.setRefreshing(false);
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnChineseClass(ChineseClass cc) {
        // The branch is chosen by isFree rather than mType. In both branches a refresh replaces
        // all rows and hides the footer. Otherwise a non-empty page is appended, and an empty page
        // shows the end-of-list footer.
        if (isFree.equals("1")) {
            List<ChineseClass.ChineseClassData> typeList = cc.data.typeList;
            if (freeAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                freeAdapter.replaceAll(typeList);
            } else {
                if (typeList.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    freeAdapter.addAll(typeList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            List<ChineseClass.ChineseClassData> typeList = cc.data.typeList;
            // Each course response advances the page. For example, the first response moves
            // currentPage from 1 to 2.
            currentPage++;
            if (mAdapter.getPageBean().isRefresh()) {
                irecyclerView.setRefreshing(false);
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.replaceAll(typeList);
            } else {
                if (typeList.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mAdapter.addAll(typeList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Marks the active adapter's page state as a refresh and resets to page 1. It then calls
        // getData, which rebuilds the adapter over datas and requests that first page again.
        if (isFree.equals("1")) {
            Log.e(TAG, "isFree 1 = " + isFree);
            freeAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getData();
        } else {
            Log.e(TAG, "isFree 0 = " + isFree);
            mAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getData();
        }
    }

    /**
     * Empty, so reaching the bottom of the list requests nothing further.
     */
    @Override
    public void onLoadMore(View loadMoreView) {

    }


}
