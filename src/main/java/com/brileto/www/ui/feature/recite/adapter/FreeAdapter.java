/*
 * Recycler adapter for the free audio list (fragment type 0). It renders the same row layout and
 * fields as the course adapter and opens the album detail screen on tap. A second constructor lets
 * callers supply their own item-type support instead of the fixed single layout.
 */
package com.brileto.www.ui.feature.recite.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.www.R;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.ui.feature.recite.chineseclass.detail.AlbumActivity;

import java.util.List;

public class FreeAdapter extends MultiItemRecycleViewAdapter<ChineseClass.ChineseClassData> {
    public FreeAdapter(Context context, List<ChineseClass.ChineseClassData> data) {
        // With this constructor every item uses view type 0 and the item_free layout.
        super(context, data, new MultiItemTypeSupport<ChineseClass.ChineseClassData>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_free;
            }

            @Override
            public int getItemViewType(int i, ChineseClass.ChineseClassData chineseClassData) {
                return 0;
            }
        });
    }

    /**
     * Lets a caller supply multiple row types; setData still fills the same view ids, so any
     * supplied layout must contain them.
     */
    public FreeAdapter(Context context, List<ChineseClass.ChineseClassData> data, MultiItemTypeSupport<ChineseClass.ChineseClassData> multiItemTypeSupport) {
        super(context, data, multiItemTypeSupport);
    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final ChineseClass.ChineseClassData chineseClassData) {
        // The position is looked up from the holder and passed on, but setData does not use it in
        // binding.
        int firstPosition = getPosition(viewHolderHelper);
        setData(viewHolderHelper, chineseClassData, firstPosition);
    }


    /**
     * Sets title, cover, introduction, chapter count and view count, then the tap target ll. Each
     * call replaces the previous listener on a recycled row.
     */
    private void setData(ViewHolderHelper viewHolderHelper, final ChineseClass.ChineseClassData chineseClassData, int position) {
        viewHolderHelper.setText(R.id.tv_title, chineseClassData.getTitle());
        ImageView img = viewHolderHelper.getView(R.id.iv_icon);
        Glide.with(mContext).load(chineseClassData.getCoverUrl()).into(img);
        viewHolderHelper.setText(R.id.tv_content, chineseClassData.getIntroduce());
        viewHolderHelper.setText(R.id.tv_num1, chineseClassData.getChapterCount());
        viewHolderHelper.setText(R.id.tv_num2, chineseClassData.getViewCount());
        // Tapping opens AlbumActivity for this item, captured through the final parameter.
        viewHolderHelper.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开专辑详情
                AlbumActivity.launch(mContext, chineseClassData);
            }
        });

    }
}
