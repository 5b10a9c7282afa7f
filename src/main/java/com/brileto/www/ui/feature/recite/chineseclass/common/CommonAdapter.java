/*
 * A single-type list adapter that shows each Item as a title and an icon in the item_free row
 * layout. Every position reports view type 0, so all rows share that one layout. The row's ll
 * container starts AlbumActivity with no extras, so that screen falls back to its defaults
 * (sinologyId 0, null title, url and introduction). The nested ViewHolder finds the same three
 * views by id.
 */
package com.brileto.www.ui.feature.recite.chineseclass.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.ui.feature.recite.chineseclass.detail.AlbumActivity;
import com.brileto.www.ui.newversion.test.Item;

import java.util.List;

public class CommonAdapter extends MultiItemRecycleViewAdapter<Item> {

    public CommonAdapter(Context context, List<Item> datas) {
        // The type support maps every item to type 0 and type 0 to item_free, so adding a second
        // row style means changing both methods together.
        super(context, datas, new MultiItemTypeSupport<Item>() {
            @Override
            public int getItemViewType(int position, Item item) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_free;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, Item item) {
        // The position comes from the helper; setItemValues takes it, though the binding below
        // depends only on the item.
        setItemValues(helper, item, getPosition(helper));
    }


    private void setItemValues(ViewHolderHelper helper, Item item, int position) {
        helper.setText(R.id.tv_title, item.getmName());
        // getmImg is passed as a drawable resource id, so it must be a valid resource or the image
        // set fails.
        helper.setImageResource(R.id.iv_icon, item.getmImg());
        // A new listener is attached on every bind, replacing the one from the row's previous
        // item.
        helper.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, unlike AlbumActivity.launch(context, itemBean),
                // which fills the keys initView reads.
                Intent detail = new Intent(mContext, AlbumActivity.class);
                mContext.startActivity(detail);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView iv_icon;
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
