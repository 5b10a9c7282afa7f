/*
 * Lists messages with title, date and content, coloring title and date by read status and drawing
 * every title bold. Tapping a row opens MessageDetailActivity with the message's URL under the
 * "messageurl" extra. A single view type and layout are used.
 */
package com.brileto.www.ui.adapter;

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
import com.brileto.www.ui.feature.loveread.activity.MessageDetailActivity;

import java.util.List;

public class MessageAdapter extends MultiItemRecycleViewAdapter<MessageBean.Message> {
    public MessageAdapter(Context context, List<MessageBean.Message> datas) {
        super(context, datas, new MultiItemTypeSupport<MessageBean.Message>() {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_message;
            }

            @Override
            public int getItemViewType(int position, MessageBean.Message s) {
                return 0;
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final MessageBean.Message message) {
        helper.setText(R.id.tv_title, message.messageTitle);
        // readStatus 1 uses the login_hint color and 2 uses text_normal. Any other value sets no
        // color, so a recycled holder keeps the previous row's colors.
        if (message.readStatus == 1) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.login_hint));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.login_hint));
        } else if (message.readStatus == 2) {
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_normal));
        }
        // Applied on every bind whatever the read status, so all titles are bold.
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        // messageDate must be a decimal number string, because Long.parseLong throws
        // NumberFormatException on anything else, including null. TimeUtil formats the parsed
        // value.
        helper.setText(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormat, Long.parseLong(message.messageDate)));
        helper.setText(R.id.tv_content, message.messageContent);
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                intent.putExtra("messageurl", message.messageUrl);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
