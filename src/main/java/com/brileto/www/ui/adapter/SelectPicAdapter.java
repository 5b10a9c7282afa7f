/*
 * Binds a list of picture URLs to one fixed row layout, each row showing its image and a delete
 * control. Tapping delete does not change the list itself: it posts that row's URL on the
 * "removepic" RxBus event, so a subscriber must remove it and refresh the adapter.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.utils.LogUtils;

import java.util.List;

public class SelectPicAdapter extends MultiItemRecycleViewAdapter<String> {


    public SelectPicAdapter(Context context, List<String> datas) {
        // Every position gets the same layout and view type 0, so the multi-type base class
        // behaves as a single-type adapter.
        super(context, datas, new MultiItemTypeSupport<String>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_pic_select;
            }

            @Override
            public int getItemViewType(int position, String item) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final String item) {
        LogUtils.loge("执行");
        helper.setImageUrl(R.id.iv_select, item);
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("removepic",item);
            }
        });

    }
}
