/*
 * Binds Dynamic.TeacherTask items into a RecyclerView, giving the first row, the last row and the
 * rows between different layouts. getItemViewType picks a type constant from the position, and
 * onCreateViewHolder inflates the matching layout into a holder class. onBindViewHolder fills
 * every holder the same way through the base class fields: it sets the text from content and loads
 * imageUrl with Glide.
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

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {
    private Context context;
    private List<Dynamic.TeacherTask> datas;

    public DynamicAdapter(Context context, List<Dynamic.TeacherTask> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type constant maps to its own layout and holder class. All three holders are
        // DynamicViewHolder, so the adapter's single generic type covers them.
        if (viewType == Type_One){
            return new DynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false));
        }
        if (viewType == Type_Two){
            return new DynamicViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic1, parent, false));
        }
        if (viewType == Type_Three){
            return new DynamicViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic2, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Integer division makes (position + 1) / size equal 1 only at the last index, since
        // positions stay below size. With 4 items, position 0 gives Type_One. Positions 1 and 2
        // give 2/4 = 0 and 3/4 = 0, both Type_Two, and position 3 gives 4/4 = 1, Type_Three. A
        // single item is caught by the position 0 test first.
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

    public class DynamicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    /**
     * Its own iv_cover and tv_introduce shadow the base fields. onBindViewHolder reads the base
     * ones, which super(itemView) already filled from the same ids.
     */
    private class DynamicViewHolder1 extends DynamicViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public DynamicViewHolder1(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    private class DynamicViewHolder2 extends DynamicViewHolder {
        private ImageView iv_cover;
        private TextView tv_introduce;

        public DynamicViewHolder2(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
        }
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        holder.tv_introduce.setText(datas.get(position).content);
        Glide.with(context).load(datas.get(position).imageUrl).into(holder.iv_cover);
    }

    @Override
    public int getItemCount() {

        return datas != null ? datas.size() : 0;
    }
}
