/*
 * Renders each homework task as one row of a single layout and wires two tap targets on it.
 * setItemValues chooses the action icon and whether it can be tapped from taskStatus and taskType,
 * fills in the type label, date, weekday and expandable content, then attaches the listeners.
 * Tapping the action icon opens the recording screen with the task's id, date, week, content and
 * type. Tapping the row opens the detail screen for every type except 4.
 */
package com.brileto.www.ui.feature.chinesehomework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.ReciteTaskList;
import com.brileto.www.ui.feature.chinesehomework.detail.detailNew.ChineseHomeWorkDetailActivityNew;
import com.brileto.www.ui.feature.chinesehomework.record.AloudActivity;
import com.brileto.www.widget.ExpandableTextView;

import java.util.List;

public class ChineseHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskList.Data> {

    public ChineseHomeworkAdapter(Context context, List<ReciteTaskList.Data> data) {
        super(context, data, new MultiItemTypeSupport<ReciteTaskList.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_chinesehomework;
            }

            @Override
            public int getItemViewType(int position, ReciteTaskList.Data data) {

                // Every row uses view type 0, so getLayoutId is only ever asked for one layout.
                return 0;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper helper, ReciteTaskList.Data data) {
        // Passes the row's adapter position along with the helper and item.
        setItemValues(helper, data, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final ReciteTaskList.Data data, int position) {

        // Status 1 shows the inactive icon and turns tapping off; any other status shows the
        // active icon and turns tapping on.
        if (data.taskStatus == 1) {
            helper.setImageResource(R.id.iv_doHomeWork, R.drawable.do_homework_no_click_icon);
            helper.setViewClickable(R.id.iv_doHomeWork, false);
        } else {
            helper.setImageResource(R.id.iv_doHomeWork, R.drawable.do_homework_click_icon);
            helper.setViewClickable(R.id.iv_doHomeWork, true);
        }
        // Types 1 to 3 only set the label. Any other value except 4 leaves the label's text and
        // visibility unchanged.
        if (data.taskType == 1) {
            helper.setVisible(R.id.tv_taskType, true);
            helper.setText(R.id.tv_taskType, "朗读作业");
        } else if (data.taskType == 2) {
            helper.setVisible(R.id.tv_taskType, true);
            helper.setText(R.id.tv_taskType, "背诵作业");
        } else if (data.taskType == 3) {
            helper.setVisible(R.id.tv_taskType, true);
            helper.setText(R.id.tv_taskType, "吟诵作业");
        }else if (data.taskType == 4) {
            helper.setVisible(R.id.tv_taskType, true);
            // This runs after the status check, so type 4 overrides an icon that the status had
            // made tappable.
            helper.setImageResource(R.id.iv_doHomeWork, R.drawable.do_homework_no_click_icon);
            helper.setViewClickable(R.id.iv_doHomeWork, false);
            helper.setText(R.id.tv_taskType, "书写作业");
        }
        helper.setText(R.id.tv_createDate, data.taskCreateTime);
        ExpandableTextView tv_expand = (ExpandableTextView) helper.getView(R.id.tv_expand);
        // Concatenating an empty string turns a null content into the text "null" instead of
        // passing null.
        tv_expand.setText(data.taskContent + "");
        helper.setText(R.id.tv_week, data.week);
        // Listeners are set on every bind and replace the ones from the row's previous item, so
        // each tap uses this row's data.
        helper.setOnClickListener(R.id.iv_doHomeWork, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, AloudActivity.class)
                        .putExtra("taskId", data.taskId)
                        .putExtra("date", data.taskCreateTime)
                        .putExtra("week", data.week)
                        .putExtra("content", data.taskContent)
                        .putExtra("taskType", data.taskType));
            }
        });

        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 4 rows only log and do not open the detail screen.
                if(data.taskType == 4){
                    Log.e("test","不跳转");
                }else {
                    mContext.startActivity(new Intent(mContext, ChineseHomeWorkDetailActivityNew.class)
                            .putExtra("taskId", data.taskId)
                            .putExtra("taskType", data.taskType));
                }

            }
        });


    }

}
