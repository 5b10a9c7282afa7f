/*
 * Renders each history entry into a single row layout, showing its title and formatted creation
 * date. Tapping a row opens HistoryListActivity with that entry's fields. getItemViewType always
 * returns 0 and getLayoutId ignores the type, so every row uses the same layout. The base adapter
 * calls convert for each row, and convert delegates the binding to setItemValues.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.ArticleThroughHistory;
import com.brileto.www.ui.feature.mine.articlethroughhistory.historylist.HistoryListActivity;

import java.util.List;

public class ArticleThroughHistoryAdapter extends MultiItemRecycleViewAdapter<ArticleThroughHistory.ArticleThroughHistoryData> {


    private static final String TAG = "ArticleThroughHistoryAdapter";
    public static final int HEAD = 0x00000001;

    public ArticleThroughHistoryAdapter(Context mContext, List<ArticleThroughHistory.ArticleThroughHistoryData> mDatas) {
        super(mContext, mDatas, new MultiItemTypeSupport<ArticleThroughHistory.ArticleThroughHistoryData>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_articlethroughhistory;
            }

            @Override
            public int getItemViewType(int position, ArticleThroughHistory.ArticleThroughHistoryData articleThroughHistoryData) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ArticleThroughHistory.ArticleThroughHistoryData articleThroughHistoryData) {
        setItemValues(helper,articleThroughHistoryData,getPosition(helper));

    }

    private void setItemValues(ViewHolderHelper helper, final ArticleThroughHistory.ArticleThroughHistoryData articleThroughHistoryData, int position) {
        Log.e(TAG, "articleThroughHistoryData = " + articleThroughHistoryData);
        helper.setText(R.id.tv_title, articleThroughHistoryData.articleTitle);
        // createTime must hold a decimal long. Long.parseLong throws NumberFormatException on null
        // or on text such as "12a", which would fail that row's binding.
        String time = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(articleThroughHistoryData.createTime));
        helper.setText(R.id.tv_time,time );
        // The listener captures this row's final data object, so each tap sends that entry's
        // values. HistoryListActivity must read them under the same four keys: "testId",
        // "articleLength", "articleTitle" and "articleContent".
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HistoryListActivity.class);
                intent.putExtra("testId", articleThroughHistoryData.testId);
                intent.putExtra("articleLength", articleThroughHistoryData.articleLength);
                intent.putExtra("articleTitle", articleThroughHistoryData.articleTitle);
                intent.putExtra("articleContent", articleThroughHistoryData.articleContent);
                mContext.startActivity(intent);
            }
        });
    }
}
