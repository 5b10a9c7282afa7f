/*
 * Shows styled strings as single-type rows. Tapping a row posts its plain text to RxBus under
 * "setsharetitle", so a subscriber can take it as the share title.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;

import java.util.List;

public class ReadRemindAdapter extends MultiItemRecycleViewAdapter<SpannableString> {
    public ReadRemindAdapter(Context context, List<SpannableString> data) {
        super(context, data, new MultiItemTypeSupport<SpannableString>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_booktype;
            }

            @Override
            public int getItemViewType(int position, SpannableString s) {
                return 0;
            }

        });
    }

    @Override
    public void convert(ViewHolderHelper holder, final SpannableString s) {
        // The whole SpannableString goes to the helper for display, while the click handler below
        // sends only its characters.
        holder.setHighlightText(R.id.tv_typename, s);
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toString drops the spans, so subscribers receive just the characters.
                RxBus.getInstance().post("setsharetitle", s.toString());
            }
        });
    }
}
