/*
 * Shows gifts in a recycler list and opens a detail screen when a row is tapped. Every position
 * uses the single item_gift layout. convert fills the image, name, price and sold count from the
 * gift, then attaches a click listener to the row root that starts GiftDetialActivity with the
 * gift's id.
 */
package com.brileto.www.ui.aidou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.ui.aidou.activity.GiftDetialActivity;

import java.util.List;

/**
 * 礼品
 */
public class GiftListAdapter extends MultiItemRecycleViewAdapter<GiftBean.Gift> {
    public GiftListAdapter(Context context, List<GiftBean.Gift> datas) {
        super(context, datas, new MultiItemTypeSupport<GiftBean.Gift>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_gift;
            }

            @Override
            public int getItemViewType(int position, GiftBean.Gift gift) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final GiftBean.Gift data) {
        // The image address is built by putting a fixed base address in front of the gift's
        // avatarUrl, so avatarUrl is used as a path under that base.
        helper.setImageUrl(R.id.iv_img, "https://gift-static.example/" + data.avatarUrl);
        helper.setText(R.id.tv_giftName,data.giftName);
        helper.setText(R.id.tv_price,data.integralPrice+"");
        // The sold count is followed by the 已兑换 suffix, so a soldCount of 12 displays as "12已兑换".
        helper.setText(R.id.tv_num,data.soldCount+"已兑换");
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GiftDetialActivity.class);
                intent.putExtra("giftId",data.giftId);
                // mContext is not guaranteed to be an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
