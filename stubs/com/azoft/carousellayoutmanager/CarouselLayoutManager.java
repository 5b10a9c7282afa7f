// Stand-in for the carousel library (com.azoft.carousellayoutmanager), not served on Maven Central:
// a horizontal RecyclerView layout manager that centres one item, lays out its neighbours beside it
// and reports which adapter position is centred. Only the members the app calls.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int INVALID_POSITION = -1;

    private final boolean mCircle;
    private int mMaxVisibleItems = 3;
    private int mScroll; // pixels; item n is centred at mScroll == n * mItemWidth
    private int mItemWidth;
    private int mCenter = INVALID_POSITION;
    private CarouselZoomPostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mListeners = new ArrayList<>();

    /** Only the horizontal orientation is laid out; circle wraps the last item round to the first. */
    public CarouselLayoutManager(int orientation, boolean circle) {
        mCircle = circle;
    }

    public void setPostLayoutListener(CarouselZoomPostLayoutListener listener) {
        mPostLayoutListener = listener;
        requestLayout();
    }

    /** Number of items shown at once: the centred one and the same count on each side. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mListeners.add(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mCenter = INVALID_POSITION;
            return;
        }
        if (!mCircle) {
            mScroll = Math.max(0, Math.min(mScroll, (getItemCount() - 1) * mItemWidth));
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || mItemWidth == 0) {
            return 0;
        }
        int target = mScroll + dx;
        if (!mCircle) {
            target = Math.max(0, Math.min(target, (getItemCount() - 1) * mItemWidth));
        }
        int consumed = target - mScroll;
        mScroll = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        mScroll = position * mItemWidth;
        requestLayout();
    }

    /** Distance in pixels the carousel must scroll to put the nearest item exactly in the centre. */
    int getOffsetToCenter() {
        if (mItemWidth == 0) {
            return 0;
        }
        return Math.round((float) mScroll / mItemWidth) * mItemWidth - mScroll;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (mItemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            mItemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
            recycler.recycleView(first);
        }
        float position = (float) mScroll / mItemWidth;
        int center = Math.round(position);
        int side = Math.max(0, (mMaxVisibleItems - 1) / 2);
        Set<Integer> placed = new HashSet<>();
        for (int i = -side; i <= side; i++) {
            int adapterPosition = mCircle ? wrap(center + i, count) : center + i;
            if (adapterPosition < 0 || adapterPosition >= count || !placed.add(adapterPosition)) {
                continue;
            }
            View child = recycler.getViewForPosition(adapterPosition);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            float offset = center + i - position; // items away from the centre, fractional while scrolling
            int left = (getWidth() - w) / 2 + Math.round(offset * mItemWidth);
            int top = (getHeight() - h) / 2;
            layoutDecorated(child, left, top, left + w, top + h);
            if (mPostLayoutListener != null) {
                mPostLayoutListener.transformChild(child, offset);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        int centerPosition = mCircle ? wrap(center, count) : Math.max(0, Math.min(center, count - 1));
        if (centerPosition != mCenter) {
            mCenter = centerPosition;
            for (OnCenterItemSelectionListener listener : new ArrayList<>(mListeners)) {
                listener.onCenterItemChanged(centerPosition);
            }
        }
    }

    private static int wrap(int position, int count) {
        return ((position % count) + count) % count;
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }
}
