/*
 * Row callbacks: a delete passes only the position, while a plain click passes the view and its
 * index.
 */
package com.brileto.www.ui.feature.paybook.deleteorder;

import android.view.View;

/**
 * <br/><strong>Description：</strong> 自定义点击接口
 */

public interface OnItemClickListener {

    void onDeleteClick(int position);

    void onItemClick(View view, int i);
}
