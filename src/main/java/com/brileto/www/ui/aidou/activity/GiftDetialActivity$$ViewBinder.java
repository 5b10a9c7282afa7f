/*
 * Binds each of GiftDetialActivity's nine view fields (toolbar, gift image, name, cost,
 * introduction, minus and plus buttons, quantity box and exchange button) to its view by resource
 * ID, and clears all nine in unbind.
 */
package com.brileto.www.ui.aidou.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class GiftDetialActivity$$ViewBinder<T extends com.brileto.www.ui.aidou.activity.GiftDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the ID is absent from the layout, and the quoted field name goes into
    // that message so the failing binding can be found.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // castView checks the found view against the field's type; iv_gift, iv_decrease and iv_plus
    // must be ImageViews and et_num an EditText.
    view = (View) finder.findRequiredView(source, R.id.iv_gift, "field 'iv_gift'");
    target.iv_gift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'iv_gift'");
    view = (View) finder.findRequiredView(source, R.id.tv_giftName, "field 'tv_giftName'");
    target.tv_giftName = (TextView) finder.castView(view, R.id.tv_giftName, "field 'tv_giftName'");
    view = (View) finder.findRequiredView(source, R.id.tv_aidou_num, "field 'tv_aidou_num'");
    target.tv_aidou_num = (TextView) finder.castView(view, R.id.tv_aidou_num, "field 'tv_aidou_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'");
    target.tv_introduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tv_introduce'");
    view = (View) finder.findRequiredView(source, R.id.iv_decrease, "field 'iv_decrease'");
    target.iv_decrease = (ImageView) finder.castView(view, R.id.iv_decrease, "field 'iv_decrease'");
    view = (View) finder.findRequiredView(source, R.id.iv_plus, "field 'iv_plus'");
    target.iv_plus = (ImageView) finder.castView(view, R.id.iv_plus, "field 'iv_plus'");
    view = (View) finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) finder.castView(view, R.id.et_num, "field 'et_num'");
    // The exchange button is bound as a TextView, so any TextView subtype in the layout also
    // passes the cast.
    view = (View) finder.findRequiredView(source, R.id.tv_exchange, "field 'tv_exchange'");
    target.tv_exchange = (TextView) finder.castView(view, R.id.tv_exchange, "field 'tv_exchange'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls every field bound above, so the activity holds no view references afterwards.
    target.mToolbar = null;
    target.iv_gift = null;
    target.tv_giftName = null;
    target.tv_aidou_num = null;
    target.tv_introduce = null;
    target.iv_decrease = null;
    target.iv_plus = null;
    target.et_num = null;
    target.tv_exchange = null;
  }
}
