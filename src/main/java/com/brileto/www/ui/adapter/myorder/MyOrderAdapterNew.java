/*
 * Lists a user's orders, each row showing status, order number, creation time, item count, total
 * price and a nested vertical list of the books in that order. convert hands rows to
 * setItemValues, which maps the numeric status to a label and hides the action buttons and bottom
 * bar for the known statuses. It then writes the summary text and builds a fresh CoverListAdapter
 * over the order's detail list. CoverListAdapter inflates item_cover for each book and fills in
 * its cover, name, count and price.
 */
package com.brileto.www.ui.adapter.myorder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.MyOrderList;
import com.brileto.www.utils.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:我的订单adapter
 */
public class MyOrderAdapterNew extends MultiItemRecycleViewAdapter<MyOrderList.OrderList> {
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;

    /**
     * Every item reports view type 0 and the item_myorder layout, so all rows share one layout.
     */
    public MyOrderAdapterNew(Context context, List<MyOrderList.OrderList> datas) {
        super(context, datas, new MultiItemTypeSupport<MyOrderList.OrderList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_myorder;
            }

            @Override
            public int getItemViewType(int position, MyOrderList.OrderList o) {
                return 0;
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, MyOrderList.OrderList item) {
        // Only item_myorder rows are filled; with the single layout mapped above, every row passes
        // this check.
        if (helper.getLayoutId() == R.layout.item_myorder) {
            setItemValues(helper, item, getPosition(helper));
        }

    }

    List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos = new ArrayList<>();

    private void setCover(ViewHolderHelper helper, MyOrderList.OrderList item) {
        ImageView imageView = helper.getView(R.id.imageView);
        for (MyOrderList.BookOrderDetailDtos bookOrderDetailDto : item.getBookOrderDetailDtos()) {
            helper.setText(R.id.tv_bookName, bookOrderDetailDto.getBookName());
        }
    }

    private void setItemValues(ViewHolderHelper helper, MyOrderList.OrderList item, int position) {
        // Statuses 0 and 1 share the awaiting-payment label 待付款, 2 is awaiting receipt, 6
        // completed and 9 cancelled. Any other code changes neither label nor visibility, so a
        // recycled row keeps what its previous item set.
        switch (item.getOrderStatus()) {
            case 0:
            case 1:
                helper.setText(R.id.tv_orderStatus, "待付款");
                helper.setVisible(R.id.tv_cancel_order, false);
                helper.setVisible(R.id.tv_pay, false);
                helper.setVisible(R.id.view_bottom, false);
                helper.setVisible(R.id.rl_bottom, false);
                helper.setText(R.id.tv_pay, "去支付");
                break;
            case 2:
                helper.setText(R.id.tv_orderStatus, "待收货");
                helper.setVisible(R.id.tv_cancel_order, false);
                helper.setVisible(R.id.tv_pay, false);
                helper.setVisible(R.id.view_bottom, false);
                helper.setVisible(R.id.rl_bottom, false);
                break;
            case 6:
                helper.setText(R.id.tv_orderStatus, "已完成");
                helper.setVisible(R.id.tv_cancel_order, false);
                helper.setVisible(R.id.tv_pay, false);
                helper.setVisible(R.id.view_bottom, false);
                helper.setVisible(R.id.rl_bottom, false);
                break;
            case 9:
                helper.setText(R.id.tv_orderStatus, "已取消");
                helper.setVisible(R.id.tv_cancel_order, false);
                helper.setVisible(R.id.tv_pay, false);
                helper.setVisible(R.id.view_bottom, false);
                helper.setVisible(R.id.rl_bottom, false);
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_orderNum, "订单编号: " + item.getOrderNo());
        helper.setText(R.id.tv_createTime, "下单时间: " + item.getCreateDate());
        // With bookCount 3 this reads 共3件商品  需付款: and the total goes in its own view, for example
        // ￥59.9 for a total of 59.9.
        helper.setText(R.id.tv_goodsCount, "共" + item.getBookCount() + "件商品" + "  需付款: ");
        helper.setText(R.id.tv_totalPrice, "￥" + item.getTotalPrice());

        // The shared field is replaced on each bind, and the adapter built below keeps this
        // order's list as its own reference.
        bookOrderDetailDtos = item.getBookOrderDetailDtos();
        RecyclerView rv_coverList = helper.getView(R.id.rv_coverList);
        // A new layout manager and adapter are created on every bind, so a recycled row shows only
        // the current order's books.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coverList.setLayoutManager(linearLayoutManager);
        CoverListAdapter coverListAdapter = new CoverListAdapter(mContext, bookOrderDetailDtos);
        rv_coverList.setAdapter(coverListAdapter);
    }

    /**
     * describe:
     * 书本封面的adapter
     */

    private class CoverListAdapter extends RecyclerView.Adapter<CoverListAdapter.ViewHolder> {
        Context context;
        /**
         * The book list for one order, taken by reference from the constructor; it may be null.
         */
        List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos;

        public CoverListAdapter(Context context, List<MyOrderList.BookOrderDetailDtos> bookOrderDetailDtos) {
            this.bookOrderDetailDtos = bookOrderDetailDtos;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cover, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView imageView = holder.iv_cover;

            // Position is always below getItemCount, so the modulo returns position itself: a size
            // of 3 and position 2 give 2. Because getItemCount returns 0 for a null or empty list,
            // this line never runs with a zero divisor.
            ImageLoaderUtil.loadImg(imageView, bookOrderDetailDtos.get(position % bookOrderDetailDtos.size()).getCoverUrl(), R.drawable.book_pic);

            holder.tv_bookName.setText(bookOrderDetailDtos.get(position).getBookName());
            // The count shows with a capital X, so 2 becomes X2, and the price gets a 元 suffix.
            holder.tv_num.setText("X" + String.valueOf(bookOrderDetailDtos.get(position).getBookCount()));
            holder.tv_price.setText(bookOrderDetailDtos.get(position).getPrice() + "元");

        }

        @Override
        public int getItemCount() {

            // A null list counts as empty, so no holder is bound for it.
            return bookOrderDetailDtos == null ? 0 : bookOrderDetailDtos.size();
        }

        /**
         * Caches the four item_cover views once per holder, so binding does no view lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_cover;
            TextView tv_bookName;
            TextView tv_num;
            TextView tv_price;

            public ViewHolder(View view) {
                super(view);
                tv_price = view.findViewById(R.id.tv_price);
                iv_cover = view.findViewById(R.id.iv_cover);
                tv_bookName = view.findViewById(R.id.tv_bookName);
                tv_num = view.findViewById(R.id.tv_num);
            }
        }
    }
}
