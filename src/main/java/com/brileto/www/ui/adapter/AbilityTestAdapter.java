/*
 * Binds each row of a list of ability-test results. Every item uses the same layout, and convert
 * hands the holder and bean to setItemValues. That method fills in the date and draws the average
 * score as up to three digit images, found by name through getResource. It then sets the state and
 * visibility of the check-wrong button and writes three pairs of current and historical scores.
 * After layout it sizes six bars in proportion to the row width, and tapping the button opens
 * CheckWrongActivity for the row's book and reading.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.AbilityTestScoreBean;
import com.brileto.www.ui.feature.checkwrong.CheckWrongActivity;
import com.brileto.www.utils.SPUtils;

import java.util.List;

public class AbilityTestAdapter extends MultiItemRecycleViewAdapter<AbilityTestScoreBean.Current> {
    public AbilityTestAdapter(Context context, List<AbilityTestScoreBean.Current> datas) {
        super(context, datas, new MultiItemTypeSupport<AbilityTestScoreBean.Current>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_abilitytest;
            }

            @Override
            public int getItemViewType(int position, AbilityTestScoreBean.Current current) {

                // There is only one layout, so every row reports view type 0.
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final AbilityTestScoreBean.Current current) {
        setItemValues(helper, current, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final AbilityTestScoreBean.Current current, final int position) {

        //日期
        if (current.createDate!=null){
            // createDate must be a decimal string of epoch milliseconds, because Long.parseLong
            // throws NumberFormatException on anything else. A null date leaves a recycled row
            // showing the text of the item it last held.
            helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormat, Long.parseLong(current.createDate)));
        }

        //通过计算字符串的长度确定是几位数,图片显示也有不同
        int avg = current.avgScore;
        // The digit count of the decimal string picks the layout: 7 gives the single image
        // icon_7_s, and 85 gives icon_8_s and icon_5_s. Any three-digit value is drawn with the
        // fixed images 1, 0, 0, so the digits are right only for 100.
        String a = avg+"";
        char[] chars = a.toCharArray();
        if (chars.length==3) {//三位数（100分）显示3个图标，并且不能查看错题
            helper.setVisible(R.id.iv_bai, true);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
            // At 100 the check-wrong button is greyed out and disabled. Every other length
            // re-enables it, and recycled rows need that because the holder may still carry the
            // disabled state.
            helper.setViewClickable(R.id.tv_check_wrong, false);
            helper.setTextColor(R.id.tv_check_wrong, mContext.getResources().getColor(R.color.login_hint));
            helper.setBackgroundRes(R.id.tv_check_wrong, R.drawable.shape_bg_readtask2);
        }else {
            helper.setViewClickable(R.id.tv_check_wrong, true);
            helper.setTextColor(R.id.tv_check_wrong, mContext.getResources().getColor(R.color.main_color));
            helper.setBackgroundRes(R.id.tv_check_wrong, R.drawable.shape_bg_readtask);
        }
        if (chars.length==1) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, false);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + avg + "_s"));
        }
        if (chars.length==2) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            String shi = String.valueOf(chars[0]);
            String ge = String.valueOf(chars[1]);
            helper.setImageResource(R.id.iv_shi, getResource("icon_" + shi + "_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + ge + "_s"));
        }
        //根据本地保存的测评次数决定各项是否显示
        int testnum = SPUtils.getSharedIntData(mContext, "testnum");
        if(testnum==0){
            helper.setVisible(R.id.ll_1,false);
            helper.setVisible(R.id.ll_2,false);
            helper.setVisible(R.id.ll_3,false);
            helper.setVisible(R.id.tv_check_wrong,false);
        }else if(testnum==1){
            helper.setVisible(R.id.ll_1,false);
            helper.setVisible(R.id.ll_2,false);
            helper.setVisible(R.id.ll_3,false);
            helper.setVisible(R.id.tv_check_wrong,true);
        }

        //测评用时
        helper.setText(R.id.tv_cost_time, current.duration);

        //获取能力
        helper.setText(R.id.tv_get_nowscore,current.knowScore+"");
        helper.setText(R.id.tv_get_hisscore,current.historyKnow+"");
        //概括能力
        helper.setText(R.id.tv_gaikuo_nowscore,current.recapitulationScore+"");
        helper.setText(R.id.tv_gaikuo_hisscore,current.historyRecapitulation+"");
        //推断能力
        helper.setText(R.id.tv_tuili_nowscore,current.inferenceScore+"");
        helper.setText(R.id.tv_tuili_hisscore,current.historyInference+"");

        //动态修改长条的宽度
        final RelativeLayout rl = helper.getView(R.id.rl);
        // Posting defers the sizing until the row has been laid out and getWidth is known; a width
        // that is still 0 skips sizing.
        rl.post(new Runnable() {
            @Override
            public void run() {
                int wmax = rl.getWidth();
                if (wmax != 0) {
                    // Each bar is the score as a percent of the row width, in integer math. For
                    // example, a score of 75 in a 400 px row gives 300 px, so scores are expected
                    // to lie in 0..100.
                    helper.setWidth(R.id.tv_get_nowshape, current.knowScore * wmax / 100);
                    helper.setWidth(R.id.tv_get_hisshape, current.historyKnow * wmax / 100);
                    helper.setWidth(R.id.tv_gaikuo_nowshape, current.recapitulationScore * wmax / 100);
                    helper.setWidth(R.id.tv_gaikuo_hisshape, current.historyRecapitulation * wmax / 100);
                    helper.setWidth(R.id.tv_tuili_nowshape, current.inferenceScore * wmax / 100);
                    helper.setWidth(R.id.tv_tuili_hisshape, current.historyInference * wmax / 100);
                }
            }
        });

        //查看错题
        helper.setOnClickListener(R.id.tv_check_wrong, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int bookId = current.bookId;
                Intent intent = new Intent(mContext, CheckWrongActivity.class);
                intent.putExtra("BOOKID",current.bookId);
                intent.putExtra("READID",current.readId);
                intent.putExtra("READ_TYPE",2);
                intent.putExtra("HARD",current.hard);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // Setting an OnClickListener on an Android View marks it clickable, so the rule that
        // disables the button at 100 is applied again after the listener is set.
        helper.setViewClickable(R.id.tv_check_wrong, chars.length != 3);


    }

    /**
     * 根据字符串名字获取它对应的drawable id
     * @param name 资源名
     * @return 资源id
     */
    public int getResource(String name) {
        // Names resolve against the application's own package. getIdentifier returns 0 when no
        // drawable has that name, and a missing digit image then yields resource id 0.
        Context ctx = AppApplication.getAppContext();
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

}
