/*
 * Shows a list of BookOrder.BookList entries in a RecyclerView, one item_bookorder row per entry,
 * filled with its cover, name, count and price. The list passed to the constructor is kept by
 * reference, and setData and removeItem change it in place before redrawing every row.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.settlement;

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

public class MyOrderSettlementAdapter extends RecyclerView.Adapter<MyOrderSettlementAdapter.MyViewHolder> {
    /**
     * Shared with the caller and changed in place, so it must be non-null and support clear,
     * addAll and remove.
     */
    List<BookOrder.BookList> datas;
    private Context context;

    public MyOrderSettlementAdapter(Context context, List<BookOrder.BookList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化viewholder
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bookorder, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Loads the cover URL into the image and uses book_pic as the placeholder drawable.
        ImageLoaderUtil.loadImg(holder.iv_cover, datas.get(position).coverUrl, R.drawable.book_pic);
        holder.tv_bookName.setText(datas.get(position).bookName);
        // For example, a bookCount of 3 shows as "X3", and a price of 25.5 shows as "25.5元" on the
        // next line.
        holder.tv_num.setText("X" + String.valueOf(datas.get(position).bookCount));
        holder.tv_price.setText(datas.get(position).price + "元");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    //自定义方法，这个类主要用于给Activity提供数据的添加或者删除方法
    public void setData(List<BookOrder.BookList> list) {
        // Replaces the contents while keeping the same list object, so the caller's reference sees
        // the new entries.
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }


    public void removeItem(int position) {
        //删除数据
        datas.remove(position);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout item_layout;
        private ImageView iv_cover;
        private TextView tv_bookName;
        private TextView tv_num;
        private TextView tv_price;

        public MyViewHolder(View view) {
            super(view);
            // Views are looked up once per holder, and onBindViewHolder reuses them for every
            // position bound to it.
            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            tv_bookName = (TextView) view.findViewById(R.id.tv_bookName);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            item_layout = (LinearLayout) view.findViewById(R.id.item_layout);
        }


    }


}
