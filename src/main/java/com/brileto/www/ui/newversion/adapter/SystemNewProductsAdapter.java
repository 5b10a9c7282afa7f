/*
 * Renders a list of Dynamic.SystemNewProducts entries, each row showing an image loaded with Glide
 * and its text content. getItemViewType chooses one of three layouts by position: the first row,
 * the last row, or any row between. onCreateViewHolder inflates the matching layout into its own
 * holder class, and onBindViewHolder dispatches on the holder's class to fill the same two views.
 * The list passed to the constructor is used directly, so its current size sets the item count.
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

public class SystemNewProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * View-type codes that getItemViewType returns and onCreateViewHolder matches.
    */
   private  static  final int Type_Two = 2;
   private  static  final int Type_Three = 3;
   public  static  final int Type_One = 1;



    private Context context;
    private List<Dynamic.SystemNewProducts> datas;
    public SystemNewProductsAdapter(Context context, List<Dynamic.SystemNewProducts> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout file. All three holders look up the same view ids, so
        // each layout must contain iv_cover and tv_introduce.
        if (viewType == Type_One){//1
            return new ViewHolder (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_systemnewproduce, parent, false));
        }else if (viewType == Type_Two){//2
            return new ViewHolder1( LayoutInflater.from(parent.getContext()).inflate(R.layout.item_systemnewproduce1, parent, false));
        }else if (viewType == Type_Three){//3
            return new ViewHolder2 (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_systemnewproduce2, parent, false ));

        }
        // getItemViewType only returns 1, 2 or 3, so this adapter's own types never reach this
        // line.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, not by view type. Every branch sets the content text and
        // loads imageUrl into the cover through Glide, tied to the adapter's context.
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(viewHolder.iv_cover);
        }else if (holder instanceof ViewHolder1){
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(viewHolder1.iv_cover);
        }else if (holder instanceof ViewHolder2){
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.tv_introduce.setText(datas.get(position).content);
            Glide.with(context).load(datas.get(position).imageUrl).into(viewHolder2.iv_cover);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a one-item list shows only the first-row layout.
        // Otherwise, since position+1 never exceeds size, the integer division gives 1 only at the
        // last position. With 5 items, position 4 gives 5/5 = 1 (Type_Three) and position 3 gives
        // 4/5 = 0 (Type_Two).
        if (position == 0){
            return Type_One;
        }else if ((position+1)/datas.size() == 1){
            return Type_Three;
        }else {
            return Type_Two;
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, so the owner must notify the
        // adapter after changing that list.
        return datas.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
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
}
