/*
 * Looks up the fourteen views that BabyBookFragment uses in its inflated layout and stores each
 * one on the matching fragment field, then clears those same fields on unbind. bind has to run
 * before the fragment touches any of these fields. unbind drops the references so the views can be
 * collected once the layout is gone.
 */
package com.brileto.www.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

/**
 * T is bounded by BabyBookFragment so the binder can write the fragment's package-private fields
 * directly, which only works because both classes share a package.
 */
public class BabyBookFragment$$ViewBinder<T extends BabyBookFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused as scratch for every lookup. Each found view is cast and stored
        // before the next lookup overwrites it.
        View view ;
        // findRequiredView throws if the id is missing from the layout, and the quoted field name
        // goes into that error message. castView throws if the widget is not the declared class.
        view = finder.findRequiredView(source, R.id.irc_book_search, "field 'irc_book_search'");
        target.irc_book_search = (IRecyclerView) finder.castView(view, R.id.irc_book_search, "field 'irc_book_search'");
        view = finder.findRequiredView(source, R.id.ll_cate, "field 'll_cate'");
        target.ll_cate = (LinearLayout) finder.castView(view, R.id.ll_cate, "field 'll_cate'");
        view=finder.findRequiredView(source,R.id.rl_all,"field 'rl_all'");
        target.rl_all=(RelativeLayout) finder.castView(view,R.id.rl_all,"field 'rl_all'");
        view=finder.findRequiredView(source,R.id.rl_grade,"field 'rl_grade'");
        target.rl_grade=(RelativeLayout) finder.castView(view,R.id.rl_grade,"field 'rl_grade'");
        view=finder.findRequiredView(source,R.id.rl_ability,"field 'rl_ability'");
        target.rl_ability=(RelativeLayout) finder.castView(view,R.id.rl_ability,"field 'rl_ability'");
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search =(EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
        target.tv_grade = (TextView) finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
        view = finder.findRequiredView(source, R.id.tv_cate, "field 'tv_cate'");
        target.tv_cate = (TextView) finder.castView(view, R.id.tv_cate, "field 'tv_cate'");
        // v1 to v3 are stored without a cast because the target fields are plain View.
        view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
        target.v1 = view;
        view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
        target.v2= view;
        view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
        target.v3= view;
        view = finder.findRequiredView(source, R.id.ic_select, "field 'ic_select'");
        target.ic_select= (ImageView) finder.castView(view, R.id.ic_select, "field 'ic_select'");
        view=finder.findRequiredView(source,R.id.rl_empty,"field 'rl_empty'");
        target.rl_empty=(RelativeLayout) finder.castView(view,R.id.rl_empty,"field 'rl_empty'");

    }

    @Override
    public void unbind(final T target) {
        // Nulls exactly the fields set in bind. A field added to bind needs a matching line here,
        // or the fragment keeps a reference to a dead view.
        target.irc_book_search = null;
        target.ll_cate=null;
        target.rl_all=null;
        target.rl_grade=null;
        target.rl_ability=null;
        target.tv_all=null;
        target.et_search=null;
        target.tv_grade=null;
        target.tv_cate=null;
        target.v1=null;
        target.v2=null;
        target.v3=null;
        target.ic_select=null;
        target.rl_empty=null;
    }
}
