/*
 * Looks up the nine views of the gift detail screen in the given source view and stores them in
 * the target activity's fields; unbind nulls each field and then the target. No listeners are set
 * here, because the activity registers its own for the back icon, the quantity icons and the
 * exchange text. Each lookup names its field in the error message, so a missing view or a view of
 * the wrong type fails at bind time rather than later in use.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class GiftDetialActivity_ViewBinding<T extends GiftDetialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GiftDetialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    target.tv_giftName = Utils.findRequiredViewAsType(source, R.id.tv_giftName, "field 'tv_giftName'", TextView.class);
    target.tv_aidou_num = Utils.findRequiredViewAsType(source, R.id.tv_aidou_num, "field 'tv_aidou_num'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.iv_decrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'iv_decrease'", ImageView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.iv_gift = null;
    target.tv_giftName = null;
    target.tv_aidou_num = null;
    target.tv_introduce = null;
    target.iv_decrease = null;
    target.iv_plus = null;
    target.et_num = null;
    target.tv_exchange = null;

    // The target is dropped last, after every field has been cleared through the local copy.
    this.target = null;
  }
}
