// Stand-in for RollViewPager (com.jude.rollviewpager): pager adapter that cycles through its pages without end.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * Shows LOOPS copies of the real pages one after another and starts in the middle, so the pager
 * can be swiped either way; near either end it jumps back to the same page in the middle.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    static final int LOOPS = 300;
    private final RollPagerView mRollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        mRollPagerView = rollPagerView;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /** The position in the middle of the loop that shows the given real page. */
    public int getStartPosition(int realPosition) {
        int real = getRealCount();
        return real <= 1 ? realPosition : real * (LOOPS / 2) + realPosition;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        final int real = getRealCount();
        final ViewPager pager = mRollPagerView.getViewPager();
        int current = pager.getCurrentItem();
        if (real > 1 && (current < real || current >= getCount() - real)) {
            pager.post(new Runnable() {
                @Override
                public void run() {
                    pager.setCurrentItem(getStartPosition(pager.getCurrentItem() % real), false);
                }
            });
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
