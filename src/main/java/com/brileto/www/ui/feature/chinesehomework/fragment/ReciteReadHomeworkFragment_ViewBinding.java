/*
 * Binds the fragment's views and click handling: the constructor finds each required view in the
 * source hierarchy and stores it in the target's fields, and it routes the play button and the
 * comment layout to the target's shared onViewClicked. unbind then clears the same fields and
 * listeners, so it must run once, after construction.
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

public class ReciteReadHomeworkFragment_ViewBinding<T extends ReciteReadHomeworkFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View ivPlayClickView;

  private View rlCommentClickView;

  public ReciteReadHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvNoStudent = Utils.findRequiredViewAsType(source, R.id.tv_noStudent, "field 'tvNoStudent'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // The view is found untyped first because it is both a field and a click source, and the
    // description string names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayClickView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_layout, "field 'rlCommentLayout' and method 'onViewClicked'");
    target.rlCommentLayout = Utils.castView(view, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
    rlCommentClickView = view;
    // Both clickable views share one handler, and the target tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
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

    // The listeners are removed so the views stop holding the anonymous handlers, which capture
    // the target.
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
    rlCommentClickView.setOnClickListener(null);
    rlCommentClickView = null;

    this.target = null;
  }
}
