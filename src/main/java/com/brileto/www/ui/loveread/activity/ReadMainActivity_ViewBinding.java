/*
 * Assigns ten view fields of ReadMainActivity: two LinearLayouts, three TextViews, two plain
 * Views, a ViewPager, a RelativeLayout and an ImageView. Each is looked up in the source tree by
 * id, and unbind nulls the same ten fields. The lookups run in this order, so the first id missing
 * from the layout is the one reported.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ReadMainActivity_ViewBinding<T extends ReadMainActivity> implements Unbinder {
  protected T target;

  public ReadMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing from the layout. The message names the field so
    // the missing view can be found.
    target.ll_arrange = Utils.findRequiredViewAsType(source, R.id.ll_arrange, "field 'll_arrange'", LinearLayout.class);
    target.ll_read = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    target.tv_arrange = Utils.findRequiredViewAsType(source, R.id.tv_arrange, "field 'tv_arrange'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    // v1 and v2 are declared as plain View, so no cast is needed.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_choose_time = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a second call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added to one list must be added
    // to the other, or the activity keeps a view after unbinding.
    target.ll_arrange = null;
    target.ll_read = null;
    target.tv_arrange = null;
    target.tv_read = null;
    target.v1 = null;
    target.v2 = null;
    target.vp = null;
    target.tv_choose_time = null;
    target.rl_top = null;
    target.iv_back = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
