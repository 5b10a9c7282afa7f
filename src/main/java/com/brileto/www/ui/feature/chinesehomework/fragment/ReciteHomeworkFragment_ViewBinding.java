/*
 * Looks up the fragment's views in a source view and stores them in the fragment's fields. The
 * play icon and the comment area also get click listeners that forward to the fragment's
 * onViewClicked. unbind later reverses all of this, and it may be called only once per
 * construction.
 */
package com.brileto.www.ui.feature.chinesehomework.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ReciteHomeworkFragment_ViewBinding<T extends ReciteHomeworkFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind; setting it to null is what marks the bindings as cleared.
     */
    protected T target;

    /**
     * Keeps the play view so that unbind can remove the click listener attached below.
     */
    private View view2131231151;
    /**
     * Keeps the comment-area view for the same reason as the play view.
     */
    private View view2131231432;

    public ReciteHomeworkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup names the field in its failure message, so a missing view or a view
        // of the wrong type fails here at construction rather than later as a null.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
        target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
        target.tvNoStudent = Utils.findRequiredViewAsType(source, R.id.tv_noStudent, "field 'tvNoStudent'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view2131231151 = view;
        // The debouncing listener drops a repeat tap that arrives before the first one is handled,
        // so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_comment_layout, "field 'rlCommentLayout' and method 'onViewClicked'");
        target.rlCommentLayout = Utils.castView(view, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
        view2131231432 = view;
        // The comment area shares the same handler method; onViewClicked tells the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDate = null;
        target.tvContent = null;
        target.tvCompleteCount = null;
        target.irecyclerView = null;
        target.tvNoStudent = null;
        target.llLayout = null;
        target.ivPlay = null;
        target.ivComment = null;
        target.rlCommentLayout = null;

        // Detaching the listeners drops the anonymous classes that capture the target, so the
        // fragment is not kept alive through its views.
        view2131231151.setOnClickListener(null);
        view2131231151 = null;
        view2131231432.setOnClickListener(null);
        view2131231432 = null;

        this.target = null;
    }
}
