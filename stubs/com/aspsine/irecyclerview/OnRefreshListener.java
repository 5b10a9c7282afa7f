// Stand-in for IRecyclerView (com.aspsine.irecyclerview): called when the list is pulled down to refresh.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
