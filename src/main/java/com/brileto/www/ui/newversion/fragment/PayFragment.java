/*
 * Shows an IRecyclerView with a vertical linear layout manager and sets no adapter, so the list
 * starts empty.
 */
package com.brileto.www.ui.newversion.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;

/**
 * 付费列表 prototype: an empty vertical IRecyclerView, bound by PayFragment_ViewBinding.
 */
public class PayFragment extends BaseFragment {

    IRecyclerView irecyclerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // A RecyclerView lays out no items without a layout manager, so this is set in initView.
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
