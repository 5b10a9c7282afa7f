/*
 * Binds exchange records to rows of a recycler list. The constructor gives the base adapter a
 * type-support object that maps every row to one layout, and convert copies each record's time,
 * content, price and count into that layout's text views.
 */
package com.brileto.www.ui.aidou.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.ExchangeBean;

import java.util.List;

/**
 * 兑换记录
 */
public class ExchangeListAdapter extends MultiItemRecycleViewAdapter<ExchangeBean.Exchange> {
    public ExchangeListAdapter(Context context, List<ExchangeBean.Exchange> datas) {
        super(context, datas, new MultiItemTypeSupport<ExchangeBean.Exchange>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_exchange;
            }

            @Override
            public int getItemViewType(int position, ExchangeBean.Exchange exchange) {
                // Every position reports type 0, so getLayoutId always yields item_exchange.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ExchangeBean.Exchange data) {
        helper.setText(R.id.tv_date,data.recordTime);
        helper.setText(R.id.tv_name,data.content);
        helper.setText(R.id.tv_jifen,data.integralPrice+"");
        // The count is prefixed with "x", so a giftCount of 3 shows as "x3".
        helper.setText(R.id.tv_num,"x"+data.giftCount);
    }
}
