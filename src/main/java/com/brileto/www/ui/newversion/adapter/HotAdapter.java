/*
 * Lists ChineseClass.ChineseClassData entries as tappable cover-and-title cards, each cover sized
 * to a third of the screen width. The adapter keeps the list passed to its constructor, and
 * setData refills that same list in place and redraws every row. Taps on a row's ll layout go to
 * an optional OnItemClickListener set through setListener.
 */
package com.brileto.www.ui.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brileto.www.R;
import com.brileto.www.bean.ChineseClass;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> {
    private Context context;
    /**
     * The constructor replaces this initial ArrayList with its argument, so datas is whatever list
     * the caller passed.
     */
    private List<ChineseClass.ChineseClassData> datas = new ArrayList<>();
    DisplayMetrics dm;

    public HotAdapter(Context context, List<ChineseClass.ChineseClassData> datas) {
        this.context = context;
        this.datas = datas;
        dm = context.getResources().getDisplayMetrics();
    }

    public interface OnItemClickListener {
        public void onItemClickListener(RecyclerView.ViewHolder viewHolder, int position);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot, parent, false);
        HotViewHolder r = new HotViewHolder(view);
        return r;
    }

    @Override
    public void onBindViewHolder(final HotAdapter.HotViewHolder holder, final int position) {
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) holder.iv_coverUrl.getLayoutParams();
        // The width is recomputed on every bind from display metrics read once in the constructor;
        // on a 1080-pixel-wide screen the cover is 1080 / 3 = 360 pixels.
        ivParams.width = (int) dm.widthPixels / 3;
        holder.iv_coverUrl.setLayoutParams(ivParams);
        Glide.with(context).load(datas.get(position).getCoverUrl()).into(holder.iv_coverUrl);
        holder.tv_title.setText(datas.get(position).getTitle());
        // The click handler captures the position passed to this bind, and a null listener makes
        // the tap do nothing.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(holder, position);
                }
            }
        });

    }

    public class HotViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll;
        public TextView tv_title;
        public ImageView iv_coverUrl;

        public HotViewHolder(View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            iv_coverUrl = (ImageView) itemView.findViewById(R.id.iv_coverUrl);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setData(List<ChineseClass.ChineseClassData> datas) {
        // Clearing and refilling in place also changes the caller's list object, because the
        // constructor stored it by reference.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
}
