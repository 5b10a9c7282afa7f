/*
 * Shows one gift's details and lets the user choose a quantity to exchange for aidou. The gift id
 * comes from the launching intent, and the token and aidou balance come from shared preferences.
 * The detail reply supplies the price, which then caps the plus icon at balance divided by price.
 * Exchange asks for confirmation and then sends the token, gift id and parsed quantity; a "200"
 * response code posts a refresh_gift event on the bus and closes the screen.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetGiftDetialBean;
import com.brileto.www.bean.GiftDetialBean;
import com.brileto.www.ui.feature.aidou.contract.GiftDetialContract;
import com.brileto.www.ui.feature.aidou.model.GiftDetialModel;
import com.brileto.www.ui.feature.aidou.presenter.GiftDetialPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;

public class GiftDetialActivity extends BaseActivity<GiftDetialPresenter, GiftDetialModel> implements GiftDetialContract.View ,View.OnClickListener{
    private static final String TAG = "GiftDetialActivity";
    ImageView mToolbar;
    ImageView iv_gift;
    TextView tv_giftName;
    TextView tv_aidou_num;
    TextView tv_introduce;
    ImageView iv_decrease;
    ImageView iv_plus;
    EditText et_num;
    TextView tv_exchange;
    private int mGiftId;
    private String mToken;
    /**
     * Quantity set by the plus and minus icons; it starts at 1, and the minus icon never takes it
     * below 1.
     */
    private int num=1;
    /**
     * Price of one unit in aidou, taken from the detail reply; it stays 0 until the reply arrives,
     * and while it is 0 the plus icon does nothing.
     */
    private int costnum;
    private int mAidounum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftdetial;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //获取爱豆数
        mAidounum = SPUtils.getSharedIntData(mContext, "aidounum");
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取礼品Id
        mGiftId = getIntent().getIntExtra("giftId", 0);
        //获取Token
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        //获取礼物详情
        mPresenter.giftDetialRequest(new GetGiftDetialBean(mToken,mGiftId));
        tv_exchange.setOnClickListener(this);
        iv_decrease.setOnClickListener(this);
        iv_plus.setOnClickListener(this);
    }


    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {
        ToastUtil.showShort(s);
    }

    @Override
    public void returnGiftDetial(GiftDetialBean detial) {
        LogUtils.loge("返回的礼物详情数据为" + detial.toString());
        // The price is kept so the plus icon can work out the largest affordable quantity.
        costnum=detial.data.integralPrice;
        // The image path from the reply is appended to a fixed base address.
        ImageLoaderUtils.display(mContext, iv_gift, "https://static.school.example/" + detial.data.avatarUrl);
        tv_giftName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_giftName.setText(detial.data.giftName);
        tv_aidou_num.setText(costnum+"");
        tv_introduce.setText(detial.data.introduce);
        if (mAidounum>costnum) {
            et_num.setText("1");
        }
        // Integer division gives how many units the balance buys; for example 250 aidou at a price
        // of 100 gives 2. The guard avoids dividing by zero while the price is 0.
        LogUtils.loge("取整结果为"+mAidounum+" "+costnum+" "+(costnum != 0 ? mAidounum/costnum : 0));
    }

    @Override
    public void returnExchangeGift(BaseResponse exchangeGift) {
        LogUtils.loge("兑换返回结果"+exchangeGift);
        ToastUtil.showShort(exchangeGift.rspMsg);
        // Only a response code of "200" counts as success; any other code only shows the server
        // message and leaves the screen open.
        if (exchangeGift.rspCode.equals("200")) {
            //通知刷新
            RxBus.getInstance().post("refresh_gift", true);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_decrease:
                // The minus icon holds the quantity at a minimum of 1.
                if (num>1) {
                    num=num-1;
                }else {
                    num=1;
                }
                et_num.setText(num+"");
                break;
            case R.id.iv_plus:
                if (costnum!=0) {
                    // Plus raises the quantity only while it is below balance divided by price.
                    // With 250 aidou at price 100 the cap is 2, so from 1 one tap reaches 2 and
                    // the next tap shows a toast that the balance is too low.
                    if (num < mAidounum/costnum) {
                        num=num+1;
                        et_num.setText(num+"");
                    }else {
                        ToastUtil.showShort("您还没有这么多的爱豆哦!");
                    }
                }else{
                    Log.e("test","判断除数不要为0");
                }
                break;
            case R.id.tv_exchange:
                // The typed text is used rather than num because the user can also edit the field
                // directly.
                final String s=et_num.getText().toString();
                int count=getCount(s);
                // Empty text, non-numeric text or a value below 1 gets a prompt to enter a
                // quantity instead of the dialog.
                if (!StringUtil.isEmpty(s) && count>=1) {
                    new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                            .setMessage("确定要兑换吗?")
                            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog passes the text captured at the click, so
                                    // exchange parses it again.
                                    exchange(s);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }else {
                    ToastUtil.showShort("请输入兑换数量");
                }
            break;
        }
    }

    /**
     * Returns 0 when the text is not an integer, and callers treat 0 as an invalid quantity.
     */
    private int getCount(String s) {
        int count=0;
        try {
            count=Integer.parseInt(s);
            Log.e(TAG, "count = " + count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return count;
    }

    private void exchange(String num) {
        int count=getCount(num);
        mPresenter.exchangeRequest(new GetGiftDetialBean(mToken,mGiftId,count));
    }
}
