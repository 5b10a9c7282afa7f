/*
 * Attaches the eight view fields of SearchDetialActivity to the views with matching ids under the
 * given source, and detaches them again on unbind.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class SearchDetialActivity$$ViewBinder<T extends com.brileto.www.ui.loveread.activity.SearchDetialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up by id and cast to its field's type. The string passed along
   * names the field, so ButterKnife can report which field is missing if the layout lacks that id.
   * All eight ids must therefore exist in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.irc_book_search, "field 'irc_book_search'");
    target.irc_book_search = finder.castView(view, R.id.irc_book_search, "field 'irc_book_search'");
    view = finder.findRequiredView(source, R.id.ll_cate, "field 'll_cate'");
    target.ll_cate = finder.castView(view, R.id.ll_cate, "field 'll_cate'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rl_all'");
    target.rl_all = finder.castView(view, R.id.rl_all, "field 'rl_all'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  /**
   * Clears every field set in bind, so the activity holds no references to its views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.et_search = null;
    target.irc_book_search = null;
    target.ll_cate = null;
    target.rl_all = null;
    target.tv_all = null;
    target.tv_grade = null;
    target.iv_back = null;
    target.rl_empty = null;
  }
}
