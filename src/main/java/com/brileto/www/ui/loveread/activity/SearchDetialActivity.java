/*
 * Searches books by name and shows the results in a two-column grid that supports pull-to-refresh
 * and load-more paging. The results are filtered by a chosen book type and by the grade stored in
 * shared preferences. A search starts from the keyboard search action, from picking a type in the
 * drop-down window or the CHANGE_TYPE_DETIAL bus event, from refresh, or from load-more. Each path
 * builds a GetBookListBean from the stored token, bookTypeId, currentPage, gradeLevel and bookName
 * and passes it to the presenter. Replies arrive in returnBookSearchList, which replaces or
 * appends rows according to the refresh flag in the adapter's page bean, set before the request.
 */
package com.brileto.www.ui.loveread.activity;

import android.app.Activity;
import android.content.Context;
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

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.ui.loveread.adapter.BookListAdapter;
import com.brileto.www.ui.loveread.contract.SearchDetialContract;
import com.brileto.www.ui.loveread.model.SearchDetialModel;
import com.brileto.www.ui.loveread.presenter.SearchDetialPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.BookTypeWindow;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchDetialActivity extends BaseActivity<SearchDetialPresenter, SearchDetialModel>
        implements SearchDetialContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.irc_book_search)
    IRecyclerView irc_book_search;
    @Bind(R.id.ll_cate)
    LinearLayout ll_cate;
    @Bind(R.id.rl_all)
    RelativeLayout rl_all;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_grade)
    TextView tv_grade;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * One-based page number. It is reset to 1 by a new search, a refresh or a type change, and
     * incremented only by load-more.
     */
    private int currentPage = 1;

    private BookListAdapter mBookListAdapter;
    /**
     * The same list instance is given to mBookListAdapter. It is cleared when the book type
     * changes.
     */
    private List<BookListBean.Book> datas = new ArrayList<>();
    /**
     * Captured from et_search only when a search or type change happens. Refresh and load-more
     * reuse the last captured value rather than re-reading the field.
     */
    private String bookName;//书籍名称
    /**
     * Sent unchanged with every request; nothing in this class assigns it again.
     */
    private boolean onlyAbilityBook = false;//是否仅仅显示能力题书，默认false
    private int bookTypeId = 0;//书籍类型的id，默认0
    /**
     * Comes from the launching intent and feeds the type list shown in the drop-down window.
     */
    private List<BookTypeBean.BookType> bookTypeData;//书籍类型数据
    /**
     * Read once in initView from the "GRADE" preference. It is sent with every request and also
     * picks the grade label.
     */
    private int gradeLevel;
    /**
     * A new window is created on each tap of rl_all. This field holds the latest one, so it can be
     * dismissed when a type is chosen.
     */
    private BookTypeWindow mBookTypeWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchdetial;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // getSerializableExtra returns null when the intent carries no "bookTypeData" extra. In
        // that case the type window is given a null list.
        bookTypeData = (List<BookTypeBean.BookType>) getIntent().getSerializableExtra("bookTypeData");

        rl_all.setOnClickListener(this);

        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mBookListAdapter = new BookListAdapter(mContext, datas);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);

        gradeLevel = SPUtils.getSharedIntData(mContext, "GRADE");
        // Values 1 to 6 map to the first through sixth grade labels. Any other value leaves
        // tv_grade as the layout set it.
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

        // Same steps as tapping a type in the window. The type is always recorded, but a request
        // is sent only if the search box has text; otherwise the type simply applies to the next
        // search.
        mRxManager.on("CHANGE_TYPE_DETIAL", new Action1<BookTypeBean.BookType>() {
            @Override
            public void call(BookTypeBean.BookType bookType) {
                datas.clear();
                if (mBookTypeWindow != null) {
                    mBookTypeWindow.dismiss();
                }
                tv_all.setText(bookType.bookTypeName);
                currentPage = 1;
                bookTypeId = bookType.bookTypeId;
                bookName = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(bookName)) {
                    // The page number is followed by the fixed value 10 parsed from a string.
                    mPresenter.bookSearchListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext, "TOKEN"),
                            bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName));
                }
            }
        });

        // Reacts to the IME search action or to an Enter key event; keyEvent can be null for IME
        // actions, hence the null check. Returning true consumes the event even when the box is
        // empty, so no request is sent and nothing else handles it.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    bookName = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(bookName)) {
                        // A new search starts again at page 1 and replaces the list.
                        currentPage = 1;
                        mBookListAdapter.getPageBean().setRefresh(true);
                        mPresenter.bookSearchListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext, "TOKEN"),
                                bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName));
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Example: after a refresh that returns 0 books, the empty view is shown and the grid is
     * replaced with an empty list. After a load-more that returns 0 books, the footer switches to
     * THE_END and the list stays as it was.
     */
    @Override
    public void returnBookSearchList(BookListBean bookListBean) {
        // This local variable shadows the field; the reply's rows go only to the adapter.
        List<BookListBean.Book> datas = bookListBean.data;
        if (mBookListAdapter.getPageBean().isRefresh()) {
            if (datas.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            // Stops the spinner started by onRefresh. The request has already completed at this
            // point.
            irc_book_search.setRefreshing(false);
            mBookListAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(datas);
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping rl_all builds a fresh window anchored below ll_cate, then fills its list through
        // initPopu.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_all://弹出分类
                mBookTypeWindow = new BookTypeWindow(getApplicationContext());
                mBookTypeWindow.showAsDropDown(ll_cate);
                initPopu(mBookTypeWindow);
                break;
        }
    }

    /**
     * Shows the spinner before the request. With no captured bookName, nothing is requested and
     * the spinner is stopped at once.
     */
    @Override
    public void onRefresh() {
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        if (!TextUtils.isEmpty(bookName)) {
            mPresenter.bookSearchListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext, "TOKEN"),
                    bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName));
        } else {
            irc_book_search.setRefreshing(false);
        }
    }

    /**
     * Example: after a search at page 1, this requests page 2 and the reply is appended. With no
     * captured bookName, the footer is hidden and currentPage stays unchanged.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page advances only when bookName is set and a request is sent.
        if (!TextUtils.isEmpty(bookName)) {
            currentPage = currentPage + 1;
            mPresenter.bookSearchListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext, "TOKEN"),
                    bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName));
        } else {
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Gives the window's list the same two-column grid and an adapter over bookTypeData.
     */
    private void initPopu(BookTypeWindow bookTypeWindow) {
        IRecyclerView irc_book_type = bookTypeWindow.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        irc_book_type.setAdapter(new BookTypeAdapter(mContext, bookTypeData));
    }

    /**
     * An inner class, so its click handler can update the activity's type, page and search fields
     * directly.
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {

        public BookTypeAdapter(final Context context, List<BookTypeBean.BookType> datas) {
            super(context, datas, new MultiItemTypeSupport<BookTypeBean.BookType>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int position, BookTypeBean.BookType bookType) {
                    // Every row returns type 0, so all rows use item_booktype.
                    return 0;
                }
            });

        }

        @Override
        public void convert(ViewHolderHelper helper, BookTypeBean.BookType bookType) {
            setItemValues(helper, bookType, getPosition(helper));
        }

        private void setItemValues(ViewHolderHelper helper, final BookTypeBean.BookType bookType, int position) {
            helper.setText(R.id.tv_typename, bookType.bookTypeName);
            // Only logs the short class name of the foreground activity; it does not affect the
            // row.
            Activity activity = AppManager.getAppManager().currentActivity();
            String simpleName = activity.getComponentName().getShortClassName();
            LogUtils.loge("当前界面" + simpleName);
            // mBookTypeWindow is assigned before initPopu runs, so it already holds the window
            // that shows this row when the row is tapped.
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Qualified to reach the activity's datas list rather than a member of the
                    // adapter.
                    SearchDetialActivity.this.datas.clear();
                    mBookTypeWindow.dismiss();
                    tv_all.setText(bookType.bookTypeName);
                    currentPage = 1;
                    bookTypeId = bookType.bookTypeId;
                    bookName = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(bookName)) {
                        mPresenter.bookSearchListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext, "TOKEN"),
                                bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel, bookName));
                    }
                }
            });
        }
    }
}
