/*
 * Supplies a RecyclerView with WrongTestListBean.WrongTest items through the multi-item base
 * adapter. It answers view type 0 for every position and maps that type to item_readtask, so all
 * rows share one layout and one holder pool.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.WrongTestListBean;

import java.util.List;

public class WrongTetsListAdapter extends MultiItemRecycleViewAdapter<WrongTestListBean.WrongTest> {

    public WrongTetsListAdapter(Context context, List<WrongTestListBean.WrongTest> datas) {

        // getItemViewType ignores both position and item, so the itemType passed to getLayoutId is
        // always 0.
        super(context, datas, new MultiItemTypeSupport<WrongTestListBean.WrongTest>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readtask;
            }

            @Override
            public int getItemViewType(int position, WrongTestListBean.WrongTest s) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final WrongTestListBean.WrongTest wrongTest) {
    }
}
