// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): pull-down-to-refresh container, header built in code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The content is the child from the layout file; the header sits above it and shows as the content is pulled down. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final LinearLayout mHeader;
    private final TextView mHeaderText;
    private final ProgressBar mHeaderProgress;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;
    private int mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        mHeaderProgress = new ProgressBar(context);
        mHeader.addView(mHeaderProgress, new LinearLayout.LayoutParams(size, size));
        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(Color.GRAY);
        mHeaderText.setPadding(size / 2, 0, 0, 0);
        mHeader.addView(mHeaderText);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        setOffset(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** Ends the refresh after delayed milliseconds: the header hides and the content moves back. */
    public void finishRefresh(int delayed) {
        // When the delay runs out, this stub moves the header and content straight back to offset
        // 0, with no animation. The SmartRefreshLayout library animates them back instead.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                setOffset(0);
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getContent();
            return mOnRefreshListener != null && !mRefreshing && ev.getY() - mDownY > mTouchSlop
                    && (content == null || !content.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing) {
                    setOffset((int) Math.max(0, (ev.getY() - mDownY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mRefreshing) {
                    if (mOffset >= mHeaderHeight && mOnRefreshListener != null) {
                        mRefreshing = true;
                        // The header jumps straight to its full height here. The library animates
                        // the header into place.
                        setOffset(mHeaderHeight);
                        mOnRefreshListener.onRefresh(this);
                    } else {
                        setOffset(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private View getContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset - mHeaderHeight);
        mHeaderProgress.setVisibility(mRefreshing ? View.VISIBLE : View.GONE);
        mHeaderText.setText(mRefreshing ? "正在刷新..." : offset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
    }
}
