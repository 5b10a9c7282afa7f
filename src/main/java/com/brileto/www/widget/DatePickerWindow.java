/*
 * A popup date picker that posts the confirmed date as a yyyy-MM-dd string on the RxBus topic
 * choose_time and then closes; unlike DatePickerDialog, it saves nothing. Type 1 changes the title
 * to the end-time text; any other type keeps the layout's own title.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.www.R;
import com.jaydenxiao.common.baserx.RxBus;

import java.util.Locale;

/**
 * 底部日期选择弹窗：点“确定”时以 RxBus 事件 "choose_time" 发出所选日期（yyyy-MM-dd）。
 * type 1：选阅读任务的结束时间。
 */
public class DatePickerWindow extends PopupWindow {

    public DatePickerWindow(Context context, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_date_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        if (type == 1) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.widget_choose_end_time);
        }
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months start at 0, hence the +1; Locale.CHINA keeps the digits ASCII
                // whatever the device locale.
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                // The payload is a plain String, not the ChooseTimeBean used on choose_query_time,
                // so subscribers to choose_time must expect a String.
                RxBus.getInstance().post("choose_time", date);
                dismiss();
            }
        });
        // A background is needed for outside taps to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.widget_window_bg)));
        setOutsideTouchable(true);
    }
}
