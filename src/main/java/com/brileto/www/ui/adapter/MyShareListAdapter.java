/*
 * Adapter with two view types: position 0 is a header row inflated from item_ability, and every
 * other position is a share row inflated from item_share_list. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching holder class, and onBindViewHolder routes by holder
 * class to setAbility or setItemValues. The inflater is created once from the constructor's
 * context and reused for every row.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.bean.ShareListBean;

import java.util.List;

public class MyShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these values and onCreateViewHolder compares against them, so the
     * two must stay distinct.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;

    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<ShareListBean.Share> data;

    public MyShareListAdapter(Context context, List<ShareListBean.Share> data) {
        this.context = context;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_HEAD gets the share-row holder.
        if (viewType == TYPE_HEAD) {
            return new MyViewHolder1(mLayoutInflater.inflate(R.layout.item_ability, parent, false));
        } else {
            return new MyViewHolder2(mLayoutInflater.inflate(R.layout.item_share_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatch uses the holder's class, which follows from the view type chosen for that
        // position, so a header holder is never cast to MyViewHolder2.
        if (holder instanceof MyViewHolder1) {
            setAbility((MyViewHolder1) holder, position);
        } else {
            setItemValues((MyViewHolder2) holder, position);
        }
    }

    private void setAbility(MyViewHolder1 holder, int position) {
    }

    private void setItemValues(MyViewHolder2 holder, int position) {
    }


    @Override
    public int getItemCount() {

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_NORMAL;
        }

    }

    /**
     * Holds the header's three score text views and their three label views, looked up once when
     * the row is inflated.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView tv_get_score, tv_gaikuo_score, tv_tuili_score, tv_get, tv_gaikuo, tv_tuili;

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
