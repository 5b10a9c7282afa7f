/*
 * Finds each required view of a ChineseHomeWorkDetailActivityNew inside a source view, casts it
 * and stores it in the activity's fields. It also attaches debounced click listeners to the play
 * icon, the comment layout and the back icon. The constructor does all of the wiring at once.
 * unbind reverses it by nulling every field and detaching the three listeners, and it may run only
 * once.
 */
package com.brileto.www.ui.feature.chinesehomework.detail.detailNew;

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

public class ChineseHomeWorkDetailActivityNew_ViewBinding<T extends ChineseHomeWorkDetailActivityNew> implements Unbinder {
  /**
   * Set to null by unbind, so its null value marks bindings that are already cleared.
   */
  protected T target;

  /**
   * Each of these three fields holds one clickable view, so that unbind can detach its listener.
   */
  private View view2131231151;

  private View view2131231432;

  private View view2131231100;

  public ChineseHomeWorkDetailActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvNoStudent = Utils.findRequiredViewAsType(source, R.id.tv_noStudent, "field 'tvNoStudent'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // The local view is reused for each clickable view: it is found first, then cast into the
    // target field, then kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131231151 = view;
    // The debouncing listener drops clicks that arrive too soon after another, which stops a
    // double tap from starting playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_layout, "field 'rlCommentLayout' and method 'onViewClicked'");
    target.rlCommentLayout = Utils.castView(view, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two listeners, the back icon calls the no-argument onViewClicked
        // overload, so that method cannot tell which view was clicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and fails here instead of dereferencing the cleared
    // fields.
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
    target.tvTaskType = null;
    target.ivBack = null;

    // The listeners must be detached before the fields are nulled, because the views are reachable
    // only through these fields.
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    this.target = null;
  }
}
