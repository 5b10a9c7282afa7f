/*
 * Links EvaluationResultActivity's view fields to the views in its layout: the constructor looks
 * up each id in the given root view and casts the view to the field's type, and unbind clears the
 * same fields again. The text passed with each lookup names the field in the error raised when a
 * required view is missing or has another type.
 */
package com.brileto.www.ui.feature.readtask.evaluationresult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class EvaluationResultActivity_ViewBinding<T extends EvaluationResultActivity> implements Unbinder {
  /**
   * Activity whose fields are written; it is null once unbind has run.
   */
  protected T target;

  public EvaluationResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must hold all these ids; a missing one throws during
    // construction, and the fields after it stay unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    target.iv_bai = Utils.findRequiredViewAsType(source, R.id.iv_bai, "field 'iv_bai'", ImageView.class);
    target.iv_shi = Utils.findRequiredViewAsType(source, R.id.iv_shi, "field 'iv_shi'", ImageView.class);
    target.iv_ge = Utils.findRequiredViewAsType(source, R.id.iv_ge, "field 'iv_ge'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_get_score = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'tv_get_score'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    target.tv_gaikuo_score = Utils.findRequiredViewAsType(source, R.id.tv_gaikuo_score, "field 'tv_gaikuo_score'", TextView.class);
    target.tv_gaikuo = Utils.findRequiredViewAsType(source, R.id.tv_gaikuo, "field 'tv_gaikuo'", TextView.class);
    target.tv_tuili_score = Utils.findRequiredViewAsType(source, R.id.tv_tuili_score, "field 'tv_tuili_score'", TextView.class);
    target.tv_tuili = Utils.findRequiredViewAsType(source, R.id.tv_tuili, "field 'tv_tuili'", TextView.class);
    target.bt_check_wrong = Utils.findRequiredViewAsType(source, R.id.bt_check_wrong, "field 'bt_check_wrong'", Button.class);
    target.rl_score = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
    target.tvAiDouCountMsg = Utils.findRequiredViewAsType(source, R.id.tv_aiDouCountMsg, "field 'tvAiDouCountMsg'", TextView.class);
    target.ivAidouLogo = Utils.findRequiredViewAsType(source, R.id.iv_aidou_logo, "field 'ivAidouLogo'", ImageView.class);
    target.rlAiDouLayout = Utils.findRequiredViewAsType(source, R.id.rl_aiDou_layout, "field 'rlAiDouLayout'", RelativeLayout.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.iv_bai = null;
    target.iv_shi = null;
    target.iv_ge = null;
    target.tv_comment = null;
    target.rl_bg = null;
    target.tv_get_score = null;
    target.tv_get = null;
    target.tv_gaikuo_score = null;
    target.tv_gaikuo = null;
    target.tv_tuili_score = null;
    target.tv_tuili = null;
    target.bt_check_wrong = null;
    target.rl_score = null;
    target.tvAiDouCountMsg = null;
    target.ivAidouLogo = null;
    target.rlAiDouLayout = null;
    target.tvMin = null;
    target.tvSecond = null;

    // Clearing the reference marks this binding as spent, which is what the null check above
    // tests.
    this.target = null;
  }
}
