/*
 * Binds the seven views of SearchBookActivity to its fields by resource id, and clears them again.
 * The bind method looks up each view as required and casts it to the field's declared type. The
 * unbind method sets the same seven fields back to null. Call bind after the activity's layout is
 * set, so every id can be found.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class SearchBookActivity$$ViewBinder<T extends com.brileto.www.ui.loveread.activity.SearchBookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at once with the quoted field
   * description in the error. It does not leave a null field that would fail later in initView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc_book_search, "field 'irc_book_search'");
    target.irc_book_search = (IRecyclerView) finder.castView(view, R.id.irc_book_search, "field 'irc_book_search'");
    view = finder.findRequiredView(source, R.id.ll_cate, "field 'll_cate'");
    target.ll_cate = (LinearLayout) finder.castView(view, R.id.ll_cate, "field 'll_cate'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rl_all'");
    target.rl_all = (RelativeLayout) finder.castView(view, R.id.rl_all, "field 'rl_all'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = (TextView) finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * This nulls exactly the fields that bind set, so the activity stops holding its views once
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.irc_book_search = null;
    target.ll_cate = null;
    target.rl_all = null;
    target.tv_all = null;
    target.et_search = null;
    target.tv_grade = null;
    target.iv_back = null;
  }
}
