/*
 * Holders build a page view, then bind data of type T with its position and item count.
 */
package com.brileto.www.ui.newversion.widget.circleviewpager.holder;

import android.content.Context;
import android.view.View;

public interface ViewHolder<T> {
    View createView(Context context,int position);
    void onBind(Context context,T data, int position, int size);
}
