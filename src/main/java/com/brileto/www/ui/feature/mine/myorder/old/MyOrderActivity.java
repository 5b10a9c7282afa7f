/*
 * Shows one pending order for the stored token. initView reads the token, wires the IRecyclerView
 * to a MyOrderAdapter backed by the data list, and asks the presenter for the order. The presenter
 * passes the reply to returnBookOrder. That method turns the payload back into JSON, parses it as
 * a MyBookOrder, shows its order number, and either fills the list or switches to the empty
 * layout. A confirmed delete sends the token and the last received orderNo to removeOrder, and a
 * "200" reply reloads the order.
 */
package com.brileto.www.ui.feature.mine.myorder.old;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.GetToken;
import com.brileto.www.bean.MyBookOrder;
import com.brileto.www.ui.adapter.myorder.MyOrderAdapter;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的订单
 * <p>
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter, MyOrderModel> implements MyOrderContract.View, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "MyOrderActivity";
    ImageView ivBack;
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;//没有订单的时候
    TextView tvOrdernum;//订单号
    TextView btCancel;//删除订单
    /**
     * Container shown when an order payload exists; always toggled opposite to rlEmpty.
     */
    RelativeLayout rlMyorder;

    /**
     * Set from each parsed order and sent with delete requests; it stays null until the first
     * order payload arrives.
     */
    String orderNo;
    /**
     * Read once in initView and reused by every load and delete request.
     */
    String mToken;

    MyOrderAdapter myOrderAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the views and attaches onViewClicked to the back and delete controls through
        // the generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The data field is initialised when the activity is constructed, so the adapter starts
        // over an empty list here even though the field is declared further down.
        myOrderAdapter = new MyOrderAdapter(this, data);
        irecyclerView.setAdapter(myOrderAdapter);

        // Pull-to-refresh and load-more events both come back to this activity.
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // First load; the reply arrives asynchronously in returnBookOrder.
        getData();
    }

    private void getData() {
        // Only the token is sent. The first load, pull-to-refresh and a successful delete all
        // reuse this same request.
        GetToken getToken = new GetToken(mToken);
        mPresenter.getMyBookList(getToken);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // The presenter calls this before handing over each result, so the loading dialog closes
        // whether the call succeeded or not.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
    }


    /**
     * Only the first non-empty payload decides visibility from the book count. Later payloads,
     * such as reloads after a delete, go straight to setData.
     */
    boolean isFirstLoad = true;
    @Override
    public void returnBookOrder(BaseResponse baseResponse) {
        Log.e("我的订单数据为",baseResponse.toString());
        // The refresh spinner stops for every reply that reaches this method, including ones that
        // are not a success.
        irecyclerView.setRefreshing(false);
        // A response that is not a success changes nothing else on screen.
        if (baseResponse.success()) {
            Gson gson = new Gson();
            // The payload has no fixed type here, so it is turned back into JSON and re-parsed as
            // MyBookOrder. A null payload serialises to "null" and an empty string to "\"\"", and
            // both count as no order.
            String jsonData = gson.toJson(baseResponse.data);
            Log.e("jsonData =","msg--:"+jsonData+":--");
            if (!"".equals(jsonData) && !"\"\"".equals(jsonData) && !"null".equals(jsonData)) {
                rlMyorder.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);

                Log.e(TAG, "我的未完成订单  =" + jsonData);
                MyBookOrder bookOrder = gson.fromJson(jsonData, MyBookOrder.class);
                Log.e(TAG, "我的未完成订单-bookOrder =" + bookOrder);

                orderNo = bookOrder.orderNo;
                tvOrdernum.setText("订单号: " + orderNo);

               // On the first load, an order with zero books shows the empty layout and hides the
               // list entirely. With one or more books, the list is shown and filled.
               if(isFirstLoad){
                   isFirstLoad = false;
                   if (bookOrder.bookList.size()==0){
                       rlEmpty.setVisibility(View.VISIBLE);
                       rlMyorder.setVisibility(View.GONE);
                       irecyclerView.setVisibility(View.GONE);
                   }else {
                       rlEmpty.setVisibility(View.GONE);
                       rlMyorder.setVisibility(View.VISIBLE);
                       irecyclerView.setVisibility(View.VISIBLE);
                       setData(bookOrder);
                   }
               }else {
                   // After the first load, setData alone decides between replacing, appending or
                   // showing the empty layout.
                   setData(bookOrder);
               }
            }else {
                // No order payload at all: the empty layout is shown, and the recycler view's
                // visibility is left as it was.
                rlMyorder.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void returnRemoveOrder(BaseResponse baseResponse) {
        // The code is compared as the string "200"; any other value only shows the server message.
        if(baseResponse.rspCode.equals("200")){
            ToastUtil.showShort(baseResponse.rspMsg);
            // The reload's reply goes through returnBookOrder with isFirstLoad already false, so
            // setData updates the list.
            getData();
        }else {
            ToastUtil.showShort(baseResponse.rspMsg);
        }
    }

    private void setData(MyBookOrder bookOrder) {
        final List<BookOrder.BookList> booklist = bookOrder.bookList;
        // The adapter's page state picks the path. Example: after onRefresh with 3 books, all rows
        // are replaced by those 3. Without the refresh flag and with 0 books, the footer shows
        // THE_END and the empty layout appears.
        if (myOrderAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            myOrderAdapter.replaceAll(booklist);
        } else {
            if (booklist.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                myOrderAdapter.addAll(booklist);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                rlMyorder.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The list handed to the adapter in initView.
     */
    List<BookOrder.BookList> data = new ArrayList<>();
    @Override
    public void onRefresh() {
        // The flag is set before the request so that the next setData replaces the rows instead of
        // appending.
        myOrderAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    /**
     * Called by the binding for both the back icon and the delete control, and dispatches on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_cancel:

                // The request is sent only from the positive button. The negative button has no
                // listener, so it just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("是否要删除该订单?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Uses the orderNo from the most recent order payload.
                                GetRemoveOrderBean getToken = new GetRemoveOrderBean(mToken,orderNo);
                                mPresenter.removeOrder(getToken);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();

                break;
        }
    }

}
