/*
 * Looks up the bind-class screen's views in a source view, stores them in the activity's fields,
 * and sends clicks on submit, back and the two right-hand icons to onViewClicked. References to
 * the clickable views are kept so that unbind can detach their listeners and clear the activity's
 * fields. unbind works only once.
 */
package com.brileto.www.ui.feature.bindclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class BindClassActivity_ViewBinding<T extends BindClassActivity> implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View ivSubmitView;

  private View ivBackView;

  private View ivRightGradeView;

  private View ivRightClassView;

  /**
   * Each lookup is required, so a missing id stops binding with an exception that names the field
   * or method.
   */
  public BindClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The submit view is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    // The debouncing listener drops further clicks until it resets, so a rapid double tap on
    // submit sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and right-hand icons have no field; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_grade, "method 'onViewClicked'");
    ivRightGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_class, "method 'onViewClicked'");
    ivRightClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClass = null;
    target.tvGrade = null;
    target.etName = null;
    target.ivSubmit = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous click handlers.
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightGradeView.setOnClickListener(null);
    ivRightGradeView = null;
    ivRightClassView.setOnClickListener(null);
    ivRightClassView = null;

    this.target = null;
  }
}
