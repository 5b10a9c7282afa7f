/*
 * Lists shared reading entries with a title and a formatted creation date in one layout and view
 * type. Tapping a row opens ShareDetialActivity for that entry's shareId.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.ui.feature.loveread.activity.ShareDetialActivity;

import java.util.List;

public class ReadZoneAdapter extends MultiItemRecycleViewAdapter<ReadZoneBean.ReadZone> {
    public ReadZoneAdapter(Context context, List<ReadZoneBean.ReadZone> data) {
        super(context, data, new MultiItemTypeSupport<ReadZoneBean.ReadZone>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readzone;
            }

            @Override
            public int getItemViewType(int position, ReadZoneBean.ReadZone readZone) {
                return 0;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper holder, final ReadZoneBean.ReadZone readZone) {
        // Both fields must be present before either is shown. Otherwise both texts are cleared, so
        // a reused row does not keep another entry's title and time.
        if (readZone.createDate != null && readZone.shareTitle != null) {
            holder.setText(R.id.tv_title, readZone.shareTitle);
            // createDate holds a number as a string; Long.parseLong throws NumberFormatException
            // if it is not a plain integer.
            holder.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(readZone.createDate)));
        } else {
            holder.setText(R.id.tv_title, null);
            holder.setText(R.id.tv_time, null);
        }

        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareDetialActivity.class);
                // The entry id travels under the "SHAREID" extra key, which the receiving activity
                // must read.
                intent.putExtra("SHAREID", readZone.shareId);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK. With the flag the call works whatever kind of context
                // the adapter was given.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
