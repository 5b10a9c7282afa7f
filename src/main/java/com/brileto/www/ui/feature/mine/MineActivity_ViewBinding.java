/*
 * Looks up eight of MineActivity's views by id, checking each against its declared type, and gives
 * six of them a debouncing listener that calls onViewClicked. unbind first detaches those
 * listeners, then clears every field, and throws if it is called twice.
 */
package com.brileto.www.ui.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

/**
 * Binds MineActivity's rows and sends clicks on the toolbar and the five rows to onViewClicked.
 */
public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  protected T target;

  private View[] clickViews;

  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // mToolbar is bound as an ImageView, so the view with id toolbar must be one.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    target.ll_person_info = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'll_person_info'", LinearLayout.class);
    target.ll_person_zone = Utils.findRequiredViewAsType(source, R.id.ll_person_zone, "field 'll_person_zone'", LinearLayout.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.llAssociateParent = Utils.findRequiredViewAsType(source, R.id.ll_associate_parent, "field 'llAssociateParent'", LinearLayout.class);
    // tvBind and tvParentPhone are bound for display only and are left out of clickViews.
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.tvParentPhone = Utils.findRequiredViewAsType(source, R.id.tv_parent_phone, "field 'tvParentPhone'", TextView.class);
    target.llTicketRecord = Utils.findRequiredViewAsType(source, R.id.ll_ticket_record, "field 'llTicketRecord'", LinearLayout.class);
    // This order matters only for setting and removing listeners; onViewClicked tells the views
    // apart by id.
    clickViews = new View[]{target.mToolbar, target.ll_person_info, target.ll_person_zone, target.llAssociateParent, target.ll_setting, target.llTicketRecord};
    for (View view : clickViews) {
      // The debouncing listener drops rapid repeat taps, so a quick double tap on a row is meant
      // to act once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are detached before the fields are nulled. The loop uses clickViews, so it does
    // not depend on the fields.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    target.mToolbar = null;
    target.ll_person_info = null;
    target.ll_person_zone = null;
    target.ll_setting = null;
    target.llAssociateParent = null;
    target.tvBind = null;
    target.tvParentPhone = null;
    target.llTicketRecord = null;

    this.target = null;
  }
}
