/*
 * Shows a paged list of the user's orders, with pull-to-refresh and load-more, and deletes an
 * order after a confirm dialog. Every list request goes through getMyOrderList with the stored
 * token, currentPage and type. The presenter answers through returnMyOrderList or showErrorTip.
 * currentPage and the adapter's page-bean refresh flag are the shared state: onResume and
 * onRefresh reset to page 1, onLoadMore advances it, and setData reads both to choose between
 * replacing rows, appending them or marking the end. A successful delete posts a bus event that
 * this fragment's own subscription turns into a page-1 reload.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.MyOrderBean;
import com.brileto.www.bean.MyOrderList;
import com.brileto.www.bean.MyOrderTranBean;
import com.brileto.www.ui.adapter.myorder.MyOrderAdapterNew;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderContractNew;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderModelNew;
import com.brileto.www.ui.feature.mine.myorder.ordernew.MyOrderPresenterNew;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Description:全部订单
 */
public class AllOrderFragment extends BaseFragment<MyOrderPresenterNew,MyOrderModelNew> implements MyOrderContractNew.View,OnRefreshListener, OnLoadMoreListener {

    /**
     * Both fields are filled by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;

    /**
     * 1-based page number. onLoadMore raises it before the request, and showErrorTip lowers it
     * again if that request fails, so a retry asks for the same page.
     */
    int currentPage=1;
    /**
     * Sent unchanged with every list request; nothing in this fragment changes it.
     */
    int type=-1;
    String token;

    MyOrderAdapterNew myOrderAdapterNew;
    /**
     * Handed to the adapter as its starting list. returnMyOrderList later points this field at
     * each response's list.
     */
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
        // The saved token is read once and reused in every list and delete request.
        token= SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderAdapterNew=new MyOrderAdapterNew(getActivity(),data);
        irecyclerView.setAdapter(myOrderAdapterNew);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // Each order_cancel_0 event opens a confirm dialog for that order. Only the positive
        // button sends the remove request; the negative button just closes the dialog.
        mRxManager.on("order_cancel_0", new Action1<MyOrderTranBean>() {
            @Override
            public void call(MyOrderTranBean orderTranBean) {
                // Copied into a final local so the anonymous click listener can use it.
                final String orderNo=orderTranBean.orderNo;
                AlertDialog alertDialog=new AlertDialog.Builder(getActivity()).setTitle("是否要删除该订单?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.removeOrder(new GetRemoveOrderBean(token,orderNo));
                            }
                        }).setNegativeButton("取消",null).create();
                alertDialog.show();
            }
        });

        // returnRemoveOrder posts this event after a successful delete, and page 1 is reloaded so
        // the removed order drops out of the list.
        mRxManager.on("removeOrder_refresh", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                currentPage=1;
                getMyOrderList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns, the list reloads from page 1.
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
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the Unbinder makes a second call skip unbind, which would otherwise throw
        // because the bindings were already cleared.
        if (unbinder!=null){
            unbinder.unbind();
            unbinder=null;
        }
    }

    @Override
    public void returnMyOrderList(MyOrderList myOrderList) {
        Log.e("所有订列表 = ",myOrderList.toString());
        data=myOrderList.data.getOrderList();
        // On page 1, an empty result shows the placeholder and skips setData, so the adapter keeps
        // its old rows behind the hidden list. On later pages, the rows always go to setData.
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

    @Override
    public void returnRemoveOrder(BaseResponse bean) {
        // The server message is shown either way; only rspCode 200 triggers the reload event.
        if (bean.rspCode.equals("200")){
            ToastUtil.showShort(bean.rspMsg);
            RxBus.getInstance().post("removeOrder_refresh",true);
        }else {
            ToastUtil.showShort(bean.rspMsg);
        }
    }

    private void setData(List<MyOrderList.OrderList> data) {
        // Only onRefresh sets the flag to true, and only onLoadMore sets it to false. An onResume
        // reload after a pull-refresh therefore also takes this branch. Otherwise, page 1 replaces
        // the rows, a later page appends, and an empty later page sets the footer to THE_END.
        // Example: after pages 1 and 2 show 20 rows, an empty page 3 keeps the 20 rows and shows
        // THE_END.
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
        // Example: with pages 1 and 2 shown, currentPage becomes 3 before the request.
        currentPage++;
        getMyOrderList();
    }

    @Override
    public void showErrorTip(String msg) {
        // The pull indicator is stopped on every error. A failed load-more (flag false, page above
        // 1) steps back, for example from 3 to 2, and hides the footer so the next scroll retries
        // page 3.
        irecyclerView.setRefreshing(false);
        if (!myOrderAdapterNew.getPageBean().isRefresh() && currentPage>1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Loading callbacks from the presenter are ignored; the list's own spinner and footer show
     * progress.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }
}
