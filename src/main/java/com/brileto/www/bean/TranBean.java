/*
 * Bundles a share item with the View and ViewHolderHelper it belongs to, so all three travel as
 * one object.
 */
package com.brileto.www.bean;

import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

public class TranBean {
    public ShareListBean.Share share;
    public View view;
    public ViewHolderHelper helper;
    public int position;
    /**
     * Neither constructor sets name, so it stays null unless assigned directly.
     */
    public String name;

    /**
     * Leaves position at 0, which matches the first row, so callers cannot tell an unset position
     * from row 0.
     */
    public TranBean(ShareListBean.Share share, View view, ViewHolderHelper helper) {
        this.share = share;
        this.view = view;
        this.helper = helper;
    }

    public TranBean(int position,ShareListBean.Share share, View view, ViewHolderHelper helper) {
        this.position=position;
        this.share = share;
        this.view = view;
        this.helper = helper;
    }
}
