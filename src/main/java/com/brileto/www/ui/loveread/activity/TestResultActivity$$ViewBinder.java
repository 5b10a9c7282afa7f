/*
 * Wires fifteen view fields of TestResultActivity to views in its layout and later releases them.
 * bind looks up each id under source, casts the found view to the field's declared type and stores
 * it on target. unbind sets the same fields back to null, so bind must run before the activity
 * touches any of them.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class TestResultActivity$$ViewBinder<T extends TestResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking one of these ids makes binding fail
   * instead of leaving a null field. The quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView converts the plain View to the type the field declares, here the activity's
    // Toolbar, so a mismatched view type in the layout also fails at bind time.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_bai, "field 'iv_bai'");
    target.iv_bai = finder.castView(view, R.id.iv_bai, "field 'iv_bai'");
    view = finder.findRequiredView(source, R.id.iv_shi, "field 'iv_shi'");
    target.iv_shi = finder.castView(view, R.id.iv_shi, "field 'iv_shi'");
    view = finder.findRequiredView(source, R.id.iv_ge, "field 'iv_ge'");
    target.iv_ge = finder.castView(view, R.id.iv_ge, "field 'iv_ge'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_cost_time, "field 'tv_cost_time'");
    target.tv_cost_time = finder.castView(view, R.id.tv_cost_time, "field 'tv_cost_time'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.tv_get_score, "field 'tv_get_score'");
    target.tv_get_score = finder.castView(view, R.id.tv_get_score, "field 'tv_get_score'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tv_get'");
    target.tv_get = finder.castView(view, R.id.tv_get, "field 'tv_get'");
    view = finder.findRequiredView(source, R.id.tv_gaikuo_score, "field 'tv_gaikuo_score'");
    target.tv_gaikuo_score = finder.castView(view, R.id.tv_gaikuo_score, "field 'tv_gaikuo_score'");
    view = finder.findRequiredView(source, R.id.tv_gaikuo, "field 'tv_gaikuo'");
    target.tv_gaikuo = finder.castView(view, R.id.tv_gaikuo, "field 'tv_gaikuo'");
    view = finder.findRequiredView(source, R.id.tv_tuili_score, "field 'tv_tuili_score'");
    target.tv_tuili_score = finder.castView(view, R.id.tv_tuili_score, "field 'tv_tuili_score'");
    view = finder.findRequiredView(source, R.id.tv_tuili, "field 'tv_tuili'");
    target.tv_tuili = finder.castView(view, R.id.tv_tuili, "field 'tv_tuili'");
    view = finder.findRequiredView(source, R.id.bt_check_wrong, "field 'bt_check_wrong'");
    target.bt_check_wrong = finder.castView(view, R.id.bt_check_wrong, "field 'bt_check_wrong'");
    // rl_score is the block that initView hides or shows by read type, so it must be bound before
    // initView runs.
    view = finder.findRequiredView(source, R.id.rl_score, "field 'rl_score'");
    target.rl_score = finder.castView(view, R.id.rl_score, "field 'rl_score'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the activity keeps no view references after
   * unbinding. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.iv_bai = null;
    target.iv_shi = null;
    target.iv_ge = null;
    target.tv_comment = null;
    target.tv_cost_time = null;
    target.rl_bg = null;
    target.tv_get_score = null;
    target.tv_get = null;
    target.tv_gaikuo_score = null;
    target.tv_gaikuo = null;
    target.tv_tuili_score = null;
    target.tv_tuili = null;
    target.bt_check_wrong = null;
    target.rl_score = null;
  }
}
