/*
 * Wraps both touch entry points of ViewPager in a try that turns an IllegalArgumentException into
 * "not handled". A bad multi-touch event is dropped instead of crashing, and any other exception
 * still propagates.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看图用的 ViewPager：多指缩放图片时 ViewPager 会因 pointerIndex 越界抛 IllegalArgumentException，这里吞掉该次事件。
 */
public class FixMultiViewPager extends ViewPager {

    public FixMultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child view, such as the zoomable image.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
