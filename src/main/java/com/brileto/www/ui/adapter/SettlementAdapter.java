/*
 * Shows ordered books, each row with cover, name, quantity and price, from a list the adapter
 * holds by reference rather than copying. setData and removeItem change that same list in place
 * and then call notifyDataSetChanged, so the adapter and the caller's list stay in step. Any other
 * change made directly to the list needs its own notify call.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.utils.imageloader.ImageLoaderUtil;

import java.util.List;

public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.ViewHolder> {
    private Context context;
    List<BookOrder.BookList> datas;


    public SettlementAdapter(Context context, List<BookOrder.BookList> datas) {
        this.context = context;
        this.datas = datas;

    }

    @Override
    public SettlementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettlementAdapter.ViewHolder holder = new SettlementAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookorder, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final SettlementAdapter.ViewHolder holder, final int position) {
        ImageLoaderUtil.loadImg(holder.iv_cover, datas.get(position).coverUrl, R.drawable.book_pic);
        holder.tv_bookName.setText(datas.get(position).bookName);
        // Quantity gets an "x" prefix, so bookCount 3 shows "x3"; the price is followed by the
        // currency character.
        holder.tv_num.setText("x" + String.valueOf(datas.get(position).bookCount));
        holder.tv_price.setText(datas.get(position).price + "元");

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;//封面图
        private TextView tv_bookName;//书名
        private TextView tv_num;//数量
        private TextView tv_price;//原价
        public LinearLayout item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_bookName = (TextView) itemView.findViewById(R.id.tv_bookName);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            item_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);

        }
    }

    /**
     * Empties and refills the held list instead of swapping the reference, then rebinds every row;
     * an empty argument leaves no rows.
     */
    public void setData(List<BookOrder.BookList> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * The position must lie in 0 to size-1 or List.remove throws IndexOutOfBoundsException;
     * afterwards all rows are rebound, not only the one removed.
     */
    public void removeItem(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }


}
