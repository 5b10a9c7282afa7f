/*
 * A ViewPager that asks its parent not to intercept every touch event, so horizontal swipes page
 * this pager and not the enclosing container.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在另一个可左右滑动的容器里的 ViewPager：触摸期间不让父容器拦截，滑动只翻自己的页。
 */
public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Done for each event, because a parent clears the disallow flag when a new gesture
        // starts.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
