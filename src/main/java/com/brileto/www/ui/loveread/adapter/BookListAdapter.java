/*
 * Binds each book search result: a cover image, the name, an ability badge and a publish icon. The
 * publish icon is enabled only for books of type 3, and tapping it posts the book id on RxBus
 * under "publish". Tapping the row opens BookDetialActivity with the book and reading ids.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.ui.loveread.activity.BookDetialActivity;

import java.util.List;

public class BookListAdapter extends MultiItemRecycleViewAdapter<BookListBean.Book> {
    public static int NORMAL = 0;

    public BookListAdapter(Context context, List<BookListBean.Book> data) {
        super(context, data, new MultiItemTypeSupport<BookListBean.Book>() {

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == NORMAL) {
                }
                return R.layout.item_booksearch;
            }

            @Override
            public int getItemViewType(int position, BookListBean.Book book) {
                return NORMAL;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final BookListBean.Book book) {

        setItemValues(helper, book, getPosition(helper));


    }

    private void setItemValues(ViewHolderHelper helper, final BookListBean.Book book, int position) {
        // The cover path is appended to a fixed image host.
        helper.setImageUrl(R.id.iv_book, "https://images.example/" + book.coverUrl);
        // Only the values 1 and 2 change the badge; any other abilityBookType leaves iv_ability as
        // the reused view had it.
        if (book.abilityBookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (book.abilityBookType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }
        ImageView iv_publish = (ImageView) helper.getView(R.id.iv_publish);
        helper.setText(R.id.tv_name, book.bookName);


        if (book.type == 3) {
            iv_publish.setImageResource(R.drawable.release_icon);
            iv_publish.setEnabled(true);
            iv_publish.setClickable(true);
        } else {
            iv_publish.setImageResource(R.drawable.release_icon_disselected);
            iv_publish.setEnabled(false);
            iv_publish.setClickable(false);
        }

        // The listener is attached on every row, but a disabled view delivers no clicks, so only
        // type 3 books reach the post below.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a string, built by concatenating it with "".
                RxBus.getInstance().post("publish", "" + book.bookId);
            }
        });
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BookDetialActivity.class);
                intent.putExtra("BOOKID", book.bookId);
                intent.putExtra("READID", book.readId);
                // NEW_TASK lets the start succeed when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });


    }

}
