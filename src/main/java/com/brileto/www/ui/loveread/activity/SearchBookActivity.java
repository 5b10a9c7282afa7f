/*
 * Shows a two-column grid of books filtered by grade and book type, loaded from the presenter ten
 * at a time. initView wires the views, reads the stored grade and token, and sends both the first
 * book-list request and the book-type request. The answers come back through returnBookList and
 * returnBookType. onRefresh and onLoadMore set the adapter's page-bean refresh flag, which
 * returnBookList reads to choose between replacing and appending. Tapping the category bar opens a
 * BookTypeWindow filled with the loaded types. The two RxManager events reset the list to page 1
 * and request it again with the new filter.
 */
package com.brileto.www.ui.loveread.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.bean.GradeTypeBean;
import com.brileto.www.ui.loveread.adapter.BookListAdapter;
import com.brileto.www.ui.loveread.adapter.BookTypeAdapter1;
import com.brileto.www.ui.loveread.contract.SearchBookContract;
import com.brileto.www.ui.loveread.model.SearchBookModel;
import com.brileto.www.ui.loveread.presenter.SearchBookPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.BookTypeWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchBookActivity extends BaseActivity<SearchBookPresenter, SearchBookModel> implements
        SearchBookContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @Bind(R.id.irc_book_search)
    IRecyclerView irc_book_search;
    @Bind(R.id.ll_cate)
    LinearLayout ll_cate;//popuWindow依赖ll_cate
    @Bind(R.id.rl_all)
    RelativeLayout rl_all;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tv_grade)
    TextView tv_grade;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    /**
     * This is the same list instance handed to each BookListAdapter. The event handlers clear it
     * in place before building a new adapter over it.
     */
    private List<BookListBean.Book> datas = new ArrayList<>();
    private BookListAdapter mBookListAdapter;
    private List<BookTypeBean.BookType> bookTypeData;

    /**
     * Page numbers start at 1. The page is reset to 1 on refresh or on a filter change, and
     * increased before each load-more request.
     */
    private int currentPage=1;
    /**
     * This value of 0 is sent as the type filter until a book type arrives through the CHANGE_TYPE
     * event.
     */
    private int bookTypeId=0;
    private boolean onlyAbilityBook = true;
    private int gradeLevel;
    /**
     * A new window is created on every click of rl_all. Both event handlers dismiss whichever
     * window was created last.
     */
    private BookTypeWindow mBookTypeWindow;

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
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mBookListAdapter = new BookListAdapter(mContext,datas);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);

        //获取我的年级
        gradeLevel = SPUtils.getSharedIntData(mContext,"GRADE");
        // Only the stored values 1 to 6 set a label. Any other value leaves tv_grade unchanged but
        // is still sent as gradeLevel in the request.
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
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext,"TOKEN"),bookTypeId,onlyAbilityBook,currentPage,Integer.parseInt("10"),gradeLevel));//PAGESIZE固定为10
        // Its result is stored in bookTypeData, which both the popup and the search screen read.
        // They see null until this request has returned.
        mPresenter.bookTypeRequest(new GetBookDetialBean(SPUtils.getSharedStringData(mContext, "TOKEN")));

        //接收来自类型选择的返回值
        mRxManager.on("change_type", new Action1<GradeTypeBean>() {
            @Override
            public void call(GradeTypeBean gradeType) {
                // Emptying the list and the old adapter, then installing a fresh adapter over the
                // same list, clears the grid at once. The page-1 result for the new grade then
                // fills an empty grid.
                datas.clear();
                mBookListAdapter.clear();
                mBookListAdapter = new BookListAdapter(mContext,datas);
                irc_book_search.setAdapter(mBookListAdapter);

                mBookTypeWindow.dismiss();
                tv_grade.setText(gradeType.getGradeTypeName());
                currentPage=1;
                gradeLevel=gradeType.getGradeTypeId();
                mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext,"TOKEN"),bookTypeId,onlyAbilityBook,currentPage,Integer.parseInt("10"),gradeLevel));
            }
        });

        // This handler mirrors the grade handler, but it changes bookTypeId and tv_all and keeps
        // the current gradeLevel.
        mRxManager.on("CHANGE_TYPE", new Action1<BookTypeBean.BookType>() {
            @Override
            public void call(BookTypeBean.BookType bookType) {
                datas.clear();
                mBookListAdapter.clear();
                mBookListAdapter = new BookListAdapter(mContext,datas);
                irc_book_search.setAdapter(mBookListAdapter);

                mBookTypeWindow.dismiss();
                tv_all.setText(bookType.bookTypeName);
                currentPage=1;
                bookTypeId=bookType.bookTypeId;
                mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext,"TOKEN"),bookTypeId,onlyAbilityBook,currentPage,Integer.parseInt("10"),gradeLevel));
            }
        });
        et_search.setOnClickListener(this);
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
    public void returnBookType(BookTypeBean bookTypeBean) {
        this.bookTypeData=bookTypeBean.data;
        LogUtils.loge("返回的图书类型数据为" + bookTypeData.toString());
    }

    @Override
    public void returnBookList(BookListBean bookListBean) {
        LogUtils.loge("返回的图书数据为" + bookListBean.data.toString());
        // The flag is set just before the request: true in onRefresh and false in onLoadMore. So
        // the same callback either replaces the whole grid or appends one page.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            irc_book_search.setRefreshing(false);//刷新完成
            mBookListAdapter.replaceAll(bookListBean.data);
            mBookListAdapter.notifyDataSetChanged();
        } else {
            // An empty page is taken as the end of the list. currentPage keeps its increased
            // value: if page 3 comes back empty, currentPage stays 3.
            if (bookListBean.data.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(bookListBean.data);
                mBookListAdapter.notifyDataSetChanged();
            } else {
                //没有更多数据
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnPublish(BaseResponse<String> stringBaseResponse) {

    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that the answer replaces the items. For example,
        // after pages 1 to 3 are shown, a refresh asks for page 1 and replaces all of them.
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);//显示加载
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext,"TOKEN"),bookTypeId,onlyAbilityBook,currentPage,Integer.parseInt("10"),gradeLevel));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is increased before the request. After page 1, the first load-more asks for
        // page 2.
        currentPage ++;
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(mContext,"TOKEN"),bookTypeId,onlyAbilityBook,currentPage,Integer.parseInt("10"),gradeLevel));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                Intent intent = new Intent(getApplicationContext(), SearchDetialActivity.class);
                // The type list is passed as Serializable under the key "bookTypeData". It is null
                // if the type request has not answered yet.
                intent.putExtra("bookTypeData", (Serializable) bookTypeData);
                startActivity(intent);
                break;
            case R.id.rl_all:
                // The window is shown under ll_cate first and filled afterwards by initPopu.
                mBookTypeWindow = new BookTypeWindow(getApplicationContext());
                mBookTypeWindow.showAsDropDown(ll_cate);
                initPopu(mBookTypeWindow);
                break;
        }
    }

    /**
     * This fills the popup's recycler with a two-column grid of the cached book types. It uses the
     * same layout shape as the book grid.
     */
    private void initPopu(BookTypeWindow bookTypeWindow) {
        IRecyclerView irc_book_type = bookTypeWindow.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        BookTypeAdapter1 bookTypeAdapter1 = new BookTypeAdapter1(mContext, bookTypeData);
        irc_book_type.setAdapter(bookTypeAdapter1);
    }
}
