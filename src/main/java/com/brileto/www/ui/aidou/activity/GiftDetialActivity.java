/*
 * Shows one gift's details and lets the user exchange a chosen quantity of it for aidou. initView
 * reads the aidou balance and token from shared preferences and the gift ID from the intent, then
 * asks the presenter for the details. returnGiftDetial fills the views and stores the unit cost.
 * The plus and minus buttons adjust the quantity against the balance, and the exchange button
 * confirms in a dialog before sending the request. returnExchangeGift posts a refresh_gift event
 * and closes the screen when the server code is 200.
 */
package com.brileto.www.ui.aidou.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;
import com.brileto.www.ui.aidou.contract.GiftDetialContract;
import com.brileto.www.ui.aidou.model.GiftDetialModel;
import com.brileto.www.ui.aidou.presenter.GiftDetialPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;

/**
 * 礼物详情
 */

public class GiftDetialActivity extends BaseActivity<GiftDetialPresenter,GiftDetialModel> implements GiftDetialContract.View, View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_gift)
    ImageView iv_gift;
    @Bind(R.id.tv_giftName)
    TextView tv_giftName;
    @Bind(R.id.tv_aidou_num)
    TextView tv_aidou_num;
    @Bind(R.id.tv_introduce)
    TextView tv_introduce;
    @Bind(R.id.iv_decrease)
    ImageView iv_decrease;
    @Bind(R.id.iv_plus)
    ImageView iv_plus;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.tv_exchange)
    TextView tv_exchange;
    /**
     * Gift ID from the intent extra giftId; it is 0 when the extra is missing.
     */
    private int mGiftId;
    /**
     * Quantity kept by the plus and minus buttons; never below 1.
     */
    private int num=1;
    private String  mToken;
    /**
     * Aidou price of one gift, set from integralPrice when details arrive; it stays 0 until then.
     */
    private int costnum;
    /**
     * The user's aidou balance as saved under aidounum when the screen opened.
     */
    private int mAidounum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftdetial;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mAidounum= SPUtils.getSharedIntData(mContext,"aidounum");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Build.VERSION.SDK_INT>=21){
                    finishAfterTransition();
                }else {
                    finish();
                }
            }
        });
            //数据初始化，从intent取出传来的值
        mGiftId = getIntent().getIntExtra("giftId", 0);
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");

            // The request is sent after the token and gift ID are read, since both go into it.
            mPresenter.giftDetialRequest(new GetGiftDetialBean(mToken,mGiftId));
            tv_exchange.setOnClickListener(this);
            iv_decrease.setOnClickListener(this);
            iv_plus.setOnClickListener(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnGiftDetial(GiftDetialBean giftDetialBean) {
        LogUtils.loge("返回的礼物详情数据为"+giftDetialBean.toString());
        costnum=giftDetialBean.data.integralPrice;
        ImageLoaderUtils.display(mContext,iv_gift, "https://static.example/"+giftDetialBean.data.avatarUrl);
        //加黑
        tv_giftName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_giftName.setText(giftDetialBean.data.giftName);
        tv_aidou_num.setText(costnum+"");
        tv_introduce.setText(giftDetialBean.data.introduce);
        // Pre-fills a quantity of 1 only when the balance is strictly greater than the unit cost.
        if(mAidounum>costnum){
            et_num.setText("1");
        }
        // The costnum check makes a price of 0 log 0 instead of dividing by zero.
        LogUtils.loge("取整结果为"+mAidounum+" "+costnum+" "+(costnum != 0 ? mAidounum/costnum : 0));

    }

    @Override
    public void returnExchangeGift(BaseResponse response) {
        LogUtils.loge("兑换返回结果"+response);
        ToastUitl.showShort(response.rspMsg);
        // On code 200 the refresh_gift event is posted with true before finish, so any subscriber
        // hears of the exchange before this screen closes.
        if(response.rspCode.equals("200")){
            RxBus.getInstance().post("refresh_gift",true);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_decrease:
                // Decreasing stops at 1, e.g. 2 goes to 1 and 1 stays 1.
                if(num>1){
                    num--;
                }else {
                    num=1;
                }
                et_num.setText(num+"");

                break;
            case R.id.iv_plus:
                // The cap is the balance divided by the cost, rounded down: with 250 aidou and a
                // price of 100 the quantity can rise to 2. The costnum>0 check skips the division
                // before details load.
                if(costnum>0&&num<mAidounum/costnum){
                    num++;
                    et_num.setText(num+"");
                }else {
                    ToastUitl.showShort("您还没有这么多的爱豆哦!");
                }
                break;
            case R.id.tv_exchange:
                final String s = et_num.getText().toString();
                // The dialog opens only for a non-empty quantity of at least 1, read from the text
                // box rather than from num.
                if(!StringUtil.isEmpty(s)&&Integer.parseInt(s)>=1){
                  new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setMessage("确定要兑换吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    exchange(s);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {
                          dialogInterface.dismiss();
                      }
                  }).create().show();
                }else {
                    ToastUitl.showShort("请输入兑换数量");
                }
                break;
        }
    }

    /**
     * 兑换
     * @param count
     */
    private void exchange(String count){
        // Sends the token, the gift ID and the quantity parsed from the text captured when the
        // dialog opened.
        mPresenter.exchangeRequest(new GetGiftDetialBean(mToken, mGiftId,Integer.parseInt(count)));

    }

}
