package com.brileto.www.ui.feature.mine.myorder.ordernew.forpay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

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
 * Description:待付款
 */
public class ForPayFragment extends BaseFragment<MyOrderPresenterNew, MyOrderModelNew>  implements MyOrderContractNew.View,OnRefreshListener,OnLoadMoreListener{

    IRecyclerView irecyclerView;
    MyOrderAdapterNew myOrderAdapterNew;
    RelativeLayout rlEmpty;
    int currentPage = 1;
    String token;
    int type = 1;
    List<MyOrderList.OrderList> data =  new ArrayList<>();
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
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapterNew = new MyOrderAdapterNew(getActivity(), data);
        irecyclerView.setAdapter(myOrderAdapterNew);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        getMyOrderList();
    }

    private void getMyOrderList() {
        mPresenter.getMyOrderList(new MyOrderBean(token, currentPage,type,"10"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void returnRemoveOrder(BaseResponse baseResponse) {

    }

    @Override
    public void returnMyOrderList(MyOrderList myOrderList) {
        data = myOrderList.data.getOrderList();
        if (currentPage == 1){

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
    private void setData(List<MyOrderList.OrderList> data) {
        boolean isRefresh = myOrderAdapterNew.getPageBean().isRefresh();

        if (isRefresh) {
            irecyclerView.setRefreshing(false);
            myOrderAdapterNew.replaceAll(data);
        } else {

            if (data.size() > 0) {
                if (currentPage == 1){

                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapterNew.replaceAll(data);
                }else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    myOrderAdapterNew.addAll(data);
                }

            } else {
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
        myOrderAdapterNew.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getMyOrderList();

    }
}
