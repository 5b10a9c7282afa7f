/*
 * Searches a book list by typed keyword, filtered by a book category and by the grade stored in
 * shared preferences, and shows the results in a paged two-column grid. Every request goes through
 * the presenter with the token, category id, ability flag, page number, a page size of 10, the
 * grade and the keyword, and the answer comes back in returnBookSearchList. currentPage and the
 * adapter's page-bean refresh flag are shared state. A new search, a category change and
 * pull-to-refresh reset the page to 1, load-more increments it, and the refresh flag decides
 * whether a response replaces the list or appends to it. No request is sent while the keyword is
 * empty.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.contract.SearchDetialContract;
import com.brileto.www.ui.adapter.BookListAdapter;
import com.brileto.www.ui.feature.loveread.model.SearchDetialModel;
import com.brileto.www.ui.feature.loveread.presenter.SearchDetialPresenter;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.BookTypeWindow;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchDetialActivity extends BaseActivity<SearchDetialPresenter, SearchDetialModel> implements SearchDetialContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * 搜索的关键词
     */
    EditText et_search;
    /**
     * 搜索结果recyclerview
     */
    IRecyclerView irc_book_search;
    /**
     * 获取所有绘本类别linearlayout
     */
    LinearLayout ll_cate;
    /**
     * 点击显示类别layout
     */
    RelativeLayout rl_all;

    /**
     * 显示类别textview
     */
    TextView tv_all;
    /**
     * 显示年级etxtview
     */
    TextView tv_grade;
    /**
     * 返回的imageview
     */
    ImageView iv_back;
    /**
     * Shown in place of the grid when page 1 comes back with no items.
     */
    RelativeLayout rl_empty;
    TextView tvSearch;

    /**
     * Stays null until the category row is first tapped, and a new window replaces it on every
     * tap; both category handlers call dismiss on it.
     */
    private BookTypeWindow mBookTypeWindow;
    private BookListAdapter mBookListAdapter;
    /**
     * The page last requested. onLoadMore raises it before sending its request, and a new search,
     * a category change or a refresh sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * The list handed to the adapter at construction; both category handlers clear it.
     */
    private List<BookListBean.Book> datas = new ArrayList<>();
    /**
     * Read from shared preferences under GRADE and sent with every request; the values 1 to 6 also
     * set the label of tv_grade.
     */
    private int gradeLevel;
    /**
     * Never changed in this class, so every request carries false for this filter.
     */
    private boolean onlyAbilityBook = false;
    /**
     * Starts at 0 and takes the id of the last category picked, either in the popup or through
     * CHANGE_TYPE_DETIAL.
     */
    private int bookTypeId = 0;
    /**
     * The last trimmed keyword read from the search box. Refresh and load-more reuse it without
     * rereading the box, so while it is empty they send nothing.
     */
    private String bookName;
    /**
     * Category list passed in the intent extra bookTypeData; it fills the popup's grid.
     */
    private List<BookTypeBean.BookType> bookTypeData;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_searchdetial;
    }


    @Override
    public void initView() {
        // The extra comes back as a Serializable, so it is cast to the list type without a check.
        bookTypeData = (List<BookTypeBean.BookType>) getIntent().getSerializableExtra("bookTypeData");
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mBookListAdapter = new BookListAdapter(mContext, datas);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);

        // A value outside 1 to 6 matches no case and leaves tv_grade with its layout text, but the
        // same value is still sent with each request.
        gradeLevel = SPUtils.getSharedIntData(mContext, "GRADE");
        switch (gradeLevel) {
            case 1:
                tv_grade.setText("一年级");
                break;
            case 2:
                tv_grade.setText("二年级");
                break;
            case 3:
                tv_grade.setText("三年级");
                break;
            case 4:
                tv_grade.setText("四年级");
                break;
            case 5:
                tv_grade.setText("五年级");
                break;
            case 6:
                tv_grade.setText("六年级");
                break;
        }

        // A category posted through mRxManager under CHANGE_TYPE_DETIAL gets the same steps as a
        // tap in the popup. The page resets to 1, the new id is taken, and the search runs again
        // when the box has text.
        mRxManager.on("CHANGE_TYPE_DETIAL", new Action1<BookTypeBean.BookType>() {
            @Override
            public void call(BookTypeBean.BookType bookType) {
                datas.clear();
                mBookTypeWindow.dismiss();
                tv_all.setText(bookType.bookTypeName);
                currentPage = 1;
                bookTypeId = bookType.bookTypeId;
                // The keyword is reread from the box, so the category change searches for whatever
                // is typed now.
                bookName = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(bookName)) {
                    getBookList();
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent can be null when the action comes from the soft keyboard, hence the
                // null check before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    bookName = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(bookName)) {
                        currentPage = 1;
                        getBookList();
                    }
                    // The action is consumed even when the keyword is empty, so the editor's
                    // default handling does not run.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds a request from the current filter state and page; the page size is always 10.
     */
    private void getBookList() {
        //请求网络
        mPresenter.bookSearchListRequest(new GetBookListBean(
                SPUtils.getSharedStringData(mContext, "TOKEN"),
                bookTypeId,
                onlyAbilityBook,
                currentPage,
                Integer.parseInt("10"),
                gradeLevel,
                bookName
        ));
    }

    /**
     * Routes a response by page. For page 1 it shows either the grid or the empty view; any later
     * page goes straight to setData. Example: a first search that returns 0 items shows rl_empty
     * and hides the grid. setData runs in that case only if the last action was a refresh, and it
     * then stops the spinner and replaces the adapter contents with the empty list.
     */
    @Override
    public void returnBookSearchList(BookListBean bookListBean) {
        List<BookListBean.Book> bookDatas = bookListBean.data;
        if (currentPage == 1) {
            if (bookDatas.size() > 0) {
                rl_empty.setVisibility(View.GONE);
                irc_book_search.setVisibility(View.VISIBLE);
                setData(bookDatas);
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                irc_book_search.setVisibility(View.GONE);
                if (mBookListAdapter.getPageBean().isRefresh()) {
                    setData(bookDatas);
                }
            }
        } else {
            setData(bookDatas);
        }
    }


    /**
     * The adapter's refresh flag picks the mode. A refresh replaces everything and stops the
     * spinner. Otherwise page 1 replaces, a later page appends, and an empty result marks the
     * footer THE_END. Example: load-more asked for page 3 and got 0 items, so the footer shows
     * THE_END and currentPage stays at 3.
     */
    private void setData(List<BookListBean.Book> bookDatas) {
        if (mBookListAdapter.getPageBean().isRefresh()) {
            irc_book_search.setRefreshing(false);
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mBookListAdapter.replaceAll(bookDatas);
        } else {
            if (bookDatas.size() > 0) {
                if (currentPage == 1) {
                    irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mBookListAdapter.replaceAll(bookDatas);
                } else {
                    irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mBookListAdapter.addAll(bookDatas);
                }
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Marks the adapter's page state as a refresh so the response replaces the list, then asks for
     * page 1 again with the stored keyword. Without a keyword it stops the spinner at once.
     */
    @Override
    public void onRefresh() {
        // irc_book_search is null before the views are bound and after unbind, and in that case
        // the callback does nothing.
        if (irc_book_search != null) {
            mBookListAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irc_book_search.setRefreshing(true);
            if (!TextUtils.isEmpty(bookName)) {
                mPresenter.bookSearchListRequest(new GetBookListBean(
                        SPUtils.getSharedStringData(mContext, "TOKEN"),
                        bookTypeId,
                        onlyAbilityBook,
                        currentPage,
                        Integer.parseInt("10"),
                        gradeLevel,
                        bookName
                ));
            } else {
                irc_book_search.setRefreshing(false);
            }
        }
    }

    /**
     * The page is incremented before the request: after pages 1 and 2 have loaded, this asks for
     * page 3. With an empty bookName no request goes out, the page stays and the footer is hidden.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (irc_book_search != null) {
            // Clearing the refresh flag makes setData append this page instead of replacing the
            // list.
            mBookListAdapter.getPageBean().setRefresh(false);
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            if (!TextUtils.isEmpty(bookName)) {
                currentPage++;
                mPresenter.bookSearchListRequest(new GetBookListBean(
                        SPUtils.getSharedStringData(mContext, "TOKEN"),
                        bookTypeId,
                        onlyAbilityBook,
                        currentPage,
                        Integer.parseInt("10"),
                        gradeLevel,
                        bookName
                ));
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
        }
    }

    /**
     * Fills the grid of the popup just shown with the categories from the intent, two per row.
     */
    private void initPopu(BookTypeWindow mBookTypeWindow) {
        IRecyclerView irc_book_type = mBookTypeWindow.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        irc_book_type.setAdapter(new BookTypeAdapter(mContext, bookTypeData));
    }

    /**
     * Adapter with a single item type for the category popup; every item uses the item_booktype
     * layout.
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {
        public BookTypeAdapter(Context context, List<BookTypeBean.BookType> datas) {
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
        public void convert(ViewHolderHelper helper, final BookTypeBean.BookType bookType) {
            final int position = getPosition(helper);
            setItemValues(helper, bookType, position);
        }

        private void setItemValues(ViewHolderHelper helper, final BookTypeBean.BookType bookType, final int position) {
            helper.setText(R.id.tv_typename, bookType.bookTypeName);
            // A tap on a category dismisses the popup, puts its name in tv_all, resets to page 1
            // and searches again with the current box text. These are the same steps as the
            // CHANGE_TYPE_DETIAL handler.
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchDetialActivity.this.datas.clear();
                    mBookTypeWindow.dismiss();
                    tv_all.setText(bookType.bookTypeName);
                    currentPage = 1;
                    bookTypeId = bookType.bookTypeId;
                    bookName = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(bookName)) {
                        mPresenter.bookSearchListRequest(new GetBookListBean(
                                SPUtils.getSharedStringData(mContext, "TOKEN"),
                                bookTypeId,
                                onlyAbilityBook,
                                currentPage,
                                Integer.parseInt("10"),
                                gradeLevel,
                                bookName
                        ));
                    }
                }
            });
        }
    }

    /**
     * The presenter's loading and error callbacks do nothing here, so this screen shows no
     * progress or error message of its own.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds the generated SearchDetialActivity_ViewBinding, which fills the
        // view fields and routes clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Receives the clicks on the back image, the category row and the search text that the binding
     * class forwards here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all:
                // Each tap builds a new popup, which replaces the reference the category handlers
                // dismiss; its grid is filled after it is shown.
                mBookTypeWindow = new BookTypeWindow(getApplicationContext());
                mBookTypeWindow.showAsDropDown(ll_cate);
                initPopu(mBookTypeWindow);
                break;
            // A new search always starts again from page 1.
            case R.id.tv_search:
                bookName = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(bookName)) {
                    currentPage = 1;
                    mPresenter.bookSearchListRequest(new GetBookListBean(
                            SPUtils.getSharedStringData(mContext, "TOKEN"),
                            bookTypeId,
                            onlyAbilityBook,
                            currentPage,
                            Integer.parseInt("10"),
                            gradeLevel,
                            bookName
                    ));
                }
                break;
        }
    }
}
