/*
 * Shows one course for purchase, takes the user through Alipay or WeChat payment, then asks the
 * server to verify the order. initView reads the token, the eagleId extra, and the cover, name and
 * price saved in SPUtils, and restores the last payment type. The buy button then asks the
 * presenter for an order of that type. The order callbacks store orderNo and launch the payment
 * SDK; an Alipay result with status 9000 starts a check directly, and any course_out_trade_no bus
 * event starts a check of the stored orderNo. returnCheckOrder broadcasts update_eagleList and
 * closes the page.
 */
package com.brileto.www.ui.feature.eagle.coursebuy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.alipay.AlipayRequest;
import com.brileto.www.alipay.PayCallback;
import com.brileto.www.alipay.PayResult;
import com.brileto.www.app.AppConstant;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.EagleCheckAliPayBean;
import com.brileto.www.bean.EagleCourseAlipayOrder;
import com.brileto.www.bean.EagleCourseBuyBean;
import com.brileto.www.bean.EagleCourseBuyWxpayOrder;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.utils.imageloader.ImageLoaderUtil;
import com.brileto.www.widget.SingleDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class EagleCourseBuyActivity extends BaseActivity<EagleCourseBuyPresenter, EagleCourseBuyModel> implements EagleCourseBuyContract.View {
    private static final String TAG = EagleCourseBuyActivity.class.getSimpleName();

    ImageView ivBack;
    ImageView iv_wetchat_pay;
    ImageView iv_ali_pay;
    TextView tvBuy;

    ImageView ivCover;
    TextView tvBookName;
    TextView tvPrice;

    /**
     * Course id from the launching intent, or -1 when the extra is absent; it goes into every
     * order request.
     */
    int eagleId;
    private String token;
    /**
     * Selected payment method, either alipay or wxpay, restored from and saved to the PAYTYPE
     * preference; any other value makes the buy button do nothing.
     */
    private String type;
    /**
     * Order number from the latest order response; it stays null until one arrives and is what the
     * course_out_trade_no handler checks.
     */
    String orderNo;
    private IWXAPI mWXAPI;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eaglecourse_buy;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        token = SPUtils.getSharedStringData(this, "TOKEN");
        Intent intent = getIntent();
        eagleId = intent.getIntExtra("eagleId", -1);
        String URL= SPUtils.getSharedStringData(this, "EAGLE_HEADER");
        ImageLoaderUtil.loadRoundImg(ivCover,URL, R.drawable.book_pic);
        String BookName=SPUtils.getSharedStringData(this, "EAGLE_BOOKNAME");
        String ShopPrice=SPUtils.getSharedStringData(this, "EAGLE_ShopPrice");
        tvBookName.setText(BookName);
        tvPrice.setText(ShopPrice);

        //wx
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        //默认支付方式 可修改
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        // Only the icons change here; a stored value matching neither case leaves both icons as
        // the layout defines them.
        switch (type){
            case "alipay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                break;
            case "wxpay":
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                break;
        }
        //订阅RxBus "course_out_trade_no"
        mRxManager.on("course_out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.checkOrderRequest(new EagleCheckAliPayBean(token,orderNo));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The presenter calls these three on request progress and failure, and they do nothing here,
     * so a failed order or check request leaves the page unchanged.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Choosing a payment row updates both icons and persists the choice, so the next visit starts
     * with it; the buy button uses whatever type is current.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_aliPay:
                type = "alipay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_select);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                //保存支付类型
                SPUtils.setSharedStringData(mContext, "PAYTYPE",type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE",type);
                break;
            case R.id.tv_buy:
                switch (type){
                    case "alipay":
                        mPresenter.alipayRequest(new EagleCourseBuyBean(token,type,eagleId));
                        break;
                    case "wxpay":
                        mPresenter.wxpayRequest(new EagleCourseBuyBean(token,type,eagleId));
                        AppConstant.PAY_WAY = 1;
                        break;
                }
                break;
        }
    }


    //支付宝支付 并 校验
    private void proceedPay(PayResult payResult){
        // Only status 9000 leads to a check; every other status falls through the switch and
        // nothing happens.
        String resultStatus = payResult.getResultStatus();
        switch (resultStatus){
            case "9000":
                //支付成功  去校验
                JSONObject object = null;
                try {
                    // The result string is JSON whose alipay_trade_app_pay_response object carries
                    // out_trade_no, and this check uses that value rather than the orderNo field.
                    // A parse failure only prints the stack trace, so no check is sent.
                    object = new JSONObject(payResult.getResult());
                    JSONObject alipay_trade_app_pay_response=object.getJSONObject("alipay_trade_app_pay_response");
                    String out_trade_no=(String)alipay_trade_app_pay_response.get("out_trade_no");
                    LogUtils.loge("交易单号"+out_trade_no);
                    //校验
                    mPresenter.checkOrderRequest(new EagleCheckAliPayBean(token,out_trade_no));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //判断微信是否安装
    private boolean isWeChatAppInstalled(Context context) {
        // Overwrites the mWXAPI field, so the sendReq in returnWxpayOrder goes through this
        // instance.
        mWXAPI  = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        if (mWXAPI.isWXAppInstalled() && mWXAPI.isWXAppSupportAPI()) return true;

        // When the SDK check fails, falls back to scanning installed packages for com.tencent.mm,
        // compared case-insensitively; a null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo == null) return false;
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equalsIgnoreCase("com.tencent.mm")) return true;
        }
        return false;
    }

    @Override
    public void returnAlipayOrder(BaseResponse baseResponse) {
        Log.e(TAG,"返回的支付宝订单信息为 alipayOrder = "+baseResponse.toString());
        if (baseResponse.success()) {
            Gson gson = new Gson();
            // baseResponse.data is serialised back to JSON and parsed as
            // EagleCourseAlipayOrder.Data, turning the untyped payload into the typed order; the
            // WeChat path uses the same round trip.
            EagleCourseAlipayOrder.Data data = gson.fromJson(gson.toJson(baseResponse.data), EagleCourseAlipayOrder.Data.class);
           orderNo=data.getOrderNo();
            Log.e("订单号为 = ", orderNo);
            // getReturnData is passed to AlipayRequest as the payment order; the callback's raw
            // result string becomes a PayResult and goes to proceedPay.
            AlipayRequest.StartAlipay(this, data.getReturnData(), new PayCallback() {
                @Override
                public void payResult(String result) {
                    PayResult payResult = new PayResult(result);
                    LogUtils.loge("支付返回结果"+payResult.toString());
                    proceedPay(payResult);
                }
            });
        } else {
            // When the server rejects the order, only its rspMsg is shown and no payment starts.
            ToastUtil.showShort(baseResponse.rspMsg);
        }
    }

    @Override
    public void returnWxpayOrder(BaseResponse baseResponse) {
        Log.e(TAG,"返回的微信订单信息为 wxpayOrder = "+baseResponse.toString());
        if (baseResponse.success()) {
            if (isWeChatAppInstalled(this)) {
            Gson gson = new Gson();
            // orderNo is recorded only when WeChat is available, so the not-installed branch
            // leaves any earlier value in place.
            EagleCourseBuyWxpayOrder.Data data = gson.fromJson(gson.toJson(baseResponse.data), EagleCourseBuyWxpayOrder.Data.class);
                orderNo=data.getOrderNo();
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = data.returnData.partnerid;
            request.prepayId = data.returnData.prepayid;
            request.nonceStr = data.returnData.noncestr;
            request.timeStamp = data.returnData.timestamp;
            // The PayReq fields come from returnData except appId and packageValue, which are
            // fixed; sendReq hands the request to the WeChat app.
            request.packageValue = "Sign=WXPay";
            request.sign = data.returnData.sign;
            mWXAPI.sendReq(request);
            } else {
                final SingleDialog singleDialog = new SingleDialog(this, R.layout.dialog_toast, R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View view) {
                        switch (view.getId()){
                            case R.id.dialog_sure:
                                singleDialog.dismiss();
                                break;
                        }
                    }
                });
                singleDialog.show();
            }
        } else {
            ToastUtil.showShort(baseResponse.rspMsg);
        }
    }

    @Override
    public void returnCheckOrder(BaseResponse baseResponse) {
        Log.e(TAG, "支付校验结果 response = " + baseResponse.toString());
        //校验完关闭页面
        LogUtils.loge("支付校验结果"+baseResponse.toString());
        // The event is posted and the page closes whatever baseResponse reports, so
        // update_eagleList does not by itself mean the payment succeeded.
        RxBus.getInstance().post("update_eagleList", true);
        finish();
    }
}
