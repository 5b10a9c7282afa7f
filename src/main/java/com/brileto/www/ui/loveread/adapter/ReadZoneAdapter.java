/*
 * Binds each shared reading entry to a row showing its title and creation date. Tapping the row
 * opens the share detail screen with the entry's share id.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.ReadZoneBean;
import com.brileto.www.ui.loveread.activity.ShareDetialActivity;

import java.util.List;

public class ReadZoneAdapter extends MultiItemRecycleViewAdapter<ReadZoneBean.ReadZone> {


    public ReadZoneAdapter(Context context, List<ReadZoneBean.ReadZone> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadZoneBean.ReadZone>() {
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
    public void convert(final ViewHolderHelper helper, final ReadZoneBean.ReadZone readZone) {
        helper.setText(R.id.tv_title, readZone.shareTitle);
        // createDate holds epoch milliseconds as a string. Long.parseLong throws
        // NumberFormatException on null or non-numeric text, which would abort binding this row.
        helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(readZone.createDate)));
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareDetialActivity.class);
                intent.putExtra("SHAREID", readZone.shareId);
                // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, so the start
                // works from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
