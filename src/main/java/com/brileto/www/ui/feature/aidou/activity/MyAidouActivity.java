/*
 * Shows a paged list of MyAidouBean entries in an IRecyclerView with pull-to-refresh and
 * load-more. initView reads TOKEN from shared preferences and requests page 1 through the
 * presenter. onRefresh and onLoadMore each set the adapter's page-bean refresh flag and
 * currentPage before sending a request. returnMyAidouList reads that flag to decide whether the
 * response replaces or extends the list. The two header icons reach onViewClicked through
 * MyAidouActivity_ViewBinding, which ButterKnife.bind attaches in onCreate.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.ui.adapter.MyAiDouAdapter;
import com.brileto.www.ui.feature.aidou.contract.MyAidouContract;
import com.brileto.www.ui.feature.aidou.model.MyAidouModel;
import com.brileto.www.ui.feature.aidou.presenter.MyAidouPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAidouActivity extends BaseActivity<MyAidouPresenter,MyAidouModel> implements MyAidouContract.View, OnRefreshListener, OnLoadMoreListener {
    ImageView iv_back;
    ImageView iv_rule;
    IRecyclerView irc_myaidou;
    /**
     * Read once in initView and reused for every later request.
     */
    private String mToken;
    private MyAiDouAdapter mMyAidouAdapter;
    /**
     * Page number sent with each request. onRefresh resets it to 1 and each load-more increments
     * it. returnMyAidouList checks it to decide whether to insert the leading null item.
     */
    private int currentPage=1;
    /**
     * Backing list passed to the adapter when it is built; it is cleared just before that.
     */
    private List<MyAidouBean.MyAidou> data=new ArrayList<>();

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // Requests page 1 with the stored token; onRefresh and onLoadMore build the same kind of
        // GetReadTaskBean.
        mPresenter.myAidouListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10")));
        data.clear();
        irc_myaidou.setLayoutManager(new LinearLayoutManager(mContext));
        mMyAidouAdapter=new MyAiDouAdapter(mContext,data);
        irc_myaidou.setAdapter(mMyAidouAdapter);
        // This activity is both the refresh and the load-more listener, so pulls and end-of-list
        // scrolls arrive at onRefresh and onLoadMore below.
        irc_myaidou.setOnRefreshListener(this);
        irc_myaidou.setOnLoadMoreListener(this);
    }

    @Override
    public void returnMyAidouList(MyAidouBean response) {
        // response.data may be null. On page 1 a null list is replaced by an empty one, while on
        // later pages a null list falls through to the THE_END branch.
        List<MyAidouBean.MyAidou> myAidouList=response.data;
        LogUtils.loge("\u8fd4\u56de\u7684\u7231\u8c46\u660e\u7ec6"+response.toString());
        //第一页在首位插入一个空项
        if (currentPage == 1) {
            if (myAidouList == null) {
                myAidouList = new ArrayList<>();
            }
            // Inserts at index 0 of the response's own list, so page 1 always yields at least one
            // element; for example, 3 server items become 4 with null first.
            myAidouList.add(0,null);
        }
        // The flag set by onRefresh or onLoadMore picks the mode: a refresh stops the spinner and
        // replaces the whole list, while a load-more appends.
        if (mMyAidouAdapter.getPageBean().isRefresh()){
            irc_myaidou.setRefreshing(false);
            irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mMyAidouAdapter.replaceAll(myAidouList);
        }else{
            if (myAidouList != null && myAidouList.size()>0){
                irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMyAidouAdapter.addAll(myAidouList);
            }else {
                // An empty or null later page shows the end-of-list footer and appends nothing.
                irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
    @Override
    public void onRefresh() {
        // Set before the request so the response replaces the list rather than appending;
        // resetting currentPage to 1 makes the leading null item be inserted again.
        mMyAidouAdapter.getPageBean().setRefresh(true);
        currentPage=1;
        irc_myaidou.setRefreshing(true);
        mPresenter.myAidouListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10")));
    }
    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes the response append. The page advances before the request, for
        // example from 1 to 2 after the first page.
        mMyAidouAdapter.getPageBean().setRefresh(false);
        irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage=currentPage+1;
        mPresenter.myAidouListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10")));
    }

    @Override
    public void showLoading(String title) {}

    @Override
    public void stopLoading() {}

    @Override
    public void showErrorTip(String msg) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定到activity
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaidou;
    }

    /**
     * Handles clicks from both header icons: back closes the activity and the rule icon starts
     * AidouRuleActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rule:
                startActivity(AidouRuleActivity.class);
                break;
        }
    }
}
