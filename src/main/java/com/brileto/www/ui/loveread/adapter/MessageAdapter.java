/*
 * Binds message rows showing the title, the formatted date and the content. Read status picks the
 * text colours. Tapping a row opens MessageDetailActivity with that message's messageUrl as the
 * "messageurl" extra.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.MessageBean;
import com.brileto.www.ui.loveread.activity.MessageDetailActivity;

import java.util.List;

public class MessageAdapter extends MultiItemRecycleViewAdapter<MessageBean.Message> {

    public MessageAdapter(final Context context, final List<MessageBean.Message> datas) {
        super(context, datas, new MultiItemTypeSupport<MessageBean.Message>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_message;
            }

            @Override
            public int getItemViewType(int position, MessageBean.Message message) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final MessageBean.Message message) {
        helper.setText(R.id.tv_title, message.messageTitle);
        // Status 1 uses the hint colour and status 2 uses the normal colour. For any other value
        // the colours are left as they were, so a recycled row keeps the previous item's colours.
        if (message.readStatus == 1) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.login_hint));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.login_hint));
        } else if (message.readStatus == 2) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_normal));
        }
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        // messageDate must be a numeric string parsed as a long timestamp; anything else makes
        // Long.parseLong throw NumberFormatException.
        helper.setText(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormat, Long.parseLong(message.messageDate)));
        helper.setText(R.id.tv_content, message.messageContent);
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                //传递点击那条消息的网络连接
                intent.putExtra("messageurl", message.messageUrl);
                // Needed because mContext may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
