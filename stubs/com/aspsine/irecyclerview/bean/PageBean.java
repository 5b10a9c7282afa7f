// Stand-in for IRecyclerView (com.aspsine.irecyclerview): whether the next data replaces the list (refresh) or is appended.
package com.aspsine.irecyclerview.bean;

public class PageBean {
    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
