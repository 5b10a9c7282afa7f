/*
 * Runs the training-camp checkout screen: it shows the camp's cover, name and price, lets the user
 * pick Alipay or WeChat Pay and enter a phone number, then requests an order from
 * TrainOrderPresenter and hands the result to the matching payment SDK. Views come from
 * TrainOrderActivity_ViewBinding, and server replies come back through the TrainOrderContract.View
 * callbacks. For Alipay, a "9000" status posts a "train_out_trade_no" event on RxBus. The handler
 * registered in initView catches that event, closes this screen and opens PaySuccessActivity. The
 * chosen payment method is kept in shared preferences under "PAYTYPE" so it is preselected next
 * time.
 */
package com.brileto.www.ui.feature.trainorder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.www.R;
import com.brileto.www.alipay.AlipayRequest;
import com.brileto.www.alipay.PayCallback;
import com.brileto.www.alipay.PayResult;
import com.brileto.www.app.AppConstant;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.EagleCourseAlipayOrder;
import com.brileto.www.bean.EagleCourseBuyWxpayOrder;
import com.brileto.www.bean.TrainBuyBean;
import com.brileto.www.bean.TrainInfo;
import com.brileto.www.ui.feature.paybook.paysuccess.PaySuccessActivity;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.utils.imageloader.ImageLoaderUtil;
import com.brileto.www.widget.SingleDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * description  ：训练营支付界面
 */

public class TrainOrderActivity extends BaseActivity<TrainOrderPresenter, TrainOrderModel> implements TrainOrderContract.View {
    /**
     * Filled in by the view binding; its text must be non-empty when buying and becomes the phone
     * field of TrainBuyBean.
     */
    EditText etPhone;

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private List<String> ids = new ArrayList<>();

    /**
     * Holds "alipay" or "wxpay". It is loaded from the "PAYTYPE" preference in initView and
     * rewritten on each tap of a payment row, and it picks which order request the buy button
     * sends.
     */
    private String type;
    //选择的position
    private int selectPosition = 0;

    ImageView ivBack;
    ImageView iv_wetchat_pay;
    ImageView iv_ali_pay;
    TextView tvBuy;
    ImageView ivCover;
    TextView tvBookName;
    TextView tvPrice;
    //订单编号
    String orderNo;
    //学生id
    String studentId;

    //电话号码
    String tellPhone;
    /**
     * Registered once in initView and reused by returnWxpayOrder to send the payment request.
     */
    private IWXAPI mWXAPI;
    /**
     * Read from shared preferences under "TOKEN"; sent with the info request and inside every
     * TrainBuyBean.
     */
    private String token;

