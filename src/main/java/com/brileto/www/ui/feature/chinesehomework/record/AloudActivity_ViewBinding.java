/*
 * Looks up the views of an AloudActivity layout, stores them in the activity's fields and sends
 * clicks on six of them to the activity's onViewClicked. The constructor does all binding at once
 * from the inflated root view, and unbind later reverses it. The six clickable views are also kept
 * in private fields here so that unbind can remove their listeners. A binding is used once: after
 * unbind clears the target, a second unbind throws.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class AloudActivity_ViewBinding<T extends AloudActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; a null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * This and the five view fields below keep each clickable view only so unbind can detach its
   * listener.
   */
  private View view2131230874;

  private View view2131230889;

  private View view2131230898;

  private View view2131230871;

  private View view2131230897;

  private View view2131230918;

  public AloudActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, because the same view is needed both for the field
    // cast and for attaching the listener; the quoted text only feeds the error message for a
    // missing id.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230874 = view;
    // Clicks are debounced by the library, so a fast double tap is not delivered to onViewClicked
    // twice; the clicked view is passed on so one handler can serve all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no listener are found and cast in one call.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_try_read, "field 'llTryRead' and method 'onViewClicked'");
    // castView checks the view against the given class, so llTryRead and llRecord must really be
    // RelativeLayouts in the layout despite their ll prefix.
    target.llTryRead = Utils.castView(view, R.id.ll_try_read, "field 'llTryRead'", RelativeLayout.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", RelativeLayout.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    // The field name differs from the id here: sbProgress comes from R.id.seekBar.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sbProgress'", SeekBar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlTryRead = Utils.findRequiredViewAsType(source, R.id.rl_try_read, "field 'rlTryRead'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hide_layout, "field 'llHideLayout' and method 'onViewClicked'");
    target.llHideLayout = Utils.castView(view, R.id.ll_hide_layout, "field 'llHideLayout'", LinearLayout.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reRead, "field 'ivReRead' and method 'onViewClicked'");
    target.ivReRead = Utils.castView(view, R.id.iv_reRead, "field 'ivReRead'", ImageView.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivView is stored as a plain View with no type check, unlike the other fields.
    target.ivView = Utils.findRequiredView(source, R.id.iv_view, "field 'ivView'");
    view = Utils.findRequiredView(source, R.id.ll_upload_submit, "field 'llUploadSubmit' and method 'onViewClicked'");
    // Like llTryRead, this ll-prefixed field is expected to be a RelativeLayout, and the cast
    // fails otherwise.
    target.llUploadSubmit = Utils.castView(view, R.id.ll_upload_submit, "field 'llUploadSubmit'", RelativeLayout.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty view fields are cleared so the activity no longer holds the views after
    // unbinding.
    target.llBack = null;
    target.tvDate = null;
    target.tvContent = null;
    target.llTryRead = null;
    target.llRecord = null;
    target.ivRecord = null;
    target.tvRecord = null;
    target.sbProgress = null;
    target.tvStartTime = null;
    target.tvTotalTime = null;
    target.ivPlay = null;
    target.rlTryRead = null;
    target.rlTime = null;
    target.rlLayout = null;
    target.llHideLayout = null;
    target.ivReRead = null;
    target.ivView = null;
    target.llUploadSubmit = null;
    target.rlUpload = null;
    target.tvTaskType = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped; otherwise the views would keep the activity reachable.
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;

    // Cleared last so the guard above only trips after a full unbind has finished.
    this.target = null;
  }
}
