/*
 * Shows a book's basic details by copying fields of a BookDetialBean from the fragment arguments
 * into text views bound from the fragment_bookblief layout.
 */
package com.brileto.www.ui.loveread.fragment;

import android.widget.TextView;

import butterknife.Bind;

import com.brileto.www.R;
import com.brileto.www.base.BaseFragment;
import com.brileto.www.bean.BookDetialBean;

public class BookBlieFragment extends BaseFragment {
    @Bind(R.id.tv_bookname)
    TextView tv_bookname;
    @Bind(R.id.tv_author)
    TextView tv_author;
    @Bind(R.id.tv_grade)
    TextView tv_grade;
    @Bind(R.id.tv_pagenum)
    TextView tv_pagenum;
    @Bind(R.id.tv_learnnum)
    TextView tv_learnnum;
    @Bind(R.id.tv_publish)
    TextView tv_publish;
    @Bind(R.id.tv_isbn)
    TextView tv_isbn;
    @Bind(R.id.tv_description)
    TextView tv_description;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookblief;
    }

    /**
     * No presenter is created; the fragment only displays the bean it is given.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Callers must put a serializable BookDetialBean under the key "bookdetial" in the
        // arguments before initView runs.
        BookDetialBean detialBean = (BookDetialBean) getArguments().getSerializable("bookdetial");
        tv_bookname.setText(detialBean.bookName);
        tv_author.setText(detialBean.author);
        tv_grade.setText(detialBean.grade);
        // Appending "" turns the page count into text so setText takes a CharSequence; an int
        // passed directly would be read as a string resource id.
        tv_pagenum.setText(detialBean.pageCount + "");
        tv_publish.setText(detialBean.publisher);
        tv_isbn.setText(detialBean.isbn);
        tv_description.setText(detialBean.description);

    }
}