    @Override
    public void initView() {
        // The token must be read before getTrainInfo, since that call passes it to the presenter.
        token=SPUtils.getSharedStringData(this, "TOKEN");
        getTrainInfo();
        // The app id is registered with the WeChat SDK here so that a later PayReq sent through
        // mWXAPI is accepted.
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        type = SPUtils.getSharedStringData_PayType(mContext, "PAYTYPE");
        // If the saved value matches neither case, both icons keep their layout state; for example
        // "wxpay" marks the WeChat icon selected and the Alipay icon unchecked.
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
        //支付成功后跳转到支付成功界面
        mRxManager.on("train_out_trade_no", new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
               // The Boolean posted by proceedPay is ignored; any event on this tag closes
               // checkout and opens the success screen.
               finish();
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                startActivity(intent);
            }
        });
    }

    //获取训练营信息
    private void getTrainInfo() {
        // The reply arrives in returnTrainInfo; on failure the presenter only logs, so the cover,
        // name and price keep their layout defaults.
        mPresenter.trainPayInfo(token);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates TrainOrderActivity_ViewBinding, which fills the view fields and routes clicks on
        // the four bound ids to onViewClicked.
        ButterKnife.bind(this);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_trainorder;
    }

    /**
     * Payment-row taps update both the in-memory type and the stored preference, so reopening the
     * screen preselects the same method.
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
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.ll_wechat_pay:
                type = "wxpay";
                iv_ali_pay.setImageResource(R.drawable.settlement_mode_unchecked);
                iv_wetchat_pay.setImageResource(R.drawable.settlement_mode_select);
                SPUtils.setSharedStringData(mContext, "PAYTYPE", type);
                break;
            case R.id.tv_buy:

                // An empty phone field shows a toast and returns before any order request is made.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showShort("请输入电话号码");
                    return;
                }
                // The WeChat branch also sets AppConstant.PAY_WAY to 4 right after starting the
                // request.
                switch (type) {

                    case "alipay"://支付宝
                        mPresenter.alipayRequest(new TrainBuyBean(token, type,etPhone.getText().toString()));
                        break;
                    case "wxpay"://微信
                        mPresenter.wxpayRequest(new TrainBuyBean(token, type,etPhone.getText().toString()));
                        AppConstant.PAY_WAY = 4;
                        break;
                }
                break;
        }
    }


    //支付宝支付回调校验
    private void proceedPay(PayResult payResult) {
        // Only "9000", labelled success in the code, is handled; any other status returns with no
        // action and leaves the screen open.
        String resultStatus = payResult.getResultStatus();
        switch (resultStatus) {
            case "9000"://支付成功
                try {
                    // Example: {"alipay_trade_app_pay_response":{"out_trade_no":"T1"}} logs T1 and
                    // then posts the success event. If the result is malformed or a key is
                    // missing, a JSONException is printed and no event is posted.
                    JSONObject object = new JSONObject(payResult.getResult());
                    //第一步：获取返回的OBJECT
                    object = object.getJSONObject("alipay_trade_app_pay_response");
                    //第二步：获取返回的一些参数
                    String trade_no = (String) object.get("out_trade_no");
                    LogUtils.loge("交易单号 = " + trade_no);
                    RxBus.getInstance().post("train_out_trade_no", true);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    //判断微信是否安装
    private boolean isWeChatAppInstalled(Context context) {//判断微信是否安装
        // 此处填上自己申请appId
        IWXAPI api = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        // The SDK check runs first. If it says no, the method falls back to scanning installed
        // packages.
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            return true;
        }
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // A null package list skips the loop and gives false.
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            //判断微信是否安装
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Compares against the WeChat package name, ignoring case; the first match returns
                // true.
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void returnAlipayOrder(BaseResponse response) {
        LogUtils.loge("返回的支付宝订单信息为 alipayOrder = " + response);
        if (response.success()) {
            Gson gson = new Gson();
            // response.data is serialized back to JSON and parsed again, which turns the untyped
            // payload into the typed order Data.
            EagleCourseAlipayOrder.Data data = gson.fromJson(gson.toJson(response.data), EagleCourseAlipayOrder.Data.class);
            orderNo = data.getOrderNo();
            Log.e("订单号为 = ", orderNo);
            //支付宝支付
            AlipayRequest.StartAlipay(this, data.getReturnData(), new PayCallback() {
                @Override
                public void payResult(String result) {
                    PayResult payResult = new PayResult(result);
                    LogUtils.loge("支付返回结果" + payResult.toString());
                    proceedPay(payResult);
                }
            });
        } else {
            // On a failed response the server's rspMsg is shown as a toast.
            ToastUtil.showShort(response.rspMsg);

        }
    }

    @Override
    public void returnWxpayOrder(BaseResponse response) {
        LogUtils.loge("返回的微信订单信息为 wxpayOrder = " + response);
        if (response.success()) {
            //判断是否安装微信
            if (isWeChatAppInstalled(this)) {
                Gson gson = new Gson();
                EagleCourseBuyWxpayOrder.Data data = gson.fromJson(gson.toJson(response.data), EagleCourseBuyWxpayOrder.Data.class);
                orderNo = data.getOrderNo();
                //微信支付
                PayReq req = new PayReq();
                // Uses the same app id that initView registered. The other fields are copied from
                // the server's returnData, and packageValue is the fixed "Sign=WXPay".
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = data.returnData.partnerid;
                req.prepayId = data.returnData.prepayid;
                req.nonceStr = data.returnData.noncestr;
                req.timeStamp = data.returnData.timestamp;
                req.packageValue = "Sign=WXPay";
                req.sign = data.returnData.sign;
                mWXAPI.sendReq(req);
            } else {
                // When WeChat is not installed, a dialog is shown whose confirm button only
                // dismisses it; no payment is attempted.
                final SingleDialog singleDialog = new SingleDialog(this, R.layout.dialog_toast, R.id.dialog_sure);
                singleDialog.setListener(new SingleDialog.OnSingleItemClickListener() {
                    @Override
                    public void OnSingleItemClick(SingleDialog dialog, View v) {
                        if (v.getId() == R.id.dialog_sure) {
                            singleDialog.dismiss();
                        }
                    }
                });
                singleDialog.show();
            }

        } else {
            ToastUtil.showShort(response.rspMsg);
        }
    }


    @Override
    public void returnCheckOrder(BaseResponse response) {
        LogUtils.loge("支付校验结果" + response.toString());
        // The screen finishes whatever the response says; the result is only logged.
        finish();
    }

    //报错提示
    @Override
    public void returnErrorTip(String response) {
        ToastUitl.showShort(response);
    }

    //返回训练营信息
    @Override
    public void returnTrainInfo(TrainInfo info) {
        // Price is prefixed with "￥", so a price of 199 displays as "￥199".
        ImageLoaderUtil.loadRoundImg(ivCover, info.getData().getImageUrl(), R.drawable.book_pic);
        tvBookName.setText(info.getData().getName());
        tvPrice.setText("￥" + info.getData().getPrice());
    }

}
