// Stand-in for IRecyclerView's universal adapter (com.aspsine.irecyclerview.universaladapter): row layouts by item type.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
