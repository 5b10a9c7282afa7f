/*
 * Shows a two-column paged grid of books filtered by book type, grade level and an ability-book
 * flag. initView builds the grid, sets the grade label from the stored "GRADE" value, requests
 * page 1 and the book type list, and subscribes to two RxManager events. Those events reset the
 * list to page 1 and fetch it again with a new grade or a new type. The type popup opened from
 * rl_all is filled from bookTypeData, which returnBookType stores. Refresh and load-more share the
 * adapter's page-bean refresh flag to decide between replacing and appending rows.
 */
package com.brileto.www.ui.feature.abilitytest.searchbook;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.bean.GradeTypeBean;
import com.brileto.www.contract.SearchBookContract;
import com.brileto.www.ui.adapter.BookListAdapter;
import com.brileto.www.ui.adapter.BookTypeAdapter1;
import com.brileto.www.ui.feature.loveread.activity.SearchDetialActivity;
import com.brileto.www.ui.feature.loveread.model.SearchBookModel;
import com.brileto.www.ui.feature.loveread.presenter.SearchBookPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.BookTypeWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchBookActivity extends BaseActivity<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    IRecyclerView irc_book_search;
    LinearLayout ll_cate;
    RelativeLayout rl_all;
    TextView tv_all;
    EditText et_search;
    TextView tv_grade;
    ImageView iv_back;
    /**
     * A new window is created each time rl_all is tapped; both event handlers dismiss it.
     */
    private BookTypeWindow mBookTypeWindow;
    private List<BookListBean.Book> datas = new ArrayList<>();
    private BookListAdapter mBookListAdapter;
    private int currentPage = 1;
    /**
     * Type filter sent with every request; it stays 0 until a "CHANGE_TYPE" event sets it.
     */
    private int bookTypeId = 0;
    /**
     * Sent as true with every request; nothing in this class changes it.
     */
    private boolean onlyAbilityBook = true;
    private int gradeLevel;//年级水平
    /**
     * Stays null until returnBookType runs; it feeds the popup adapter and the detail search
     * screen.
     */
    private List<BookTypeBean.BookType> bookTypeData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchbook;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        rl_all.setOnClickListener(this);
        // Two columns, scrolling vertically, not reversed.
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        mBookListAdapter = new BookListAdapter(mContext, datas);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
        gradeLevel = SPUtils.getSharedIntData(mContext, "GRADE");
        // Only values 1 to 6 set a label; any other stored value leaves tv_grade as the layout set
        // it, but that value is still sent as gradeLevel.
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
        getBookList();
        // The book type list is requested separately from the book list, so the two replies can
        // arrive in either order.
        mPresenter.bookTypeRequest(new GetBookDetialBean(SPUtils.getSharedStringData(mContext, "TOKEN")));//获取书籍分类
        // A grade change clears the rows and attaches a new adapter over the same datas list. It
        // then resets the page to 1 and fetches again, so the new filter starts from its first
        // page.
        mRxManager.on("change_type", new Action1<GradeTypeBean>() {//根据标签不同进行筛选书籍
            @Override
            public void call(GradeTypeBean gradeTypeBean) {
                datas.clear();
                mBookListAdapter.clear();
                mBookListAdapter = new BookListAdapter(mContext, datas);
                irc_book_search.setVisibility(View.VISIBLE);
                irc_book_search.setAdapter(mBookListAdapter);
                mBookTypeWindow.dismiss();
                tv_grade.setText(gradeTypeBean.getGradeTypeName());
                currentPage = 1;
                // The chosen grade replaces the stored one for later requests, but only in memory.
                gradeLevel = gradeTypeBean.getGradeTypeId();
                getBookList();
            }
        });
        // This key differs from "change_type" only in case. It carries a book type, updates tv_all
        // and bookTypeId, and resets and fetches in the same way.
        mRxManager.on("CHANGE_TYPE", new Action1<BookTypeBean.BookType>() {//根据标签不同进行筛选书籍
            @Override
            public void call(BookTypeBean.BookType bookType) {
                datas.clear();
                mBookListAdapter.clear();
                mBookListAdapter = new BookListAdapter(mContext, datas);
                irc_book_search.setVisibility(View.VISIBLE);
                irc_book_search.setAdapter(mBookListAdapter);
                mBookTypeWindow.dismiss();
                tv_all.setText(bookType.bookTypeName);
                currentPage = 1;
                bookTypeId = bookType.bookTypeId;
                getBookList();
            }
        });
        et_search.setOnClickListener(this);
    }

    @Override
    public void returnBookType(BookTypeBean bookTypeBean) {
        // Kept so that the popup and the detail search screen can use the type list.
        bookTypeData = bookTypeBean.data;
        LogUtils.loge("返回的图书类型数据为" + bookTypeData.toString());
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

    @Override
    public void returnBookList(BookListBean bookListBean) {
        LogUtils.loge("返回的图书数据为" + bookListBean.data.toString());
        // As in the ability test list, refresh replaces the rows and load-more appends them. An
        // empty load-more page shows the end footer. notifyDataSetChanged follows each change.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            irc_book_search.setRefreshing(false);
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mBookListAdapter.replaceAll(bookListBean.data);
            mBookListAdapter.notifyDataSetChanged();
        } else {
            if (bookListBean.data.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(bookListBean.data);
                mBookListAdapter.notifyDataSetChanged();
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnPublish(BaseResponse<String> data) {

    }

    @Override
    public void onRefresh() {
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        getBookList();
    }

    private void getBookList() {
        // The request bean holds the token, type id, ability-only flag, page, a page size of 10
        // and the grade level. For example, page 2 with type 5 and grade 3 asks for books 11 to 20
        // of that filter.
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext, "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request is made.
        currentPage++;
        getBookList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all:
                // The window is shown below ll_cate first, and initPopu then fills its list.
                mBookTypeWindow = new BookTypeWindow(getApplicationContext());
                mBookTypeWindow.showAsDropDown(ll_cate);
                initPopu(mBookTypeWindow);
                break;
            case R.id.et_search:
                Intent intent = new Intent(getApplicationContext(), SearchDetialActivity.class);
                // bookTypeData is passed as a Serializable extra; it is null if returnBookType has
                // not run yet.
                intent.putExtra("bookTypeData", (Serializable) bookTypeData);
                startActivity(intent);
                break;
            case R.id.iv_back:
                SearchBookActivity.this.finish();
                break;
        }
    }

    /**
     * Gives the popup's type list a two-column vertical grid backed by bookTypeData.
     */
    private void initPopu(BookTypeWindow mBookTypeWindow) {
        IRecyclerView mIrc_book_type = mBookTypeWindow.irc_book_type;
        mIrc_book_type.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        BookTypeAdapter1 mBookTypeAdapter = new BookTypeAdapter1(mContext, bookTypeData);
        mIrc_book_type.setAdapter(mBookTypeAdapter);

    }
}
