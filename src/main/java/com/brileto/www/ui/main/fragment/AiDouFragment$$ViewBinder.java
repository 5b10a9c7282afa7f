/*
 * Connects the seven view fields of AiDouFragment to their views by resource ID. bind finds each
 * required view in the source, casts it to the field's type and assigns it, so a missing ID in the
 * layout fails during binding rather than at first use. unbind sets the same seven fields to null
 * so the fragment drops its view references when its views are released.
 */
package com.brileto.www.ui.main.fragment;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class AiDouFragment$$ViewBinder<T extends AiDouFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name and the ID differ here: the view with ID spinner is stored in mSpinner, and
    // the error text names the field.
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.irc_gift, "field 'irc_gift'");
    target.irc_gift = finder.castView(view, R.id.irc_gift, "field 'irc_gift'");
    view = finder.findRequiredView(source, R.id.tv_aidou_num, "field 'tv_aidou_num'");
    target.tv_aidou_num = finder.castView(view, R.id.tv_aidou_num, "field 'tv_aidou_num'");
    view = finder.findRequiredView(source, R.id.ll_exchange, "field 'll_exchange'");
    target.ll_exchange = finder.castView(view, R.id.ll_exchange, "field 'll_exchange'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'iv_help'");
    target.iv_help = finder.castView(view, R.id.iv_help, "field 'iv_help'");
    view = finder.findRequiredView(source, R.id.ll_aidou, "field 'll_aidou'");
    target.ll_aidou = finder.castView(view, R.id.ll_aidou, "field 'll_aidou'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  @Override
  public void unbind(T target) {
    target.mSpinner = null;
    target.irc_gift = null;
    target.tv_aidou_num = null;
    target.ll_exchange = null;
    target.iv_help = null;
    target.ll_aidou = null;
    target.rl_empty = null;
  }
}
