/*
 * Shows a list of months as tappable text rows and paints one of them as selected.
 * onBindViewHolder writes each month name and colors the row by comparing its position with the
 * selection index. A tap only reports the position, the view and the month code to the registered
 * listener, so the caller must call setPosition to move the highlight. setPosition and setData
 * both redraw every row.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.bean.EagleMonth;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    List<EagleMonth.Data> data = new ArrayList<>();
    Context context;
    /**
     * Index of the highlighted row. It starts at 0, so the first month looks selected until
     * setPosition is called.
     */
    int selection = 0;


    public MonthAdapter(Context context,List<EagleMonth.Data> data) {
        this.context  = context;
        this.data = data;
    }


    @Override
    public int getItemCount() {
        // A null list, which the constructor or setData can store, counts as zero rows instead of
        // throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month, parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_month.setText(data.get(position).getMonthName());
        // The listener is set again on every bind because holders are recycled. The captured
        // position belongs to this bind, and a full redraw rebinds it.
        holder.tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, view,data.get(position).getMonth());
                }
            }
        });

        // Both branches set the text and background colors, so a recycled row never keeps the
        // selected look of its previous position.
        if (selection == position) {
            holder.tv_month.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.tv_month.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_month.setTextColor(context.getResources().getColor(R.color.text_normal));
            holder.tv_month.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_month;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);

        }
    }

    /**
     * A null list is accepted and shows as an empty list through getItemCount.
     */
    public void setData(List<EagleMonth.Data> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public void setPosition(int position) {
        this.selection = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, View view,String month);
    }

}
