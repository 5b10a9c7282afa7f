// Stand-in for IRecyclerView's universal adapter (com.aspsine.irecyclerview.universaladapter): list adapter over one row layout.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.bean.PageBean;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    private final int mLayoutId;
    final List<T> mDatas;
    final LayoutInflater mInflater;
    private final PageBean mPageBean = new PageBean();

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolderHelper(mContext, view, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position));
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    /** The holder's position in the adapter the list shows (in an IRecyclerView the items start at 2). */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public int getSize() {
        return mDatas.size();
    }

    public PageBean getPageBean() {
        return mPageBean;
    }

    public void addAll(List<T> elements) {
        if (elements != mDatas) {
            mDatas.addAll(elements);
        }
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elements) {
        if (elements != mDatas) {
            mDatas.clear();
            mDatas.addAll(elements);
        }
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        mDatas.remove(index);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
