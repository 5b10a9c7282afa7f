package com.brileto.www.ui.loveread.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

/**
 * Binds mIRecyclerView to irc_personal_result. findRequiredView fails at bind time if the layout
 * lacks that id.
 */
public class PersonalResultFragment$$ViewBinder<T extends PersonalResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.irc_personal_result, "field 'mIRecyclerView'");
        target.mIRecyclerView = finder.castView(view, R.id.irc_personal_result, "field 'mIRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view reference so the fragment no longer holds the view after unbinding.
        target.mIRecyclerView = null;
    }
}
