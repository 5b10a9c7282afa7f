/*
 * Recycler adapter for the paid course list (fragment type 1). It shows each album with its cover,
 * title, introduction and two counts. Each row opens the album's detail screen when tapped.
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

public class ChineseClasseAdapter extends MultiItemRecycleViewAdapter<ChineseClass.ChineseClassData> {


    public ChineseClasseAdapter(Context context, List<ChineseClass.ChineseClassData> data) {
        // The type support always reports view type 0 with the item_free layout, so every row
        // shares one layout even though the base class supports several.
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
     * Called once per bound row. It fills the row from the item at that position and replaces the
     * row's click listener, so a recycled row opens the album it currently shows.
     */
    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final ChineseClass.ChineseClassData chineseClassData) {

        viewHolderHelper.setText(R.id.tv_title, chineseClassData.getTitle());
        ImageView img = viewHolderHelper.getView(R.id.iv_icon);
        // Glide loads the cover asynchronously into the reused ImageView and replaces any image
        // still pending for the row's previous item.
        Glide.with(mContext).load(chineseClassData.getCoverUrl()).into(img);
        viewHolderHelper.setText(R.id.tv_content, chineseClassData.getIntroduce());
        // The chapter count and view count are passed straight to setText. They go to tv_num1 and
        // tv_num2 in that order.
        viewHolderHelper.setText(R.id.tv_num1, chineseClassData.getChapterCount());
        viewHolderHelper.setText(R.id.tv_num2, chineseClassData.getViewCount());
        // The listener captures this call's item through the final parameter, which is why
        // chineseClassData is declared final.
        viewHolderHelper.setOnClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开专辑详情
                AlbumActivity.launch(mContext, chineseClassData);
            }
        });
    }
}
