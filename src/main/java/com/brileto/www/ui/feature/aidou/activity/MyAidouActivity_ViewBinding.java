/*
 * Fills MyAidouActivity's three view fields from the source view and sends clicks on iv_back and
 * iv_rule to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. It keeps the two clickable views so that unbind can detach their listeners. unbind nulls
 * the target's fields and its own references, and can succeed only once.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class MyAidouActivity_ViewBinding<T extends MyAidouActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views found in the constructor so that unbind can clear their listeners.
   */
  private View view2131231100;

  private View view2131231169;

  public MyAidouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method in the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131231100 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'iv_rule' and method 'onViewClicked'");
    target.iv_rule = Utils.castView(view, R.id.iv_rule, "field 'iv_rule'", ImageView.class);
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.irc_myaidou = Utils.findRequiredViewAsType(source, R.id.irc_myaidou, "field 'irc_myaidou'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_rule = null;
    target.irc_myaidou = null;

    // Removing the listeners drops the anonymous listeners, each of which holds target.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;

    this.target = null;
  }
}
