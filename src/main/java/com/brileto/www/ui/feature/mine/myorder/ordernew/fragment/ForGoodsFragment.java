/*
 * Shows one paged list of orders, requested with type 2 and a page size of "10", in a
 * pull-to-refresh recycler view that is swapped for an empty-state layout when the first page
 * comes back empty. onResume and onRefresh reset currentPage to 1, and onLoadMore increments it.
 * Each then asks the presenter for that page, and the presenter answers through returnMyOrderList
 * or showErrorTip. The adapter's page bean carries a refresh flag that onRefresh sets and
 * onLoadMore clears. setData reads that flag to choose between replacing the rows and appending to
 * them.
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

public class ForGoodsFragment extends BaseFragment<MyOrderPresenterNew, MyOrderModelNew>  implements MyOrderContractNew.View,OnRefreshListener,OnLoadMoreListener{

    IRecyclerView irecyclerView;
    MyOrderAdapterNew myOrderAdapterNew;
    RelativeLayout rlEmpty;

    /**
     * This 1-based page number goes into every request. It is advanced before the request is sent,
     * so it already names the page being fetched while the reply is pending.
     */
    int currentPage = 1;
    String token;
    /**
     * Order category sent with every request; nothing in this class changes it from 2.
     */
    protected int type = 2;
    /**
     * The adapter is built on this list. returnMyOrderList later points the field at each
     * response's list, and the rows reach the adapter through replaceAll or addAll, not through
     * this field.
     */
    List<MyOrderList.OrderList> data =  new ArrayList<>();
    private Unbinder unbinder;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_forpay;
    }

    @Override
    protected void initView() {
        // The token is read once, so a token saved later is not seen until the view is created
        // again.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        //初始化recyclerview
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapterNew = new MyOrderAdapterNew(getActivity(), data);
        irecyclerView.setAdapter(myOrderAdapterNew);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1. For example, after pages 1 to 3 are shown, a resume
        // replaces those 30 rows with the first 10, because setData replaces on page 1.
        currentPage = 1;
        getMyOrderList();
    }

    private void getMyOrderList() {
        // The request carries token, page, type and the page size "10". Its answer arrives later
        // in returnMyOrderList or showErrorTip.
        mPresenter.getMyOrderList(new MyOrderBean(token, currentPage,type,"10"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills irecyclerView and rlEmpty through ForGoodsFragment_ViewBinding. The
        // returned Unbinder is kept so onDestroyView can release those views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second onDestroyView from calling unbind again, which would
        // throw, and nulling the field drops the binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Any failure stops the refresh spinner. A failed page 1 changes nothing else, so the rows
        // already shown stay.
        irecyclerView.setRefreshing(false);
        if (currentPage > 1) {
            // The page that failed was not shown, so the next load-more asks for it again.
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            currentPage--;
        }
    }

    @Override
    public void returnRemoveOrder(BaseResponse baseResponse) {

    }

    @Override
    public void returnMyOrderList(MyOrderList myOrderList) {
        // On page 1, an empty list shows rlEmpty and hides the recycler view, and a non-empty list
        // goes through setData. Later pages always go through setData.
        data = myOrderList.data.getOrderList();
        if (currentPage == 1){

            if (data.size()>0){//有数据
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(data);
            }else {//无数据
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            }
        }else {
            setData(data);
        }

    }

    /**
     * 设置刷新或加载更多的数据
     * @param data
     */
    private void setData(List<MyOrderList.OrderList> data) {
        // When the flag is true, the rows are replaced whatever the page number. When it is false,
        // an empty list shows the THE_END footer. A non-empty page 1 replaces the rows, and a
        // later page appends.
        boolean isRefresh = myOrderAdapterNew.getPageBean().isRefresh();//先取出刷新的值

        if (isRefresh) {
            //刷新状态
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            myOrderAdapterNew.replaceAll(data);
        } else {
            //加载更多状态

            if (data.size() > 0) {
                //剩余有数据
                if (currentPage == 1){

                    // A non-refresh load of page 1 comes from onResume. It replaces the rows so
                    // the first page is not appended below the existing list.
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapterNew.replaceAll(data);
                }else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapterNew.addAll(data);
                }

            } else {
                //剩余没有数据,显示最后一行
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        myOrderAdapterNew.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getMyOrderList();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The flag is cleared before the page is incremented, so the reply appends. For example,
        // from page 1 this requests page 2 and adds its rows below.
        myOrderAdapterNew.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getMyOrderList();

    }
}
