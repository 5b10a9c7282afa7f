/*
 * Binds the address-list screen's views to the AddressListActivity fields. The constructor
 * resolves each required view from the source hierarchy and casts it onto the target. The back
 * icon and the add-address button get debounced listeners that both call target.onViewClicked,
 * which switches on the view id. unbind clears the fields and removes the two listeners, and it
 * may be called only once.
 */
package com.brileto.www.ui.feature.address.addresslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back icon's listener; view2131230812 does the same for the
   * add-address button.
   */
  private View view2131231100;

  private View view2131230812;

  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the empty-state layout are bound without listeners, so unbind only nulls them.
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onViewClicked'");
    target.btAddAddress = Utils.castView(view, R.id.bt_add_address, "field 'btAddAddress'", Button.class);
    view2131230812 = view;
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
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.irecyclerView = null;
    target.rlEmpty = null;
    target.btAddAddress = null;

    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;

    this.target = null;
  }
}
