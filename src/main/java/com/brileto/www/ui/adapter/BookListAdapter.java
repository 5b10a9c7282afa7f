/*
 * Fills item_booksearch rows from BookListBean.Book items through the MultiItemRecycleViewAdapter
 * base, which calls convert for each bound row. Each row gets a cover, a name, an optional ability
 * badge, and publish and read buttons enabled by book.type and hasEtext. Clicks post RxBus events
 * ("publish" with the bookId as a string; "read_book" or "download_book" for the e-text) or open
 * BookDetailActivity with BOOKID and READID.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.ui.feature.bookdetail.BookDetailActivity;

import java.io.File;
import java.util.List;

public class BookListAdapter extends MultiItemRecycleViewAdapter<BookListBean.Book> {
      /**
       * Static and not set here, so it holds 0 until other code assigns it; every item reports
       * this value as its view type.
       */
      public static int NORMAL;


    public BookListAdapter(Context context, List<BookListBean.Book> datas) {
        super(context,datas,new MultiItemTypeSupport<BookListBean.Book>() {
            @Override
            public int getLayoutId(int itemType) {
                // every item type uses the same layout
                switch (itemType) {
                    case 1:
                    case 2:
                    default:
                        return R.layout.item_booksearch;
                }
            }

            @Override
            public int getItemViewType(int position, BookListBean.Book msg) {
                    return NORMAL;

            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BookListBean.Book book) {
        setItemValues(helper,book,getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final BookListBean.Book book, int position) {
        // The cover is loaded from a fixed base address with book.coverUrl appended.
        helper.setImageUrl(R.id.iv_book,"https://oss-static.example/"+book.coverUrl);
        // Type 1 hides the badge and type 2 shows it; for any other value the row keeps the
        // visibility a recycled view last had.
        if (book.abilityBookType == 1) {
            helper.setVisible(R.id.iv_ability,false);


        } else if (book.abilityBookType == 2){

            helper.setVisible(R.id.iv_ability,true);
            ImageView iv_ability = helper.getView(R.id.iv_ability);
            iv_ability.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_ability.setAdjustViewBounds(true);
            // These limits take effect only because adjustViewBounds is set true just above; the
            // values are pixels.
            iv_ability.setMaxHeight(40);
            iv_ability.setMaxWidth(200);

        }

        final ImageView iv_publish = helper.getView(R.id.iv_publish);
        helper.setText(R.id.tv_name,book.bookName);
        // A disabled view does not fire its click listener, so the publish listener below acts
        // only for type 3 books.
        if (book.type == 3) {
            iv_publish.setImageResource(R.drawable.release_icon);
            iv_publish.setEnabled(true);
            iv_publish.setClickable(true);

        } else {
            iv_publish.setImageResource(R.drawable.release_icon_disselected);
            iv_publish.setEnabled(false);
            iv_publish.setClickable(false);
        }

        final ImageView iv_read = helper.getView(R.id.iv_read);
        // The same applies to the read button, which acts only when hasEtext is true.
        if (book.hasEtext) {
            iv_read.setImageResource(R.drawable.read);
            iv_read.setEnabled(true);
            iv_read.setClickable(true);


        } else {
            iv_read.setImageResource(R.drawable.read_no);
            iv_read.setEnabled(false);
            iv_read.setClickable(false);
        }

        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post("publish",book.bookId+"");

            }
        });
        iv_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the slash from the last "/", giving a file name directly under the
                // external storage root, e.g. ".../x.pdf" becomes "<root>/x.pdf".
                String ebookname = book.eTextUrl.substring(book.eTextUrl.lastIndexOf("/"));
                String path  = Environment.getExternalStorageDirectory().getAbsolutePath()+ebookname;
                File file = new File(path);
                if (file.exists()) {
                    RxBus.getInstance().post("read_book", path);
                } else {
                    RxBus.getInstance().post("download_book", book.eTextUrl);
                }
            }
        });
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("BOOKID",book.bookId);
                intent.putExtra("READID",book.readId);
                // Allows startActivity to work when mContext is not an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }
        });

    }

}
