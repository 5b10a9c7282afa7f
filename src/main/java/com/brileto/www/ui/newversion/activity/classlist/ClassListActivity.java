/*
 * Shows a class ranking list loaded through a presenter and model pair. initView reads the saved
 * token, attaches an adapter over the shared datas list to the recycler view, and requests the
 * first page. The presenter answers through returnClassList, which shows rl3 for an empty first
 * result or passes the list to setData. Pull to refresh marks the adapter's page state as a
 * refresh and requests again, so the next answer replaces the rows instead of appending them.
 */
package com.brileto.www.ui.newversion.activity.classlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.brileto.www.bean.ClassList;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassListActivity extends BaseActivity<ClassListPresenter, ClassListModel> implements ClassListContract.View, OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = "ClassListActivity";
    ImageView ivBack;
    IRecyclerView irecyclerView;
    RelativeLayout rl3;
    String mToken;
    List<ClassList.ClassRankInfo> datas = new ArrayList<>();
    ClassListAdapter classListAdapter;

    /**
     * Stays true until the first answer arrives; only that answer can switch to rl3 when it holds
     * no rows.
     */
    boolean isFirstLoad = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_classlist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        // The token is read before the first request because getClassList sends it on every call.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        classListAdapter = new ClassListAdapter(this, datas);
        irecyclerView.setAdapter(classListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getClassList();
    }

    private void getClassList() {
        mPresenter.getClassList(mToken);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through ClassListActivity_ViewBinding once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void returnClassList(ClassList classList) {
        Log.e(TAG, "班级榜单-classList = " + classList);
        if (isFirstLoad) {
            isFirstLoad = false;
            // Assumes data and its classRankInfo list are non-null; an empty first list hides the
            // recycler view, shows rl3, and skips setData.
            if (classList.data.classRankInfo.size() == 0) {
                rl3.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                setData(classList);
            }
        } else {
            // Later answers go to setData even when they are empty, and there an empty non-refresh
            // page ends the list.
            setData(classList);
        }


    }

    /**
     * 设置请求的数据
     * @param classList
     */
    private void setData(ClassList classList) {
        List<ClassList.ClassRankInfo> classRankInfo = classList.data.classRankInfo;
        // For example, after onRefresh has set the flag, a reply of 5 rows replaces every row;
        // without the flag, 5 rows are appended, and 0 rows set the footer to THE_END.
        if (classListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            classListAdapter.replaceAll(classRankInfo);
        } else {
            if (classRankInfo.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                classListAdapter.addAll(classRankInfo);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        classListAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);

        getClassList();
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }
}
