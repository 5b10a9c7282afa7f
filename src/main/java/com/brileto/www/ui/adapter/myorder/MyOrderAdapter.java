/*
 * Shows one row per book of an order, using the item_myorder layout for every item. convert looks
 * up the row position and passes it with the item to setItemValues. setItemValues loads the cover
 * with Glide and fills in the name, count and price.
 */
package com.brileto.www.ui.adapter.myorder;

import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.www.R;
import com.brileto.www.bean.BookOrder;
import com.brileto.www.ui.feature.mine.myorder.old.MyOrderActivity;

import java.util.List;

/**
 * describe:我的订单adapter
 */
public class MyOrderAdapter extends MultiItemRecycleViewAdapter<BookOrder.BookList> {

    /**
     * Takes the order activity itself as the context that the base adapter exposes as mContext for
     * Glide.
     */
    public MyOrderAdapter(MyOrderActivity context, List<BookOrder.BookList> datas) {
        super(context, datas, new MultiItemTypeSupport<BookOrder.BookList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_myorder;
            }

            @Override
            public int getItemViewType(int position, BookOrder.BookList o) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BookOrder.BookList item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, BookOrder.BookList item, int position) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        // book_pic is displayed in iv_cover while the cover URL loads.
        Glide.with(mContext).load(item.coverUrl)
                .placeholder(R.drawable.book_pic)
                .into(imageView);
        helper.setText(R.id.tv_bookName, item.bookName);
        // The count is prefixed with x, so bookCount 2 shows as x2; the price gets a 元 suffix, so
        // 12.5 shows as 12.5元.
        helper.setText(R.id.tv_num, "x" + String.valueOf(item.bookCount));
        helper.setText(R.id.tv_price, item.price + "元");
        helper.setOnClickListener(R.id.iv_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

}
