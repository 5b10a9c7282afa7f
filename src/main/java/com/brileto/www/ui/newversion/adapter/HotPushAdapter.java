/*
 * Displays a list of image address strings in a RecyclerView, one item_hotpush row each, loading
 * each string into the row's cover image with Glide. The item count equals the list size, or 0 for
 * a null list. Binding returns early on a null or empty list and leaves the row unchanged.
 */
package com.brileto.www.ui.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brileto.www.R;

import java.util.List;

public class HotPushAdapter extends RecyclerView.Adapter<HotPushAdapter.HotPushViewHolder> {
    private Context context;
    private List<String> datas;

    public HotPushAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public HotPushViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotPushViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotpush, parent, false));
    }

    @Override
    public void onBindViewHolder(HotPushViewHolder holder, int position) {
        // Guards the modulo below, which would divide by zero on an empty list.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // getItemCount equals the list size, so position stays below size and pos equals position;
        // for 5 strings, position 3 gives 3 % 5 = 3.
        final int pos = position % datas.size();
        String content = datas.get(pos);

        ImageView img = holder.iv_cover;
        Glide.with(context).load(content).into(img);
        holder.iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
       holder.ll.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

           }
       });
    }


    public class HotPushViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private ImageView iv_cover;
        private TextView tv_introduce;
        private ImageView iv_daodu;
        private ImageView iv_buy;
        private ImageView iv_publishtask;
        private TextView tv_read;

        /**
         * Looks up all row views once per holder so binds skip findViewById; onBindViewHolder uses
         * only iv_cover and ll.
         */
        public HotPushViewHolder(View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
            iv_daodu = (ImageView) itemView.findViewById(R.id.iv_daodu);
            iv_buy = (ImageView) itemView.findViewById(R.id.iv_buy);
            iv_publishtask = (ImageView) itemView.findViewById(R.id.iv_publishtask);
            tv_read = (TextView) itemView.findViewById(R.id.tv_read);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }
}
