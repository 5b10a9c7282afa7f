/*
 * Binds each ability-test result row: a date, the average score drawn as digit images, the
 * knowledge, summary and inference scores with their history values, and bars whose widths scale
 * with those scores. setItemValues does the work for each row, and getResource turns a digit name
 * into a drawable id while the row is bound. The bar widths are set later, once the row has been
 * laid out. A saved "testnum" preference decides which detail rows and the wrong-answer button are
 * visible. Tapping that button opens MyCheckWrongActivity for the row's book and reading.
 */
package com.brileto.www.ui.loveread.adapter;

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
import com.brileto.www.ui.aidou.activity.MyCheckWrongActivity;
import com.brileto.www.utils.SPUtils;

import java.util.List;

public class AbilityTestAdapter extends MultiItemRecycleViewAdapter<AbilityTestScoreBean.Current> {
    public AbilityTestAdapter(Context context, List<AbilityTestScoreBean.Current> data) {
        super(context, data, new MultiItemTypeSupport<AbilityTestScoreBean.Current>() {

            @Override
            public int getLayoutId(int itemType) {

                return R.layout.item_abilitytest;

            }

            @Override
            public int getItemViewType(int position, AbilityTestScoreBean.Current book) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final AbilityTestScoreBean.Current current) {
        // getPosition(helper) is passed along, but setItemValues does not read it.
        setItemValues(helper, current, getPosition(helper));

    }

    /**
     * @param helper
     * @param current       当前项（结构：百位数 十位数 个位数）
     * @param position
     */
    private void setItemValues(final ViewHolderHelper helper, final AbilityTestScoreBean.Current current, int position) {
        // createDate holds a number as text, and Long.parseLong throws on anything non-numeric.
        // When it is null, tv_time is not set and keeps whatever a reused view last showed.
        if (current.createDate != null){
            helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormat, Long.parseLong(current.createDate)));
        }
        int score=current.avgScore;
        // The number of characters in the score picks the branch: 7 gives one, 85 gives two, and a
        // three-character score takes the fixed branch below.
        String str=score+"";
        char[] chars=str.toCharArray();//字符串转char数组方法，把整数转换成char
        // A three-character score is drawn with the fixed icons 1, 0, 0 and leaves the
        // wrong-answer button unclickable and grey-styled. Every other length restores the button
        // to clickable with the main colour.
        if (chars.length==3){
            helper.setVisible(R.id.iv_bai,true);
            helper.setVisible(R.id.iv_shi,true);
            helper.setVisible(R.id.iv_ge,true);
            helper.setImageResource(R.id.iv_bai,getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi,getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge,getResource("icon_0_s"));
            helper.setViewClickable(R.id.tv_check_wrong,false);
            helper.setTextColor(R.id.tv_check_wrong,mContext.getResources().getColor(R.color.login_hint));
            helper.setBackgroundRes(R.id.tv_check_wrong,R.drawable.shape_bg_readtask2);
        }else{
            helper.setViewClickable(R.id.tv_check_wrong,true);
            helper.setTextColor(R.id.tv_check_wrong,mContext.getResources().getColor(R.color.main_color));
            helper.setBackgroundRes(R.id.tv_check_wrong,R.drawable.shape_bg_readtask);
        }
        if (chars.length==1){//个位数
            helper.setVisible(R.id.iv_bai,false);
            helper.setVisible(R.id.iv_shi,false);
            helper.setVisible(R.id.iv_ge,true);
            // For a single digit the score names the drawable itself, e.g. 7 gives "icon_7_s".
            helper.setImageResource(R.id.iv_ge,getResource("icon_"+score+"_s"));
        }

        if (chars.length==2){//十位数
            helper.setVisible(R.id.iv_bai,false);
            helper.setVisible(R.id.iv_shi,true);
            helper.setVisible(R.id.iv_ge,true);
            // Each character is looked up on its own: 85 gives "icon_8_s" for iv_shi and
            // "icon_5_s" for iv_ge.
            String str_shi= String.valueOf(chars[0]);
            String str_ge= String.valueOf(chars[1]);
            helper.setImageResource(R.id.iv_shi,getResource("icon_"+str_shi+"_s"));
            helper.setImageResource(R.id.iv_ge,getResource("icon_"+str_ge+"_s"));
        }
        int testnum = SPUtils.getSharedIntData(mContext,"testnum");
        // Only 0 and 1 are handled. Both hide ll_1 to ll_3; 0 also hides the wrong-answer button
        // and 1 shows it. Any other value leaves these views as they were.
        switch (testnum){//0是不显示，1是不显示详情，2是显示详情
            case 0:
                helper.setVisible(R.id.ll_1,false);
                helper.setVisible(R.id.ll_2,false);
                helper.setVisible(R.id.ll_3,false);
                helper.setVisible(R.id.tv_check_wrong,false);
                break;
            case 1:
                helper.setVisible(R.id.ll_1,false);
                helper.setVisible(R.id.ll_2,false);
                helper.setVisible(R.id.ll_3,false);
                helper.setVisible(R.id.tv_check_wrong,true);
                break;
        }


        helper.setText(R.id.tv_cost_time,current.duration);
        helper.setText(R.id.tv_get_nowscore,""+current.knowScore);
        helper.setText(R.id.tv_get_hisscore,""+current.historyKnow);
        helper.setText(R.id.tv_gaikuo_nowscore,""+current.recapitulationScore);
        helper.setText(R.id.tv_gaikuo_hisscore,""+current.historyRecapitulation);
        helper.setText(R.id.tv_tuili_nowscore,""+current.inferenceScore);
        helper.setText(R.id.tv_tuili_hisscore,""+current.historyInference);
        final RelativeLayout rl=(RelativeLayout)helper.getView(R.id.rl);
        // Before layout the RelativeLayout reports a width of 0, so the bar widths are worked out
        // in a posted runnable that runs after the view is measured.
        rl.post(new Runnable() {
            @Override
            public void run() {
                int width=rl.getWidth();
                if (width!=0){
                    // Scores are treated as percentages of rl's width, and multiplying before
                    // dividing keeps integer precision: knowScore 80 on a 500 px row gives
                    // 80*500/100 = 400 px. If the width is still 0, the bars keep their previous
                    // widths.
                    helper.setWidth(R.id.tv_get_nowshape,current.knowScore*width/100);
                    helper.setWidth(R.id.tv_get_hisshape,current.historyKnow*width/100);
                    helper.setWidth(R.id.tv_gaikuo_nowshape,current.recapitulationScore*width/100);
                    helper.setWidth(R.id.tv_gaikuo_hisshape,current.historyRecapitulation*width/100);
                    helper.setWidth(R.id.tv_tuili_nowshape,current.inferenceScore*width/100);
                    helper.setWidth(R.id.tv_tuili_hisshape,current.historyInference*width/100);
                }
            }
        });
        //检查错题
        helper.setOnClickListener(R.id.tv_check_wrong, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCheckWrongActivity.class);
                intent.putExtra("BOOKID",current.bookId);
                intent.putExtra("READID",current.readId);
                intent.putExtra("READ_TYPE",2);
                // NEW_TASK lets startActivity succeed when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // Attaching a click listener makes an Android view clickable, so the three-digit rule is
        // applied again after the listener is set.
        helper.setViewClickable(R.id.tv_check_wrong,chars.length!=3);



    }
    public int getResource(String ImageName){
        Context ctx= AppApplication.getAppContext();
        // getIdentifier searches this package's drawables by name and returns 0 when none matches.
        int resId =ctx.getResources().getIdentifier(ImageName, "drawable", ctx.getPackageName());
        return resId ;
    }

}
