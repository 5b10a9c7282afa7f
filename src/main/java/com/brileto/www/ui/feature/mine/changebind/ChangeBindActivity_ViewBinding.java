/*
 * Connects ChangeBindActivity's view fields to the views of an inflated layout and sends clicks on
 * the phone field, code field, code button and confirm button to onViewClicked. The constructor
 * looks up each view by id, stores it in the target and keeps its own reference for later listener
 * removal. unbind undoes both steps and may run only once.
 */
package com.brileto.www.ui.feature.mine.changebind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ChangeBindActivity_ViewBinding<T extends ChangeBindActivity> implements Unbinder {
  protected T target;

  private View etPhoneClickedView;

  private View etCodeClickedView;

  private View btCodeClickedView;

  private View btOkClickedView;

  public ChangeBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImageView.class);
    // findRequiredView fails when the id is missing from source, and the message names both the
    // field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneClickedView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, on top of the
    // Activity's own isGetCode guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    btCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickedView = view;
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
    // A second call throws, because the first call set target and the saved views to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.btCode = null;
    target.btOk = null;

    // Listeners are detached so the views no longer hold references back to the target through the
    // click handlers.
    etPhoneClickedView.setOnClickListener(null);
    etPhoneClickedView = null;
    etCodeClickedView.setOnClickListener(null);
    etCodeClickedView = null;
    btCodeClickedView.setOnClickListener(null);
    btCodeClickedView = null;
    btOkClickedView.setOnClickListener(null);
    btOkClickedView = null;

    this.target = null;
  }
}
