/*
 * A popup for picking a start and an end date. It shows the dates last saved in ACache and passes
 * clicks on its two pick areas and its query button to the caller's listener. While open, it
 * updates the shown dates from events on the RxBus topic choose_query_time, which DatePickerDialog
 * posts. The subscription made here is removed only on dismiss, so each instance must be dismissed
 * to stop listening.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.bean.ChooseTimeBean;
import com.brileto.www.utils.ACache;
import com.jaydenxiao.common.baserx.RxBus;

import rx.Observable;
import rx.functions.Action1;

/**
 * 班级成绩的时间区间弹窗：“开始时间”(ll_choose_start)、“结束时间”(ll_choose_end)、“查询”(tv_query) 交给 itemsOnClick。
 * 显示上次选的日期（ACache 的 start_time / end_time），弹窗开着时跟着 "choose_query_time" 事件更新。
 */
public class ChooseWindow extends PopupWindow {

    public ChooseWindow(Context context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_choose_time, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        final TextView tvStart = (TextView) view.findViewById(R.id.tv_start_time);
        final TextView tvEnd = (TextView) view.findViewById(R.id.tv_end_time);
        // getAsString gives null before any date was saved, which leaves the field empty.
        tvStart.setText(ACache.get(context).getAsString("start_time"));
        tvEnd.setText(ACache.get(context).getAsString("end_time"));
        view.findViewById(R.id.ll_choose_start).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ll_choose_end).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_query).setOnClickListener(itemsOnClick);
        final Observable<ChooseTimeBean> chosen = RxBus.getInstance().register("choose_query_time");
        chosen.subscribe(new Action1<ChooseTimeBean>() {
            @Override
            public void call(ChooseTimeBean chooseTimeBean) {
                (chooseTimeBean.type == 1 ? tvStart : tvEnd).setText(chooseTimeBean.time);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unregisters the same observable that was registered, so the bus drops this
                // window's subscriber and stops updating its views.
                RxBus.getInstance().unregister("choose_query_time", chosen);
            }
        });
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.widget_window_bg)));
        setOutsideTouchable(true);
    }
}
