/*
 * Factory that returns a view holder of the bound holder type.
 */
package com.brileto.www.ui.newversion.widget.circleviewpager.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
