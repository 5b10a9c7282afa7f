/*
 * Shows Dynamic.ExchangeRecord items in a RecyclerView, with one layout for the first row, one for
 * the last and one for the rows between. getItemViewType chooses a type from the position, and
 * onCreateViewHolder inflates the matching layout into one of three sibling holder classes.
 * onBindViewHolder tells the holders apart with instanceof, then sets the content text and loads
 * imageUrl through Glide. The adapter keeps the caller's list by reference, and datas must be
 * non-null because getItemCount and getItemViewType call size() on it.
 */
package com.brileto.www.ui.newversion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brileto.www.R;
import com.brileto.www.bean.Dynamic;

import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Dynamic.ExchangeRecord> datas;

    public ExchangeRecordAdapter(Context context, List<Dynamic.ExchangeRecord> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three holder classes each extend RecyclerView.ViewHolder separately, which is why
        // the adapter is typed on that base class.
        if (viewType == Type_One) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchangerecord, parent, false));
        }
        if (viewType == Type_Two) {
            return new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchangerecord1, parent, false));
        }
        if (viewType == Type_Three) {
            return new ViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchangerecord2, parent, false));
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holders share no parent other than RecyclerView.ViewHolder, so each branch casts to
        // reach its private fields; a holder of any other class binds nothing.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(((ViewHolder) holder).iv_cover);
        } else if (holder instanceof ViewHolder1) {
            ((ViewHolder1) holder).tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(((ViewHolder1) holder).iv_cover);
        } else if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(((ViewHolder2) holder).iv_cover);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Integer division gives (position + 1) / size = 1 only at the last index. With 3 records,
        // position 1 gives 2/3 = 0 and Type_Two, while position 2 gives 3/3 = 1 and Type_Three. A
        // one-item list returns Type_One.
        if (position == 0) {
            return Type_One;
        } else if ((position + 1) / datas.size() == 1) {
            return Type_Three;
        } else {
            return Type_Two;
        }
    }

    public static final int Type_One = 1;
    private static final int Type_Two = 2;
    private static final int Type_Three = 3;

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder1(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    private class ViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public ViewHolder2(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
