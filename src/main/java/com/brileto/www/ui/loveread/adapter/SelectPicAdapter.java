/*
 * Shows each chosen picture, given as a URL or path string, in a row with a delete icon. Tapping
 * the icon does not change this adapter's list; it only posts the picture's string on RxBus under
 * "removepic", so removal depends on whatever receives that event.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.utils.LogUtils;

import java.util.List;

public class SelectPicAdapter extends MultiItemRecycleViewAdapter<String> {


    public SelectPicAdapter(Context context, List<String> datas) {
        super(context, datas, new MultiItemTypeSupport<String>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_pic_select;
            }

            @Override
            public int getItemViewType(int position, String url) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final String s) {
        // Logs once per bind, including every rebind of a recycled row.
        LogUtils.loge("执行");
        helper.setImageUrl(R.id.iv_select, s);
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picture string itself is the payload, so two equal strings in the list
                // cannot be told apart by the receiver.
                RxBus.getInstance().post("removepic", s);
            }
        });
    }

}
