/*
 * Renders each ticket record as one row showing the activity name, the award name and the creation
 * date. The base multi-item adapter is given a single item type, so every row uses
 * item_ticketrecord. convert runs for each bound row and delegates the work to setItemValues.
 */
package com.brileto.www.ui.feature.mine.ticketrecord;

import android.content.Context;
import android.util.Log;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.TicketRecord;

import java.util.List;

public class TicketRecordAdapter extends MultiItemRecycleViewAdapter<TicketRecord.TicketRecordData> {
    private static final String TAG = "AddressListAdapter";

    public TicketRecordAdapter(Context context, List<TicketRecord.TicketRecordData> datas) {
        super(context, datas, new MultiItemTypeSupport<TicketRecord.TicketRecordData>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_ticketrecord;
            }

            @Override
            public int getItemViewType(int position, TicketRecord.TicketRecordData ticketRecordData) {
                // Every item maps to type 0, which matches the single layout above.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, TicketRecord.TicketRecordData ticketRecordData) {
        int position = getPosition(helper);
        setItemValues(helper, ticketRecordData, position);
    }

    private void setItemValues(ViewHolderHelper helper, TicketRecord.TicketRecordData ticketRecordData, int position) {
        Log.e(TAG, "ticketRecordData = " + ticketRecordData);
        helper.setText(R.id.tv_activityName, ticketRecordData.activityName);
        helper.setText(R.id.tv_awardName, ticketRecordData.awardName);
        // createDate must be a numeric string that fits in a long. A null or non-numeric value
        // makes Long.parseLong throw NumberFormatException while the row is being bound.
        helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(ticketRecordData.createDate)));
    }
}
