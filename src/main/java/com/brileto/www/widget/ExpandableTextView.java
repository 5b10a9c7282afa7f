/*
 * Builds a vertical pair of text views in code: the content, and a tappable toggle below it.
 * setText only sets a flag and resets the state. The next onMeasure measures the content with no
 * line cap, and only when it wraps past the limit does it cap the lines, show the toggle and
 * measure again. Taps on the toggle then switch between the cap and no cap without counting the
 * lines again.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.www.R;

/**
 * 可展开的文字：超过 3 行时先显示 3 行，下方“全文”/“收起”切换。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private final TextView mContent;
    private final TextView mToggle;
    private boolean mExpanded;
    /**
     * Set by setText so that the next measure pass counts the lines. It is cleared at the start of
     * that pass, so later passes, including those caused by toggling, take the plain path.
     */
    private boolean mRelayout;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(mContent);
        mToggle = new TextView(context);
        mToggle.setTextColor(getResources().getColor(R.color.main_color));
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle);
    }

    public void setText(CharSequence text) {
        mExpanded = false;
        mRelayout = true;
        mContent.setText(text);
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mToggle.setText(mExpanded ? R.string.widget_collapse : R.string.widget_expand);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // 先不限行数量出总行数，超过 3 行才收起并显示切换按钮
        mToggle.setVisibility(GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContent.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        mContent.setMaxLines(COLLAPSED_LINES);
        mToggle.setText(R.string.widget_expand);
        mToggle.setVisibility(VISIBLE);
        // A second measure is needed because the first one sized the view for every line and with
        // the toggle gone.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
