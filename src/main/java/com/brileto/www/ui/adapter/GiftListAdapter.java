/*
 * Shows gifts with image, name, point price and number sold. Tapping a row posts that gift on
 * RxBus under the "UserVerify" tag and leaves the follow-up to whatever subscribes to that tag. A
 * single view type and layout are used.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.GiftBean;

import java.util.List;

public class GiftListAdapter extends MultiItemRecycleViewAdapter<GiftBean.Gift> {
    public GiftListAdapter(Context context, List<GiftBean.Gift> datas) {
        super(context, datas, new MultiItemTypeSupport<GiftBean.Gift>() {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_gift;
            }

            @Override
            public int getItemViewType(int position, GiftBean.Gift s) {
                return 0;
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final GiftBean.Gift data) {
        // avatarUrl is appended to a fixed base URL, so it must be a relative path.
        helper.setImageUrl(R.id.iv_img, "https://static.example/" + data.avatarUrl);
        helper.setText(R.id.tv_giftName, data.giftName);
        helper.setText(R.id.tv_price, data.integralPrice + "");
        // The count comes first and fixed text follows, so soldCount 12 displays as "12已兑换".
        helper.setText(R.id.tv_num, data.soldCount + "已兑换");
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole gift bean is the event payload, so subscribers receive the tapped
                // row's data directly.
                RxBus.getInstance().post("UserVerify", data);
            }
        });
    }
}
