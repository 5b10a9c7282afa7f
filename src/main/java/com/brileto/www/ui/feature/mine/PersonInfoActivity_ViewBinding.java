/*
 * Fills the thirteen view fields of PersonInfoActivity from its inflated layout and clears them
 * again on unbind. The constructor looks up each field by its R.id in source through
 * Utils.findRequiredViewAsType. That call throws IllegalStateException naming the field if the id
 * is absent or the view has another type, so a layout change fails at bind time rather than as a
 * later null. unbind nulls the same fields and then target, so it can run only once.
 */
package com.brileto.www.ui.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  public PersonInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    // iv_header is typed CircleImageView, so the view with this id in the layout must be that
    // class or a subclass.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_loginNo = Utils.findRequiredViewAsType(source, R.id.tv_loginNo, "field 'tv_loginNo'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.ll_gender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'll_gender'", LinearLayout.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.ll_birthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.ll_header = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_loginNo = null;
    target.tv_school = null;
    target.tv_class = null;
    target.tv_teacher = null;
    target.tv_score = null;
    target.ll_gender = null;
    target.tv_gender = null;
    target.ll_birthday = null;
    target.tv_birthday = null;

    // Cleared after the fields, so the check above catches any later call.
    this.target = null;
  }
}
