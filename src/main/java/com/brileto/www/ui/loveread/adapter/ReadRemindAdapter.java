/*
 * Shows a list of styled strings in the book-type row layout. Tapping a row publishes that row's
 * text on the shared RxBus under the "setsharetitle" tag, so the adapter itself keeps no selection
 * state.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.baserx.RxBus;

import java.util.List;

    public class ReadRemindAdapter extends MultiItemRecycleViewAdapter<SpannableString> {


        public ReadRemindAdapter(Context context, final List<SpannableString> data) {

        super(context, data, new MultiItemTypeSupport<SpannableString> (){
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_booktype;
            }

            @Override
            public int getItemViewType(int position, SpannableString o) {
                return 0;
            }
        });
    }



    @Override
    public void convert(final ViewHolderHelper helper, final SpannableString string) {
        // Passing the SpannableString keeps its spans, so highlighted parts of the string keep
        // their styling in the row.
        helper.setHighlightText(R.id.tv_typename,string);

        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toString() drops the spans, so subscribers receive only the plain characters of
                // the row.
                RxBus.getInstance().post("setsharetitle",string.toString());
            }
        });
    }



}
