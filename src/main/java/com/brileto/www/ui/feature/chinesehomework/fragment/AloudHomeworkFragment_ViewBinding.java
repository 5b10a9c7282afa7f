/*
 * Connects a fragment's view fields to the views inside an inflated layout and sends taps on two
 * of those views to the fragment. The constructor looks up each view by id in source and casts it
 * to the field's type. It also attaches a debouncing click listener to the play icon and to the
 * comment area, and both listeners call the same onViewClicked handler, which must tell them apart
 * by view id. unbind reverses this: it nulls every bound field, removes both listeners and drops
 * the target, so a second call throws.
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

public class AloudHomeworkFragment_ViewBinding<T extends AloudHomeworkFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the play view so unbind can still detach its listener after target.ivPlay has been set
   * to null.
   */
  private View ivPlayView;

  private View rlCommentLayoutView;

  public AloudHomeworkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvNoStudent = Utils.findRequiredViewAsType(source, R.id.tv_noStudent, "field 'tvNoStudent'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // findRequiredView fails with the quoted description if the id is missing from the layout; the
    // field and the click handler share this one lookup.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_layout, "field 'rlCommentLayout' and method 'onViewClicked'");
    target.rlCommentLayout = Utils.castView(view, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
    rlCommentLayoutView = view;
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
    // The target field also marks the bound state: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvContent = null;
    target.tvCompleteCount = null;
    target.irecyclerView = null;
    target.tvNoStudent = null;
    target.llLayout = null;
    target.ivPlay = null;
    target.tvTeacherComment = null;
    target.ivComment = null;
    target.rlCommentLayout = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    rlCommentLayoutView.setOnClickListener(null);
    rlCommentLayoutView = null;
    this.target = null;
  }
}
