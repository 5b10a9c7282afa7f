/*
 * Renders a list of Item objects through MultiItemRecycleViewAdapter, with every row inflated from
 * item_classdetail. The type callback handed to the superclass decides the layout and view type
 * for each position.
 */
package com.brileto.www.ui.newversion.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.ui.newversion.test.Item;

import java.util.List;

/**
 * 语文课堂    首页    详情适配器
 */
public class ChineseClassDetailAdapter extends MultiItemRecycleViewAdapter<Item> {
    public ChineseClassDetailAdapter(Context context, List<Item> datas) {
        super(context, datas, new MultiItemTypeSupport<Item>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_classdetail;
            }

            @Override
            public int getItemViewType(int position, Item item) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, Item item) {

    }
}
