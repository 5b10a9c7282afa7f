/*
 * Replaces the default smooth scroll with a LinearSmoothScroller that moves at 150 ms per inch of
 * screen. On a 480 dpi screen each pixel takes 150/480 ≈ 0.31 ms, so moving 1080 px takes about
 * 338 ms.
 */
package com.brileto.www.widget.recyclerbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 轮播用的 LinearLayoutManager：smoothScrollToPosition 滚得比默认慢，翻页看得清。
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {
    /**
     * Larger values give a slower scroll.
     */
    private static final float MILLISECONDS_PER_INCH = 150f;

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
