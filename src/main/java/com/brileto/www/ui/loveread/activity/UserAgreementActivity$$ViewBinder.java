/*
 * Binds the toolbar and web view fields of UserAgreementActivity from its layout in bind and sets
 * both back to null in unbind. Each lookup is required, so a layout missing either id fails during
 * binding.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class UserAgreementActivity$$ViewBinder<T extends UserAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.wv_useragreement, "field 'wv_useragreement'");
    target.wv_useragreement = finder.castView(view, R.id.wv_useragreement, "field 'wv_useragreement'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.wv_useragreement = null;
  }
}
