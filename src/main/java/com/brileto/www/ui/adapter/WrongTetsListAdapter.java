/*
 * Binds a list of wrong-test entries to a recycler list using a single row type, so every item
 * maps to view type 0 and the item_readtask layout. convert leaves each row untouched, so rows
 * show only what item_readtask declares and no WrongTest field is read.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.WrongTestListBean;

import java.util.List;

public class WrongTetsListAdapter extends MultiItemRecycleViewAdapter<WrongTestListBean.WrongTest> {

    public WrongTetsListAdapter(Context context, List<WrongTestListBean.WrongTest> datas) {
        super(context, datas, new MultiItemTypeSupport<WrongTestListBean.WrongTest>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readtask;
            }

            @Override
            public int getItemViewType(int position, WrongTestListBean.WrongTest o) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, WrongTestListBean.WrongTest item) {
    }

}
