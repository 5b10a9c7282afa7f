/*
 * Binds each ReadAloud task to one row of a RecyclerView, filling the date, weekday and content
 * text, then switching the row between a record button and a play area according to taskStatus.
 * The content TextView is measured on its first pre-draw pass, so only text longer than four lines
 * gets a click that opens WorkDetailDialog with the full content. Tapping record on an undone task
 * posts a "refresh_ui" event carrying the row's ViewHolderHelper on RxBus, then opens a
 * ReadRecordWindow for that taskId at the bottom of the screen.
 */
package com.brileto.www.ui.loveread.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.widget.ReadRecordWindow;
import com.brileto.www.widget.WorkDetailDialog;

import java.util.List;

public class WorkArrangeAdapter extends MultiItemRecycleViewAdapter<ReadAloudBean.ReadAloud> {

    public WorkArrangeAdapter(Context context, List<ReadAloudBean.ReadAloud> datas) {

        // Every item maps to view type 0 and the item_workarrange layout, so all rows share one
        // holder pool and any recycled holder can be rebound to any task.
        super(context, datas, new MultiItemTypeSupport<ReadAloudBean.ReadAloud>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_workarrange;
            }

            @Override
            public int getItemViewType(int position, ReadAloudBean.ReadAloud s) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final ReadAloudBean.ReadAloud readAloud) {
        // Only the part before the first '.' is shown, so "08:30:00.0" displays as "08:30:00". A
        // value without '.' is shown whole.
        helper.setText(R.id.tv_date, readAloud.taskCreateTime.split("\\.")[0]);
        helper.setText(R.id.tv_week, readAloud.week);
        helper.setText(R.id.tv_content, readAloud.taskContent);
        final TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_record = helper.getView(R.id.iv_record);
        ImageView iv_play = helper.getView(R.id.iv_play);
        ImageView iv_pause = helper.getView(R.id.iv_pause);
        RelativeLayout rl_play = helper.getView(R.id.rl_play);

        //TextView监听
        tv_content.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so it runs once per bind.
                        // getLineCount is only meaningful after layout, which is why the check
                        // waits for pre-draw instead of running directly in convert.
                        tv_content.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        if (tv_content.getLineCount() > 4) {
                            tv_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // mContext is cast to Activity, so the adapter must be built
                                    // with an Activity context or this click throws
                                    // ClassCastException.
                                    WorkDetailDialog.showDialogForLoading((Activity) mContext, true,readAloud.taskContent);
                                }
                            });
                        } else {
                            // Holders are recycled, so a listener left from an earlier long text
                            // would open that old task's content for a short one.
                            tv_content.setOnClickListener(null);
                        }
                        // Returning false cancels the current draw pass, so the row is drawn on
                        // the next frame with the click state already set.
                        return false;
                    }
                });
        //任务状态
        switch (readAloud.taskStatus) {
            case 0:
                //未做
                iv_record.setVisibility(View.VISIBLE);
                rl_play.setVisibility(View.GONE);
                helper.setVisible(R.id.iv_complete, false);
                helper.setViewClickable(R.id.iv_record, true);
                helper.setOnClickListener(R.id.iv_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //开始录音
                        RxBus.getInstance().post("refresh_ui", helper);
                        // The event is posted before the window opens, and it carries this row's
                        // helper so a subscriber can reach the row's views.
                        ReadRecordWindow readRecordWindow = new ReadRecordWindow(mContext, readAloud.taskId);
                        readRecordWindow.showAtLocation(v, Gravity.BOTTOM,0,0);
                    }
                });
                break;
            case 1:
                //已做
                iv_record.setVisibility(View.GONE);
                rl_play.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.iv_complete, true);
                break;
            default:
                break;
        }
    }
}
