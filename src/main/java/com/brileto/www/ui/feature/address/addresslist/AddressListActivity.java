/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets them delete an entry,
 * pick a default or add a new one. Requests go through AddressListPresenter, which calls back
 * returnAllAddress, returnDeleteAddress or returnDefaultAddress. Taps on rows in
 * AddressListAdapter reach this screen as RxBus events named "delete" and "set_defaultaddress". A
 * successful default change posts "success_address", which reloads the list. The list is also
 * reloaded in onResume, after a successful delete and on pull-to-refresh, each time with the token
 * read in initView.
 */
package com.brileto.www.ui.feature.address.addresslist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AllAddress;
import com.brileto.www.bean.DefaultAddressBean;
import com.brileto.www.bean.DeleteAddress;
import com.brileto.www.bean.GetAddressListBean;
import com.brileto.www.bean.GetDeleteAddressBean;
import com.brileto.www.ui.feature.address.addaddress.AddAddressActivity;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddressListActivity extends BaseActivity<AddressListPresenter, AddressListModel> implements AddressListContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "AddressListActivity";
    ImageView ivBack;
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;
    Button btAddAddress;

    /**
     * Login token, read once from shared preferences in initView and sent with every list, delete
     * and default request.
     */
    private String mToken;
    /**
     * Page number for the list request; onRefresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * True until the first list response arrives; only that response can switch the screen to the
     * empty view.
     */
    boolean isFirstLoad = true;
    AddressListAdapter addressListAdapter;
    List<AllAddress.AddressList> datas = new ArrayList<>();
    /**
     * Id from the latest set_defaultaddress event, used to build the DefaultAddressBean.
     */
    int addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts from the empty datas list; returnAllAddress later fills it through
        // replaceAll or addAll.
        addressListAdapter = new AddressListAdapter(this,datas);
        irecyclerView.setAdapter(addressListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        //删除收货地址
        mRxManager.on("delete", new Action1<AllAddress.AddressList>() {
            @Override
            public void call(final AllAddress.AddressList addressList) {
                // Deletion asks for confirmation first. Only the positive button sends the
                // request, using the tapped row's addressId, and a successful reply reloads the
                // list in returnDeleteAddress.
                AlertDialog.Builder builder=new AlertDialog.Builder(AddressListActivity.this);
                builder.setTitle("确定要删除该地址么？");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int addressId = addressList.addressId;
                        mPresenter.deleteAddress(new GetDeleteAddressBean(mToken,addressId));
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.create().show();
            }
        });
        //设置默认地址
        mRxManager.on("set_defaultaddress", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                addressId = integer;
                mPresenter.setDefaultAddress( new DefaultAddressBean(mToken,addressId));
            }
        });
        mRxManager.on("success_address", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Posted by returnDefaultAddress after a successful change, so the list is fetched
                // again from the server.
                getAllAddress();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after the user returns from the add or
        // modify screens.
        getAllAddress();
    }
    /**
     * 获取收货地址
     */
    private void getAllAddress(){
        // Requests page currentPage with the fixed value 10 as the third argument; the result
        // arrives in returnAllAddress.
        mPresenter.getAllAddress( new GetAddressListBean(mToken,currentPage, Integer.parseInt("10")));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // The presenter calls this on both success and error of each request.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnAllAddress(AllAddress allAddress) {
        Log.e(TAG,"收货地址-allAddress = "+allAddress);
        // Example: a first response with zero addresses shows rlEmpty and hides the list; with
        // three addresses, the rows go to the adapter as below. Later responses always show the
        // list and hide rlEmpty, even when they hold no rows.
        if (isFirstLoad){
            isFirstLoad = false;
            List<AllAddress.AddressList> addressLists = allAddress.data.addressList;
            if (addressLists.size() == 0){
                rlEmpty.setVisibility(View.VISIBLE);
                irecyclerView .setVisibility(View.GONE);
            }else {
                List<AllAddress.AddressList> addressLists1 = allAddress.data.addressList;
                // When the page bean's refresh flag is set, all rows are replaced and the spinner
                // stops. Otherwise rows are appended, and an empty page sets the footer to
                // THE_END.
                if (addressListAdapter.getPageBean().isRefresh()){
                    irecyclerView.setRefreshing(false);
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    addressListAdapter.replaceAll(addressLists1);
                } else {
                    if (addressLists1.size() > 0) {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        addressListAdapter.addAll(addressLists1);
                    } else {
                        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        }else {
            rlEmpty.setVisibility(View.GONE);
            irecyclerView .setVisibility(View.VISIBLE);
            List<AllAddress.AddressList> addressLists1 = allAddress.data.addressList;
            if (addressListAdapter.getPageBean().isRefresh()){
                irecyclerView.setRefreshing(false);
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                addressListAdapter.replaceAll(addressLists1);
            } else {
                if (addressLists1.size() > 0) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    addressListAdapter.addAll(addressLists1);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void returnDeleteAddress(DeleteAddress deleteAddress) {
        Log.e(TAG,"删除地址-deleteAddress = "+deleteAddress);
        // Success means rspCode equals the string "200". In either case the server's rspMsg is
        // shown, and only success triggers a reload.
        if (deleteAddress.rspCode.equals("200")){
            ToastUtil.showShort(deleteAddress.rspMsg);
            getAllAddress();
        } else {
            ToastUtil.showShort(deleteAddress.rspMsg);
        }
    }

    @Override
    public void returnDefaultAddress(BaseResponse<String> defaultAddress) {
        Log.e(TAG,"设置默认地址-defaultAddress = "+defaultAddress);
        if (defaultAddress.rspCode.equals("200")){
            ToastUtil.showShort(defaultAddress.rspMsg);
            // The reload runs through the success_address handler registered in initView rather
            // than through a direct call.
            RxBus.getInstance().post("success_address", true);
        } else {
            ToastUtil.showShort(defaultAddress.rspMsg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks forwarded by AddressListActivity_ViewBinding for the back icon and the add
     * button; any other id falls through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_add_address:
                startActivity(AddAddressActivity.class);
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Sets the refresh flag before the request so that returnAllAddress replaces the rows
        // instead of appending, and restarts from page 1.
        addressListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getAllAddress();
    }

    /**
     * 加载更多
     * @param loadMoreFooterView
     */
    @Override
    public void onLoadMore(View loadMoreFooterView) {

    }
}
