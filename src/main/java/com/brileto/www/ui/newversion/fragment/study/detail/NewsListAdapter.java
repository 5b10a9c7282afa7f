/*
 * Adapter for the news list that uses one row layout for every item. Each row shows the item's
 * image URL, title and summary. Tapping the row's root opens NewsDetailActivity with the item's
 * info URL and news id. Rows are bound through the MultiItemRecycleViewAdapter convert callback,
 * which passes the helper, the item and the item's position to setItemValues.
 */
package com.brileto.www.ui.newversion.fragment.study.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.NewsBean;
import com.brileto.www.ui.newversion.activity.NewsDetailActivity;

import java.util.List;

public class NewsListAdapter extends MultiItemRecycleViewAdapter<NewsBean.News> {

    public NewsListAdapter(Context context, List<NewsBean.News> data) {
        super(context, data, new MultiItemTypeSupport<NewsBean.News>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_newslist;
            }

            @Override
            public int getItemViewType(int Position, NewsBean.News entityWrapper) {
                return 0;
            }
        });


    }

    @Override
    public void convert(ViewHolderHelper helper, NewsBean.News item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final NewsBean.News item, final int position) {
        helper.setImageUrl(R.id.iv_news, item.imageUrl);
        helper.setText(R.id.tv_title, item.newsTitle);
        helper.setText(R.id.tv_content, item.newsSummary);

        // The listener captures this row's item, so a tap opens the news that was bound to the
        // row.
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("educationNewsInfoUrl", item.educationNewsInfoUrl);
                intent.putExtra("shareId", item.newsId);
                // Starting an activity from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK; with this flag the launch also works when mContext is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
