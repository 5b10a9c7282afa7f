/*
 * Checkout screen for the order named by the "OrderNo" intent extra. It loads the order's books
 * and prices, reloads the default delivery address on every resume, and lets the user choose
 * Alipay or WeChat Pay, saved in shared preferences under "PAYTYPE". The pay button is refused
 * until an address has been reported. Otherwise the presenter fetches a pay order, and its reply
 * starts the Alipay SDK or sends a WeChat PayReq. A successful Alipay result, or any
 * "myOrder_out_trade_no" event, triggers an order check. The check's reply closes this screen and
 * opens PaySuccessActivity.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.settlement;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.www.R;
import com.brileto.www.alipay.AlipayRequest;
import com.brileto.www.alipay.PayCallback;
import com.brileto.www.alipay.PayResult;
import com.brileto.www.app.AppConstant;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AlipayOrder;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.DefaultAddress;
import com.brileto.www.bean.GetAlipayBean;
import com.brileto.www.bean.MyOrderSettlementBean;
import com.brileto.www.bean.WxpayOrder;
import com.brileto.www.ui.feature.address.addresslist.AddressListActivity;
import com.brileto.www.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.SingleDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MyOrderSettlementActivity extends BaseActivity<MyOrderSettlementPresenter, MyOrderSettlementModel> implements MyOrderSettlementContract.View, OnRefreshListener, OnLoadMoreListener {


    ImageView ivBack;
    LinearLayout rlMsg;
    RelativeLayout rlAddressNo;
    RecyclerView recyclerView;
    TextView tvBookPrice;
    TextView tvDeliverPrice;
    TextView tvTotalPrice;
    Button btPay;

    TextView tvName;
    TextView tvAddress;
    TextView tvPhone;

    ImageView iv_ali_pay;
    ImageView iv_wetchat_pay;
    LinearLayout llWechatPay;
    LinearLayout llAliPay;

    /**
     * The token and the order number are read once in initView and reused for every later request.
     */
    String mToken;
    String orderNo;
    List<BookOrder.BookList> bookOrderList = new ArrayList<>();

    MyOrderSettlementAdapter myOrderSettlementAdapter;

    // 微信支付api对象
    private IWXAPI mWXAPI;
    /**
     * Holds the current payment method, "alipay" or "wxpay". initView and the pay button both
     * switch on it, and any other value matches no case.
     */
    private String type;
    /**
     * Stays false until returnDefaultAddress reports an address, and the pay button checks it
     * before any pay request.
     */
    boolean hasAddress = false;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        orderNo = getIntent().getStringExtra("OrderNo");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myOrderSettlementAdapter = new MyOrderSettlementAdapter(this, bookOrderList);
        recyclerView.setAdapter(myOrderSettlementAdapter);
        //获取订单数据
        mPresenter.getMyOrderList(new MyOrderSettlementBean(mToken, orderNo));
        //微信支付申请
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        mWXAPI.registerApp("YOUR_WX_APP_ID");

        // The saved choice preselects the icons. A stored value other than the two cases leaves
        // both icons as the layout defines them.
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        switch (type) {
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
            case "wxpay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
        }
        //监听
        mRxManager.on("myOrder_out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The event's Boolean is ignored, so any post checks the order by the intent's
                // orderNo. proceedPay instead checks by the trade number taken from the Alipay
                // result.
                mPresenter.checkOrderRequest(new CheckAliPayBean(mToken, orderNo));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address is fetched on every resume, so an address picked in AddressListActivity
        // appears on return and updates hasAddress.
        mPresenter.getAddress(mToken);
    }

    @Override
    protected void onPause() {
        // Passing 0 and 0 turns off the transition animation when this screen is left.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder_settlement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_pay:
                switch (type) {
                    case "alipay":
                        // Both payment branches stop at the address check and show the same toast
                        // when no address is known.
                        if (hasAddress) {
                            //支付宝
                            mPresenter.alipayRequest(new GetAlipayBean(mToken, type, orderNo));
                        } else {
                            ToastUtil.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                    case "wxpay":
                        if (hasAddress) {
                            //微信支付
                            mPresenter.wxpayRequest(new GetAlipayBean(mToken, type, orderNo));
                            // Only the WeChat path sets AppConstant.PAY_WAY, to 2; the Alipay path
                            // leaves it as it was.
                            AppConstant.PAY_WAY = 2;
                        } else {
                            ToastUtil.showShort("地址不能为空，请先添加地址");
                        }
                        break;
                }
                break;
            // Both address rows open the address list, and onResume then refreshes what is shown
            // here.
            case R.id.rl_address_no://点击无地址选项
                startActivity(AddressListActivity.class);
                break;
            case R.id.rl_msg://点击有地址选项
                startActivity(AddressListActivity.class);
                break;
            case R.id.ll_aliPay:
                type = "alipay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                // Saving the choice makes it the preselected method the next time initView runs.
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Only the shared loading dialog is cancelled here, since showLoading shows nothing.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnRemoveBook(BaseResponse baseResponse) {

    }

    @Override
    public void returnBookOrder(BookOrder bookOrder) {
        LogUtils.loge("订单列表-bookOrder = " + bookOrder);
        // The rows update only when bookList is present. The three price texts need only data, so
        // a response with null data changes nothing.
        if (bookOrder.data != null && bookOrder.data.bookList != null) {
            myOrderSettlementAdapter.setData(bookOrder.data.bookList);
        }
        if (bookOrder.data != null) {
            tvBookPrice.setText("￥: " + bookOrder.data.bookPrice + "元");
            tvDeliverPrice.setText("￥: " + bookOrder.data.deliverPrice + "元");
            tvTotalPrice.setText("应付金额: " + bookOrder.data.totalPrice + "元");
        }
    }

    @Override
    public void returnWxpayOrder(WxpayOrder wxpayOrder) {
        LogUtils.loge("返回的微信订单信息为 wxpayOrder = " + wxpayOrder);

        LogUtils.loge("返回的微信订单信息为" + wxpayOrder.toString());
        // The order goes ahead only when rspCode equals "200". Any other code shows rspMsg as a
        // toast.
        if (wxpayOrder.rspCode.equals("200")) {
            if (isWeChatAppInstalled(MyOrderSettlementActivity.this)) {
                // Every field except appId and the fixed packageValue "Sign=WXPay" is copied from
                // the server's reply. The WeChat result is not handled in this class.
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = wxpayOrder.data.partnerid;
                req.prepayId = wxpayOrder.data.prepayid;
                req.nonceStr = wxpayOrder.data.noncestr;
                req.timeStamp = wxpayOrder.data.timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = wxpayOrder.data.sign;
                mWXAPI.sendReq(req);
            } else {
                // This dialog tells the user the app check failed, and its dialog_sure button
                // dismisses it.
                final SingleDialog singleDialog = new SingleDialog(MyOrderSettlementActivity.this, R.layout.dialog_no_weixin, R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_sure:
                                singleDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                singleDialog.show();
            }
        } else {
            ToastUitl.showShort(wxpayOrder.rspMsg);
        }
    }

    @Override
    public void returnAlipayOrder(AlipayOrder alipayOrder) {
        Log.e("返回的支付宝订单信息为 = ", String.valueOf(alipayOrder.data));
        LogUtils.loge("返回的支付宝订单信息为 = " + alipayOrder.data);
        if (alipayOrder.rspCode.equals("200")) {
            LogUtils.loge("alipayOrder为 = " + alipayOrder.toString());
            // The SDK's raw result string is parsed by PayResult and handed to proceedPay.
            AlipayRequest.StartAlipay(this, alipayOrder.data, new PayCallback() {
                @Override
                public void payResult(String result) {
                    PayResult payResult = new PayResult(result);
                    LogUtils.loge("支付返回结果" + payResult.toString());
                    proceedPay(payResult);
                }
            });
        } else {
            ToastUitl.showShort(alipayOrder.rspMsg);
        }

    }


    private void proceedPay(PayResult payResult) {
        // Only status "9000" does anything; every other status is ignored without a message.
        switch (payResult.getResultStatus()) {
            case "9000"://支付成功
                String out_trade_no = null;
                try {
                    // The result is read as JSON from alipay_trade_app_pay_response.out_trade_no.
                    // On a JSONException the stack trace is printed and no order check is made.
                    JSONObject result = new JSONObject(payResult.getResult());
                    out_trade_no = (String) result.getJSONObject("alipay_trade_app_pay_response").get("out_trade_no");
                    LogUtils.loge("交易单号" + out_trade_no);
                    mPresenter.checkOrderRequest(new CheckAliPayBean(mToken, out_trade_no));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private boolean isWeChatAppInstalled(Context context) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        // The SDK's answer is tried first. If it says no, the method scans the installed packages
        // for com.tencent.mm, compared case-insensitively, so it can return true even when the SDK
        // reports no support.
        if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
            return true;
        } else {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(
                    0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String packageName = packages.get(i).packageName;
                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public void returnCheckOrder(BaseResponse baseResponse) {
        LogUtils.loge("支付校验结果 response = " + baseResponse.toString());
        LogUtils.loge("支付校验结果" + baseResponse.toString());
        // The content of the check response is not inspected: any reply closes this screen and
        // opens PaySuccessActivity.
        finish();
        startActivity(new Intent(mContext, PaySuccessActivity.class));

    }

    /**
     * 返回默认收件地址
     *
     * @param defaultAddress
     */
    @Override
    public void returnDefaultAddress(DefaultAddress defaultAddress) {
        LogUtils.loge("获取地址-defaultAddress" + defaultAddress);
        // When data is null, hasAddress and both address rows keep their previous state.
        if (defaultAddress.data != null) {
            hasAddress = defaultAddress.data.hasAddress;
            // With an address, the filled row rlMsg is shown and rlAddressNo is hidden; without
            // one, it is the other way round.
            if (hasAddress) {
                DefaultAddress.AddressInfo addressInfo = defaultAddress.data.getAddressInfo();
                rlMsg.setVisibility(View.VISIBLE);
                rlAddressNo.setVisibility(View.GONE);
                LogUtils.loge("获取地址-address = " + addressInfo.getUserAddress());
                tvName.setText("收货人 : " + addressInfo.getUserName());
                tvAddress.setText("收货地址 : " + addressInfo.getUserAddress());
                tvPhone.setText(addressInfo.getUserPhone());
            } else {
                rlAddressNo.setVisibility(View.VISIBLE);
                rlMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnErrorTip(String s) {
        ToastUtil.showShort(s);
    }
}
