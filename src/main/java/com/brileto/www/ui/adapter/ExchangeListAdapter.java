/*
 * Shows each exchange record as a row with its record time, content, point price and quantity,
 * plus a cover image that Glide loads from avatarUrl. A single view type and layout are used, and
 * the rows have no click handling.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.www.R;
import com.brileto.www.bean.ExchangeBean;

import java.util.List;

public class ExchangeListAdapter extends MultiItemRecycleViewAdapter<ExchangeBean.Exchange> {
    public ExchangeListAdapter(Context context, List<ExchangeBean.Exchange> datas) {
        super(context, datas, new MultiItemTypeSupport<ExchangeBean.Exchange>() {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_exchange;
            }

            @Override
            public int getItemViewType(int position, ExchangeBean.Exchange s) {
                return 0;
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final ExchangeBean.Exchange data) {
        helper.setText(R.id.tv_date, data.recordTime);
        helper.setText(R.id.tv_name, data.content);
        helper.setText(R.id.tv_jifen, data.integralPrice + "");
        // The quantity is shown with an "x" prefix, so giftCount 3 displays as "x3".
        helper.setText(R.id.tv_num, "x" + data.giftCount);
        ImageView cover = helper.getView(R.id.iv_cover);
        // avatarUrl is passed to Glide unchanged, with no base prefix, so it must already be a
        // loadable address.
        Glide.with(mContext).load(data.avatarUrl).into(cover);
    }
}
