package com.brileto.www.ui.loveread.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

/**
 * Binds ReadZoneActivity's toolbar and list. findRequiredView throws if an id is missing from
 * activity_readzone.
 */
public class ReadZoneActivity$$ViewBinder<T extends ReadZoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");

        view = (View) finder.findRequiredView(source, R.id.irc_readzone, "field 'irc_readzone'");
        target.irc_readzone = (IRecyclerView) finder.castView(view, R.id.irc_readzone, "field 'irc_readzone'");
    }

    @Override
    public void unbind(T target) {
        // Clears both fields on unbind, so the views can be released.
        target.mToolbar = null;
        target.irc_readzone = null;
    }
}
