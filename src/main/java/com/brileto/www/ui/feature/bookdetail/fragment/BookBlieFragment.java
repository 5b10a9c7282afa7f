/*
 * Shows one book's details from a BookDetialBean passed in the fragment arguments under the key
 * "bookdetial". ButterKnife binds the eight TextView fields through the companion binding class,
 * and initView copies the bean's title, author, grade, page count, publisher, ISBN, word count and
 * description into them.
 */
package com.brileto.www.ui.feature.bookdetail.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.bean.BookDetialBean;

public class BookBlieFragment extends BaseFragment {

    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;

    @BindView(R.id.tv_grade)
    TextView tv_grade;

    @BindView(R.id.tv_pagenum)
    TextView tv_pagenum;

    @BindView(R.id.tv_learnnum)
    TextView tv_learnnum;

    @BindView(R.id.tv_publish)
    TextView tv_publish;

    @BindView(R.id.tv_isbn)
    TextView tv_isbn;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookblief;
    }


    @Override
    protected void initView() {
        // The fragment must be created with arguments holding a Serializable BookDetialBean under
        // "bookdetial". If the arguments or the bean are null, the setText calls below throw
        // NullPointerException.
        BookDetialBean bean = (BookDetialBean) getArguments().getSerializable("bookdetial");
        tv_bookname.setText(bean.bookName);
        tv_author.setText(bean.author);
        tv_grade.setText(bean.grade);
        // Appending "" turns the page count into a String, so setText shows it as text; an int
        // passed directly would be read as a string resource id.
        tv_pagenum.setText(bean.pageCount + "");
        tv_publish.setText(bean.publisher);
        tv_isbn.setText(bean.isbn);
        tv_learnnum.setText(bean.newWordCount);
        tv_description.setText(bean.description);
    }


}
