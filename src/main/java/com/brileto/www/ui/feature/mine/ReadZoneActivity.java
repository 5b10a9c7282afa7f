/*
 * Shows a pull-to-refresh, load-more list of reading-zone entries, requested through the presenter
 * 15 at a time with the stored TOKEN. Two pieces of state decide what happens to each reply:
 * currentPage and the refresh flag in the adapter's page bean. onRefresh and the
 * "refresh_ReadZoneActivity" event reset the page to 1 and set the flag. onLoadMore clears the
 * flag and moves to the next page. returnZoneBean and showErrorTip read the same flag to replace
 * the list, append to it, mark it ended, or step the page back.
 */
package com.brileto.www.ui.feature.mine;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.ui.adapter.ReadZoneAdapter;
import com.brileto.www.contract.ReadZoneContract;
import com.brileto.www.ui.feature.loveread.model.ReadZoneModel;
import com.brileto.www.ui.feature.loveread.presenter.ReadZonePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 阅读专区页面
 */
public class ReadZoneActivity extends BaseActivity<ReadZonePresenter, ReadZoneModel> implements ReadZoneContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc_readzone)
    IRecyclerView irc_readzone;
    //列表页面信息的适配器
    private ReadZoneAdapter mReadZoneAdapter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Starts empty and is handed to the adapter in initView. returnZoneBean uses a local list of
     * the same name, so new pages reach the screen through the adapter's replaceAll and addAll,
     * not through this field.
     */
    private List<ReadZoneBean.ReadZone> data = new ArrayList<>();
    //默认请求的页码
    private int currentPage = 1 ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_readzone;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from Lollipop (API 21), so older devices fall
                // back to a plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // Empties the list before it is passed to the new adapter, so the screen starts with no
        // rows.
        data.clear();
        //设置recyclerView样式
        irc_readzone.setLayoutManager(new LinearLayoutManager(mContext));
        mReadZoneAdapter = new ReadZoneAdapter(mContext,data);
        irc_readzone.setAdapter(mReadZoneAdapter);
        //设置下拉刷新及加载更多
        irc_readzone.setOnRefreshListener(this);
        irc_readzone.setOnLoadMoreListener(this);
        //请求首页动态列表数据
        mPresenter.readZoneRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), currentPage + "", "15");

        //订阅事件,执行刷新操作
        mRxManager.on("refresh_ReadZoneActivity", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Same reset as onRefresh, so the reply replaces the list instead of being
                // appended to it.
                mReadZoneAdapter.getPageBean().setRefresh(true);
                currentPage = 1;
                mPresenter.readZoneRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), currentPage + "", "15");

            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        irc_readzone.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed load-more is undone. The page number goes back so the next load-more asks
        // for the same page again, and the loading footer is hidden.
        if (!mReadZoneAdapter.getPageBean().isRefresh()) {
            currentPage--;
            irc_readzone.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        ToastUtil.showShort(msg);
    }


    @Override
    public void returnZoneBean(ReadZoneBean readZoneBean) {
        LogUtils.loge("返回的动态数据" + readZoneBean.toString());
        // This local list shadows the field of the same name, and it may be null when the reply
        // carries no data.
        List<ReadZoneBean.ReadZone> data = readZoneBean.data;
        // A refresh replaces the whole list and re-arms the footer. Otherwise a non-empty page is
        // appended, and a null or empty page marks the list as ended.
        if (mReadZoneAdapter.getPageBean().isRefresh()) {
            irc_readzone.setRefreshing(false);
            irc_readzone.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mReadZoneAdapter.replaceAll(data);
        } else if(data!=null){
            if(data.size()>0) {
                irc_readzone.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadZoneAdapter.addAll(data);
            }else{
                irc_readzone.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }else {
            irc_readzone.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }

    }

    @Override
    public void onRefresh() {
        mReadZoneAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        // Shows the refresh indicator. stopLoading or a refresh reply turns it off again.
        irc_readzone.setRefreshing(true);
        mPresenter.readZoneRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), currentPage + "", "15");
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mReadZoneAdapter.getPageBean().setRefresh(false);
        irc_readzone.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: with pages 1 and 2 shown, this requests page 3. If that fails, showErrorTip
        // sets the counter back to 2.
        ++ currentPage;
        mPresenter.readZoneRequest(SPUtils.getSharedStringData(mContext, "TOKEN"), currentPage + "", "15");
    }
}
