/*
 * Shows a titleless dialog with a date picker. On confirm it saves the chosen date as text in
 * ACache under a key picked by type, then posts it on the RxBus topic choose_query_time, where
 * ChooseWindow updates the matching field. Saving comes before posting, so a ChooseWindow opened
 * later reads the same date from the cache.
 */
package com.brileto.www.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.bean.ChooseTimeBean;
import com.brileto.www.utils.ACache;
import com.jaydenxiao.common.baserx.RxBus;

import java.util.Locale;

/**
 * 选日期弹框：type 1 选开始时间，2 选结束时间。点“确定”时把日期（yyyy-MM-dd）记进 ACache（start_time / end_time），
 * 并以 RxBus 事件 "choose_query_time" 发出 ChooseTimeBean(type, 日期)。
 */
public class DatePickerDialog {

    public static void showDialogForLoading(Activity context, boolean cancelable, final int type) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_date_picker);
        dialog.setCancelable(cancelable);
        final ACache cache = ACache.get(context);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(type == 1 ? R.string.widget_choose_start_time : R.string.widget_choose_end_time);
        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.date_picker);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMonth counts from 0, hence the +1; fields are zero-padded, so month index 2
                // and day 5 become -03-05, and Locale.CHINA keeps the digits ASCII.
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                // Any type other than 1 is saved as end_time.
                cache.put(type == 1 ? "start_time" : "end_time", date);
                RxBus.getInstance().post("choose_query_time", new ChooseTimeBean(type, date));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
