/*
 * Lists book types by name, and a tap on a name posts that BookType on RxBus under the tag
 * "CHANGE_TYPE".
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.BookTypeBean;

import java.util.List;

public class BookTypeAdapter1 extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {

    public BookTypeAdapter1(Context context, List<BookTypeBean.BookType> datas) {
        // There is a single row type, so every item is inflated from item_booktype with view type
        // 0.
        super(context, datas, new MultiItemTypeSupport<BookTypeBean.BookType>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_booktype;
            }

            @Override
            public int getItemViewType(int position, BookTypeBean.BookType bookType) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BookTypeBean.BookType item) {
        setItemValues(helper, item, getPosition(helper));

    }

    private void setItemValues(final ViewHolderHelper helper, final BookTypeBean.BookType bookType, int position) {

        // Only the type name is shown. The click listener is reattached on every bind, so it
        // always posts the item currently bound to the row.
        helper.setText(R.id.tv_typename, bookType.bookTypeName);
        // Tapping the name posts the whole BookType under the tag "CHANGE_TYPE", the one
        // SearchBookActivity (this adapter's screen) listens to.
        helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("CHANGE_TYPE", bookType);
            }
        });

    }
}
