/*
 * Binds the seven views that SearchBookActivity uses from its layout into the activity's
 * package-visible fields, and sets them back to null on unbind. The activity's initView reads
 * these fields to attach listeners, the grid adapter and the labels.
 */
package com.brileto.www.ui.feature.abilitytest.searchbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class SearchBookActivity_ViewBinding<T extends SearchBookActivity> implements Unbinder {
  protected T target;

  public SearchBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type. The quoted field name is
    // used in the error when a required view is missing, so a layout without one of these ids
    // fails at binding time.
    target.irc_book_search = Utils.findRequiredViewAsType(source, R.id.irc_book_search, "field 'irc_book_search'", IRecyclerView.class);
    target.ll_cate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was already set to null. After it
    // runs, the activity's view fields are null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc_book_search = null;
    target.ll_cate = null;
    target.rl_all = null;
    target.tv_all = null;
    target.et_search = null;
    target.tv_grade = null;
    target.iv_back = null;
  }
}
