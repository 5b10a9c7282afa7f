/*
 * Sets up a two-type RecyclerView adapter for the share list: position 0 uses a header layout with
 * the ability score fields and every other position uses the share-item layout. onCreateViewHolder
 * picks the holder class from the view type. onBindViewHolder then routes by holder class to
 * setAbility or setItemValues. The data list is kept but is not read by any of the shown methods.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.bean.ShareListBean;

import java.util.List;

/**
 * 我的分享列表适配器(多视图)
 */
public class MyShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;
    private Context context;
    private List<ShareListBean.Share> data;
    private LayoutInflater mLayoutInflater;

    public MyShareListAdapter(Context context, List<ShareListBean.Share> data) {
        this.context = context;
        this.data = data;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the RecyclerView's layout params apply
        // while the RecyclerView itself attaches the view.
        return viewType == TYPE_HEAD ? new MyViewHolder1(mLayoutInflater.inflate(R.layout.item_ability, parent, false)) : new MyViewHolder2(mLayoutInflater.inflate(R.layout.item_share_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, which is equivalent because each
        // type creates exactly one holder class.
        if (holder instanceof MyViewHolder1) {
            setAbility((MyViewHolder1) holder, position);
        } else {
            setItemValues((MyViewHolder2) holder, position);
        }
    }

    private void setItemValues(MyViewHolder2 holder, int position) {

    }

    private void setAbility(MyViewHolder1 holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; the share entries follow from position 1 on.
        return position == 0 ? TYPE_HEAD : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds the header's three score values and their three labels, looked up once when the holder
     * is built.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView tv_get_score;
        TextView tv_gaikuo_score;
        TextView tv_tuili_score;
        TextView tv_get;
        TextView tv_gaikuo;
        TextView tv_tuili;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv_get_score = (TextView) itemView.findViewById(R.id.tv_get_score);
            tv_gaikuo_score = (TextView) itemView.findViewById(R.id.tv_gaikuo_score);
            tv_tuili_score = (TextView) itemView.findViewById(R.id.tv_tuili_score);
            tv_get = (TextView) itemView.findViewById(R.id.tv_get);
            tv_gaikuo = (TextView) itemView.findViewById(R.id.tv_gaikuo);
            tv_tuili = (TextView) itemView.findViewById(R.id.tv_tuili);
        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder {

        public MyViewHolder2(View itemView) {
            super(itemView);
        }

    }
}
