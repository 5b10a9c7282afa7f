/*
 * Shows the paged order list for type 9, with pull-to-refresh and load-more, using the same page
 * and refresh-flag handling as AllOrderFragment but with no delete handling. getMyOrderList sends
 * each request. The presenter answers through returnMyOrderList, which passes rows to setData, or
 * through showErrorTip, which rolls back a failed load-more. onResume and onRefresh restart at
 * page 1, and onLoadMore advances the page before asking.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.MyOrderBean;
import com.brileto.www.bean.MyOrderList;
import com.brileto.www.ui.adapter.myorder.MyOrderAdapterNew;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderContractNew;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderModelNew;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderPresenterNew;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:已取消
 */
public class CancelFragment extends BaseFragment<MyOrderPresenterNew,MyOrderModelNew> implements MyOrderContractNew.View,OnRefreshListener, OnLoadMoreListener {

    /**
     * Both fields are null until ButterKnife.bind runs in onCreateView, and null again after
     * onDestroyView.
     */
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;

    /**
     * 1-based page number, raised before each load-more request and lowered again in showErrorTip
     * if that request fails.
     */
    int currentPage=1;
    /**
     * This value goes unchanged into every list request as the filter.
     */
    int type=9;
    String token;
    MyOrderAdapterNew myOrderAdapterNew;
    List<MyOrderList.OrderList> data=new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_forpay;
    }

    @Override
    protected void initView() {
        // The saved token is read once and reused for every request this fragment sends.
        token= SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapterNew=new MyOrderAdapterNew(getActivity(),data);
        irecyclerView.setAdapter(myOrderAdapterNew);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns, page 1 is reloaded.
        currentPage=1;
        getMyOrderList();
    }

    private void getMyOrderList() {
        // Requests page currentPage with a page size of 10, which is sent as a string.
        mPresenter.getMyOrderList(new MyOrderBean(token,currentPage,type,"10"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Fills irecyclerView and rlEmpty through CancelFragment_ViewBinding. The Unbinder is kept
        // so onDestroyView can clear them.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder stops a second call from unbinding again, which would throw.
        if (unbinder!=null){
            unbinder.unbind();
            unbinder=null;
        }
    }

    @Override
    public void returnMyOrderList(MyOrderList myOrderList) {
        // This points the field at the server's list for this page, which setData then passes to
        // the adapter.
        data=myOrderList.data.getOrderList();
        // On page 1, an empty result shows the placeholder and leaves the adapter as it was. Later
        // pages always reach setData, where an empty page marks THE_END.
        if (currentPage==1){
            if (data.size()>0){
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(data);
            }else {
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            }
        }else {
            setData(data);
        }
    }

    /**
     * Left empty because this fragment never sends a remove request.
     */
    @Override
    public void returnRemoveOrder(BaseResponse bean) {

    }

    private void setData(List<MyOrderList.OrderList> data) {
        // The refresh flag is set to true only by onRefresh and to false only by onLoadMore. A
        // non-refresh result replaces the rows on page 1 and appends them on later pages.
        if (myOrderAdapterNew.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);//刷新完成
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            myOrderAdapterNew.replaceAll(data);
        } else {
            if (data.size()>0){
                if (currentPage==1){
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapterNew.replaceAll(data);
                }else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapterNew.addAll(data);
                }
            }else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Marks the coming result as a refresh, so setData stops the spinner and replaces the
        // rows.
        myOrderAdapterNew.getPageBean().setRefresh(true);
        currentPage=1;
        irecyclerView.setRefreshing(true);
        getMyOrderList();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        myOrderAdapterNew.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: with page 1 shown, currentPage becomes 2 before the request.
        currentPage++;
        getMyOrderList();
    }

    @Override
    public void showErrorTip(String msg) {
        // The pull indicator is stopped only when the failed request was a refresh. A failed
        // load-more instead steps the page back, for example from 2 to 1, and hides the footer. A
        // page-1 failure with the flag false, such as the first onResume load, changes nothing.
        if (myOrderAdapterNew.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else if (currentPage>1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Presenter loading callbacks are ignored here.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }
}
