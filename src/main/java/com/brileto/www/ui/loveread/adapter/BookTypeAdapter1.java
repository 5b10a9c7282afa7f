/*
 * Lists book types by name. Tapping a name sends the chosen type on RxBus, with a tag and payload
 * that depend on which screen was in front when the row was bound. Three screens are recognised by
 * their short class name, and a tap on any other screen sends nothing.
 */
package com.brileto.www.ui.loveread.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.utils.LogUtils;

import java.util.List;

/**
 * 书的类型
 */
public class BookTypeAdapter1 extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {
    public BookTypeAdapter1(Context context, List<BookTypeBean.BookType> data) {
        super(context, data, new MultiItemTypeSupport<BookTypeBean.BookType>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_booktype;
            }

            @Override
            public int getItemViewType(int position, BookTypeBean.BookType booktype) {
                return 0;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper helper, final BookTypeBean.BookType bookType) {

        setItemValues(helper, bookType, getPosition(helper));


    }

    private void setItemValues(ViewHolderHelper helper, final BookTypeBean.BookType bookType, int position) {
        helper.setText(R.id.tv_typename, bookType.bookTypeName);
        // currentActivity must be non-null here. The screen is captured when the row is bound, not
        // when the tap happens.
        Activity activity = AppManager.getAppManager().currentActivity();
        // For an activity inside the app package, getShortClassName returns the name with a
        // leading dot, which is the form the comparisons below expect.
        final String className = activity.getComponentName().getShortClassName();
        LogUtils.loge("当前界面" + className);
        helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (className.equals(".ui.loveread.activity.SearchDetialActivity")) {
                    RxBus.getInstance().post("CHANGE_TYPE_DETIAL", bookType);
                } else if (className.equals(".ui.loveread.activity.SearchBookActivity")) {
                    RxBus.getInstance().post("CHANGE_TYPE", bookType);
                } else if (className.equals(".ui.main.activity.MainActivity")) {
                    LogUtils.loge("发送请求");
                    // MainActivity receives one string of name and id joined by a space, e.g.
                    // "Novel 5", while the two search screens receive the bean itself.
                    RxBus.getInstance().post("FRA_CHANGE_TYPE", bookType.bookTypeName + " " + bookType.bookTypeId);
                }
            }
        });


    }

}
