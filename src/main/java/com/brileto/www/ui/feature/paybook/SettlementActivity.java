/*
 * Runs the checkout screen for one book order: it creates the order, shows its books, prices and
 * default delivery address, and takes payment by Alipay or WeChat Pay. Every request goes through
 * the presenter, whose answers arrive in the return* callbacks. The chains are initView → addOrder
 * → returnAddOrder → getBookList → returnBookOrder, and onResume → getAddress →
 * returnDefaultAddress. Paying needs orderNo, a pay type and hasAddress true, and verification
 * ends in returnCheckOrder, which closes the screen and opens PaySuccessActivity.
 */
package com.brileto.www.ui.feature.paybook;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.www.R;
import com.brileto.www.alipay.AlipayRequest;
import com.brileto.www.alipay.PayCallback;
import com.brileto.www.alipay.PayResult;
import com.brileto.www.app.AppConstant;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.AddOrder;
import com.brileto.www.bean.AddOrderBean;
import com.brileto.www.bean.AlipayOrder;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.bean.CheckAliPayBean;
import com.brileto.www.bean.DefaultAddress;
import com.brileto.www.bean.GetAlipayBean;
import com.brileto.www.bean.GetToken;
import com.brileto.www.bean.WxpayOrder;
import com.brileto.www.ui.adapter.SettlementAdapter;
import com.brileto.www.ui.feature.address.addresslist.AddressListActivity;
import com.brileto.www.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LoadingDialog;
import com.brileto.www.widget.SingleDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SettlementActivity extends BaseActivity<SettlementPresenter, SettlementModel>
        implements SettlementContract.View {


    private static final String TAG = "SettlementActivity";
    // 微信开放平台 AppId
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * These view fields are filled by SettlementActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that point.
     */
    RecyclerView recyclerView;
    LinearLayout llAliPay;
    LinearLayout llWechatPay;
    ImageView iv_ali_pay;
    ImageView iv_wetchat_pay;
    Button btPay;
    ImageView ivBack;
    LinearLayout rlMsg;
    Button btRepay;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvBookPrice;
    TextView tvDeliverPrice;
    TextView tvTotalPrice;
    RelativeLayout rlAddressNo;

    /**
     * Login token read from shared preferences in initView and sent with every presenter request
     * in this class.
     */
    String mToken;
    // 订单编号
    String orderNo;
    // 书籍编号
    String bookId;
    // 是否有默认地址
    Boolean hasAddress;
    //微信支付
    private IWXAPI mWXAPI;
    //订单集合
    List<BookOrder.BookList> bookOrderList = new ArrayList<>();
    /**
     * Wraps bookOrderList, which starts empty; rows appear only when returnBookOrder calls
     * setData.
     */
    SettlementAdapter bookOrderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    /**
     * Without a bookId extra no order is created, so orderNo stays null and the list stays empty.
     * The pay button then sends a null order number.
     */
    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        bookId = getIntent().getStringExtra("bookId");
        if (bookId != null) {
            mPresenter.addOrder(new AddOrderBean(mToken, bookId));
        }

        // 注册微信支付
        mWXAPI = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        // The app id is registered with the WeChat SDK before any PayReq can be sent in
        // returnWxpayOrder.
        mWXAPI.registerApp(WX_APP_ID);

        //默认支付方式选中
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        // Restores the pay type last saved by onViewClicked. Any other stored value leaves both
        // icons as laid out and is kept in type, so the pay button then matches no branch and does
        // nothing.
        switch (type) {
            case "wxpay":
                //微信支付选中
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
            case "alipay":
                //支付宝支付选中
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
        }

        // 支付结果反馈
        mRxManager.on("hotPush_out_trade_no", new Action1<Boolean>() {
            // Each hotPush_out_trade_no event asks the server to verify orderNo, the number stored
            // by returnAddOrder. The Boolean payload is ignored.
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.checkOrderRequest(new CheckAliPayBean(mToken, orderNo));
            }
        });

        // 设置订单recyclerView内容展示
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any response arrives, so returnBookOrder only has to pass
        // it new data.
        bookOrderAdapter = new SettlementAdapter(this, bookOrderList);
        recyclerView.setAdapter(bookOrderAdapter);
    }


    @Override
    protected void onResume() {
        // The address is fetched on every resume, not just the first, so coming back from
        // AddressListActivity refreshes the panels and hasAddress.
        super.onResume();

        // 获取默认地址信息
        mPresenter.getAddress(mToken);
    }

    @Override
    protected void onPause() {
        // 后台不需要动画
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. ButterKnife locates SettlementActivity_ViewBinding for this
        // class, which fills the view fields and installs the click listeners used throughout.
        ButterKnife.bind(this);
    }


    @Override
    public void showLoading(String title) {
    }

    /**
     * Cancels the static LoadingDialog, even though showLoading above opens nothing itself.
     */
    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(msg);
    }


    /**
     * Pay type, "alipay" or "wxpay". It is set from preferences in initView or by the two
     * pay-method rows, and the pay button branches on it.
     */
    private String type;
    /**
     * Single handler for every clickable view bound in SettlementActivity_ViewBinding; it branches
     * on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_aliPay:
                type = "alipay";
                //支付宝支付选中
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                // Saving the choice lets initView preselect it the next time the screen opens.
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                //微信支付选中
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.bt_pay: // 支付分支判断
                // Both branches refuse to pay until returnDefaultAddress has reported an address.
                // The request then carries mToken, the chosen type and orderNo.
                switch (type) {
                    case "alipay":
                        // hasAddress stays null until returnDefaultAddress sets it; null counts
                        // as no address.
                        if(Boolean.TRUE.equals(hasAddress)){
                            mPresenter.alipayRequest(new GetAlipayBean(mToken, type, orderNo));
                        }else{
                            ToastUtil.showShort("地址不能为空，请先添加地址");
                        }

                        break;
                    case "wxpay":
                        //移动端调起微信下单
                        if(Boolean.TRUE.equals(hasAddress)){
                            mPresenter.wxpayRequest(new GetAlipayBean(mToken, type, orderNo));
                        AppConstant.PAY_WAY=3;
                        }else{
                            ToastUtil.showShort("地址不能为空，请先添加地址");
                        }

                        break;
                }
                break;
            // bt_repay and iv_back just close the screen. rl_address_no and rl_msg open
            // AddressListActivity, and the address reload in onResume shows any change on return.
            case R.id.bt_repay:
                finish();
                break;
            case R.id.rl_address_no:
                startActivity(AddressListActivity.class);
                break;
            case R.id.rl_msg:
                startActivity(AddressListActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 添加订单结果返回
     */
    @Override
    public void returnAddOrder(AddOrder addOrder) {
        // Stores the server's order number, then requests the book list. Chaining the request here
        // means the list is fetched only after an order exists.
        Log.e(TAG, "添加订单-addOrder = " + addOrder);
        orderNo = addOrder.data.orderNo;
        mPresenter.getBookList(new GetToken(mToken));
    }


    /**
     * 返回订单列表结果
     */
    @Override
    public void returnBookOrder(BookOrder bookOrder) {
        Log.e(TAG, "订单列表-bookOrder = " + bookOrder);
        // List and prices are updated independently. Data without a bookList still updates the
        // three price labels, and null data changes nothing.
        if (bookOrder.data != null && bookOrder.data.bookList != null){
            bookOrderAdapter.setData(bookOrder.data.bookList);
        }
        if (bookOrder.data != null) {
            // Prices are shown exactly as sent, with no formatting; a bookPrice of 12.5 displays
            // as "￥: 12.5元".
            tvBookPrice.setText("￥: "+bookOrder.data.bookPrice + "元");
            tvDeliverPrice.setText("￥: "+bookOrder.data.deliverPrice + "元");
            tvTotalPrice.setText("应付金额: " + bookOrder.data.totalPrice + "元");
        }
    }

    /**
     * 返回支付宝订单信息并调起支付
     */
    @Override
    public void returnAlipayOrder(AlipayOrder alipayOrder) {
        LogUtils.loge("返回的支付宝订单信息为"+alipayOrder.data);
        // Only an rspCode of "200" hands the order string in data to the Alipay SDK; any other
        // code shows rspMsg.
        if (alipayOrder.rspCode.equals("200")) {
            // 参数-支付信息-回调监听
            AlipayRequest.StartAlipay(SettlementActivity.this, alipayOrder.data, new PayCallback() {
                @Override
                public void payResult(String strResult) {
                    // The SDK's raw result string is wrapped in PayResult and passed to
                    // proceedPay, which reads its status.
                    PayResult payResult = new PayResult(strResult);
                    LogUtils.loge("支付返回结果"+payResult.toString());
                    proceedPay(payResult);
                }
            });
        } else {
            ToastUtil.showShort(alipayOrder.rspMsg);
        }
    }

    /**
     * 解析返回值查看 交易码
     */
    private void proceedPay(final PayResult payResult) {
        // Only the status in the single case leads to verification. Every other status leaves the
        // screen open with no message.
        String resultStatus = payResult.getResultStatus();
        String outTrade = "";

        switch (resultStatus) {
            case "9000": // 支付成功，向服务器校验订单
                try {
                    // The result is JSON, and the order number sits in the nested
                    // alipay_trade_app_pay_response object. For
                    // {"alipay_trade_app_pay_response":{"out_trade_no":"A1"}} the check request
                    // carries "A1".
                    JSONObject JOrder = new JSONObject(payResult.getResult());

                    //查看返回字段内容
                    JSONObject JOrderContent = JOrder.getJSONObject("alipay_trade_app_pay_response");
                    //解析特定字段
                    Object out_trade_no = JOrderContent.get("out_trade_no");

                    outTrade = (String) out_trade_no;

                    LogUtils.loge("交易单号" + outTrade);
                    // Unlike the hotPush path, which checks the stored orderNo, this verifies the
                    // number returned by Alipay.
                    mPresenter.checkOrderRequest(new CheckAliPayBean(mToken, outTrade));
                } catch (JSONException e) {
                    // A malformed result is only logged, so no verification runs and the screen
                    // stays open.
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 返回微信订单信息并调起支付
     */
    @Override
    public void returnWxpayOrder(WxpayOrder wxpayOrder) {
        Log.e(TAG, "返回的微信订单信息为 wxpayOrder = " + wxpayOrder);
        LogUtils.loge("返回的微信订单信息为"+wxpayOrder.toString());
        // Only an rspCode of "200" goes on to WeChat; otherwise rspMsg is shown as a toast.
        if (wxpayOrder.rspCode.equals("200")) {
            //判断微信客户端是否安装
            if (isWeChatAppInstalled(SettlementActivity.this)) {
                // Fields of the server's prepay data are copied into a PayReq, with packageValue
                // as a fixed constant, and sendReq passes the request to the WeChat client.
                PayReq request = new PayReq();
                request.appId = WX_APP_ID;
                request.partnerId = wxpayOrder.data.partnerid;
                request.prepayId = wxpayOrder.data.prepayid;
                request.nonceStr = wxpayOrder.data.noncestr;
                request.timeStamp = wxpayOrder.data.timestamp;
                request.packageValue = "Sign=WXPay";
                request.sign = wxpayOrder.data.sign;
                mWXAPI.sendReq(request);
            } else {
                // Without a usable WeChat client, a one-button dialog is shown whose sure button
                // only dismisses it, and no request is sent.
                final SingleDialog singleDialog = new SingleDialog(SettlementActivity.this, R.layout.dialog_toast, R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_sure:
                                singleDialog.dismiss();
                                break;
                        }
                    }
                });
                singleDialog.show();
            }
        } else
            ToastUtil.showShort(wxpayOrder.rspMsg);
    }

    /**
     * 判断微信客户端是否安装
     */
    private boolean isWeChatAppInstalled(Context mContext) {
        this.mWXAPI = WXAPIFactory.createWXAPI(mContext, "Your WeChat AppId");
        // The SDK check passes only if the client is installed and supports the API. Otherwise the
        // installed packages are scanned for a case-insensitive name match, returning true on the
        // first hit and false if the list is null or has no match.
        if (this.mWXAPI.isWXAppInstalled() && this.mWXAPI.isWXAppSupportAPI()) {
            return true;
        } else {
            PackageManager manager = mContext.getPackageManager();
            List<PackageInfo> pkgList = manager.getInstalledPackages(0);
            if (null != pkgList) {
                for (int i = 0; i < pkgList.size(); i++) {
                    PackageInfo pI = pkgList.get(i);
                    if (pI.packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public void returnCheckOrder(BaseResponse baseResponse) {
        Log.e(TAG, "支付校验结果 response = " + baseResponse.toString());
        LogUtils.loge("支付校验结果"+baseResponse.toString());
        // The response is only logged: the screen closes and PaySuccessActivity opens whatever
        // baseResponse holds.
        finish();
        startActivity(new Intent(mContext, PaySuccessActivity.class));
    }

    @Override
    public void returnDefaultAddress(DefaultAddress defaultAddress) {
        // A response with null data changes neither panel nor hasAddress, so the previous value,
        // or null at first, still governs the pay button.
        Log.e(TAG, "获取地址-defaultAddress" + defaultAddress);
        //没有地址时，显示请填写地址界面
        if (defaultAddress.data != null) {
        hasAddress= defaultAddress.data.hasAddress;
            // hasAddress picks one of two panels: rlMsg filled with name, address and phone, or
            // the rlAddressNo prompt. Both open AddressListActivity when tapped.
            if (hasAddress) {
                DefaultAddress.AddressInfo address = defaultAddress.data.getAddressInfo();
                rlMsg.setVisibility(View.VISIBLE);
                rlAddressNo.setVisibility(View.GONE);
                Log.e(TAG, "获取地址-address = " + address.getUserAddress());
                tvName.setText(address.getUserName());
                tvAddress.setText(address.getUserAddress());
                tvPhone.setText(address.getUserPhone());
            } else {
                rlAddressNo.setVisibility(View.VISIBLE);
                rlMsg.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void returnRemoveBook(BaseResponse response) {
        // On success the book list is fetched again so the rows and totals reflect the removal.
        // Both outcomes show rspMsg.
        if (response.success()) {
            ToastUitl.showShort(response.rspMsg);
            mPresenter.getBookList(new GetToken(mToken));

        } else {
            ToastUitl.showShort(response.rspMsg);

        }
    }

}
