/*
 * Fills TicketRecordActivity's view fields from the inflated layout and wires the back image to
 * onViewClicked; unbind undoes both. Every lookup is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a null field.
 */
package com.brileto.www.ui.feature.mine.ticketrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class TicketRecordActivity_ViewBinding<T extends TicketRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View ivBackView;

  public TicketRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.tvNoArticle = Utils.findRequiredViewAsType(source, R.id.tv_no_article, "field 'tvNoArticle'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rl = null;
    target.irecyclerView = null;
    target.tvNoArticle = null;
    target.rl3 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
