// Stand-in for IRecyclerView (com.aspsine.irecyclerview): the list's load-more footer, built in code.
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreFooterView extends FrameLayout {
    /**
     * The library's footer also has an ERROR status that shows a retry prompt; this stub has only
     * these three statuses and no retry listener.
     */
    public enum Status {
        GONE, LOADING, THE_END
    }

    private final LinearLayout mLoading;
    private final TextView mTheEnd;
    private Status mStatus;

    public LoadMoreFooterView(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mLoading = new LinearLayout(context);
        mLoading.setGravity(Gravity.CENTER);
        mLoading.setPadding(pad, pad, pad, pad);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        mLoading.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView loadingText = new TextView(context);
        loadingText.setText("正在加载...");
        loadingText.setTextColor(Color.GRAY);
        loadingText.setPadding(pad, 0, 0, 0);
        mLoading.addView(loadingText);
        addView(mLoading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTheEnd = new TextView(context);
        mTheEnd.setText("没有更多了");
        mTheEnd.setTextColor(Color.GRAY);
        mTheEnd.setGravity(Gravity.CENTER);
        mTheEnd.setPadding(pad, pad, pad, pad);
        addView(mTheEnd, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        mStatus = status;
        mLoading.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        mTheEnd.setVisibility(status == Status.THE_END ? View.VISIBLE : View.GONE);
    }

    public Status getStatus() {
        return mStatus;
    }
}
