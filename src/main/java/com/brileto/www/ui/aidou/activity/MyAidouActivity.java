/*
 * Shows a paged list fetched through the presenter with the token stored under "TOKEN", ten items
 * per request. initView reads the token, asks for page 1 and attaches the adapter, refresh
 * listener and load-more listener to the list view. The presenter answers through
 * returnMyAidouList. onRefresh and onLoadMore set currentPage and the adapter page bean's refresh
 * flag before each request. That flag, shared with the adapter, decides whether the answer
 * replaces the list or is appended to it.
 */
package com.brileto.www.ui.aidou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.ui.aidou.adapter.MyAidouAdapter;
import com.brileto.www.ui.aidou.contract.MyAidouContract;
import com.brileto.www.ui.aidou.model.MyAidouModel;
import com.brileto.www.ui.aidou.presenter.MyAidouPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的爱豆
 */
public class MyAidouActivity extends BaseActivity<MyAidouPresenter, MyAidouModel> implements MyAidouContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    @Bind(R.id.irc_myaidou)
    IRecyclerView irc_myaidou;
    /**
     * Page number sent with each request; 1 is the first page. onRefresh resets it and onLoadMore
     * increments it.
     */
    private int currentPage = 1;
    private String mToken;
    private MyAidouAdapter mMyAidouAdapter;
    /**
     * The list handed to the adapter when it is built; initView empties it first.
     */
    private List<MyAidouBean.MyAidou> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaidou;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(this);
        tv_rule.setOnClickListener(this);

        // Read once here and reused for every page request.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");

        mPresenter.myAidouListRequest(new GetReadTaskBean( mToken,currentPage,Integer.parseInt("10")));

        data.clear();
        irc_myaidou.setLayoutManager(new LinearLayoutManager(mContext));
        mMyAidouAdapter = new MyAidouAdapter(mContext ,data);
        irc_myaidou.setAdapter(mMyAidouAdapter);
        irc_myaidou.setOnRefreshListener(this);
        irc_myaidou.setOnLoadMoreListener(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnMyAidouList(MyAidouBean myAidouBean) {
        // This local list shadows the field of the same name and is the page just received.
        List<MyAidouBean.MyAidou> data = myAidouBean.data;
        LogUtils.loge("返回的爱豆明细" + myAidouBean.toString());
        if (data == null) {
            data = new ArrayList<>();
        }
        // Only a first page gets a null entry at index 0. A first page of 10 records therefore
        // reaches the adapter as 11 entries, the first one null.
        if (currentPage == 1){
            data.add(0,null);
        }
        // onRefresh sets this flag to true and onLoadMore sets it to false, so a pull replaces the
        // whole list and a scroll appends.
        if (mMyAidouAdapter.getPageBean().isRefresh()) {
            irc_myaidou.setRefreshing(false);
            mMyAidouAdapter.replaceAll(data);
        } else {
            // data is the response list named above, not the field list this.data given to the
            // adapter.
            if (data.size() > 0) {
                irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMyAidouAdapter.addAll(data);
            } else {
                irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen, and the rule text opens AidouRuleActivity.
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                startActivity(AidouRuleActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that the reply is routed to replaceAll. The page
        // goes back to 1, so the reply also gets the leading null entry.
        mMyAidouAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_myaidou.setRefreshing(true);
        mPresenter.myAidouListRequest(new GetReadTaskBean( mToken,currentPage,Integer.parseInt("10")));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The append path is selected, the footer shows LOADING, and the page moves on. For
        // example, page 1 becomes 2 and page 2 is requested with size 10.
        mMyAidouAdapter.getPageBean().setRefresh(false);
        irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.myAidouListRequest(new GetReadTaskBean( mToken,currentPage,Integer.parseInt("10")));
    }
}
