/*
 * Subclasses the library view only to register an end listener in the constructor, so inflating
 * the view from XML is enough to get the event. The posted value is always true.
 */
package com.brileto.www.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;

import com.jaydenxiao.common.baserx.RxBus;

/**
 * 测评倒计时：即 cn.iwgang 的 CountdownView，倒计时走完时发 RxBus 事件 "CountDownFinish"（页面据此自动交卷）。
 */
public class CountdownView extends cn.iwgang.countdownview.CountdownView {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCountdownEndListener(new OnCountdownEndListener() {
            @Override
            public void onEnd(cn.iwgang.countdownview.CountdownView cv) {
                RxBus.getInstance().post("CountDownFinish", true);
            }
        });
    }
}
