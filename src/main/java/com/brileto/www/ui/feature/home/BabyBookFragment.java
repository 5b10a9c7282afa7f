/*
 * Shows a paged two-column grid of books and lets the user narrow it by book type, grade level and
 * an ability-only toggle. initView reads the stored grade, wires the list and tab listeners, sends
 * the first list and book-type requests, and subscribes to RxBus events for refresh, publish,
 * download and reading. The presenter answers through returnBookList, returnBookType,
 * returnPublish and showErrorTip. The fields currentPage, loadingMore and the adapter's page-bean
 * refresh flag are shared by all callers and decide whether a response replaces the list or is
 * appended to it. Both filter tabs reuse one lazily created BookTypeWindow, and every filter
 * change resets to page 1 before refetching.
 */
package com.brileto.www.ui.feature.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.folioreader.FolioReader;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.bean.GradeTypeBean;
import com.brileto.www.contract.SearchBookContract;
import com.brileto.www.ui.adapter.BookListAdapter;
import com.brileto.www.ui.feature.loveread.activity.SearchDetialActivity;
import com.brileto.www.ui.feature.loveread.model.SearchBookModel;
import com.brileto.www.ui.feature.loveread.presenter.SearchBookPresenter;
import com.brileto.www.ui.feature.readtask.ReadTaskActivity;
import com.brileto.www.utils.DownloadUtil;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.BookTypeWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * 书屋
 */

public class BabyBookFragment extends BaseFragment<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Log tag for the Log.e calls in this fragment.
     */
    private static final String TAG = "BabyBookFragment";

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.irc_book_search)
    IRecyclerView irc_book_search;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.ll_cate)
    LinearLayout ll_cate;
    @BindView(R.id.ic_select)
    ImageView ic_select;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_grade)
    RelativeLayout rl_grade;
    @BindView(R.id.rl_ability)
    RelativeLayout rl_ability;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    /**
     * Created on the first tap of either the type tab or the grade tab and reused afterwards; the
     * item click handlers in both adapters dismiss it, and they can only fire after it has been
     * created and shown.
     */
    private BookTypeWindow mBookTypeWindow;
    /**
     * Grade label for a stored GRADE of 1 to 9. It stays null for any other stored value, which
     * the ability tab checks before restoring the label.
     */
    String strGrade;
    /**
     * True means the next ability-tab tap turns the ability filter on; each tap flips it.
     */
    private boolean flag = true;
    private BookListAdapter mBookListAdapter;
    /**
     * Backing list handed to BookListAdapter in initView; cleared before each filter reload.
     */
    private List<BookListBean.Book> datas = new ArrayList<>();
    /**
     * 1-based page number sent with every list request. It is reset to 1 by refresh and filter
     * changes, raised by onLoadMore, and lowered again by showErrorTip when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Set by onLoadMore and cleared by returnBookList or showErrorTip; showErrorTip rolls the page
     * back only while it is true.
     */
    private boolean loadingMore = false;
    /**
     * Starts at 0 and is replaced by the bookTypeId of the type picked in the type popup.
     */
    private int bookTypeId = 0;//书屋类型
    /**
     * Flipped by the ability tab together with flag.
     */
    private boolean onlyAbilityBook = false;//是否只获取能力书库
    /**
     * Counts taps on the ability tab. Only the first tap restores the grade label from strGrade,
     * and only while the stored grade is still the selected one.
     */
    private int index = 0;
    /**
     * Starts from the stored "GRADE" value and is replaced by the id of the grade picked in the
     * grade popup, which can be 0 for the all-grades entry.
     */
    private int gradeLevel;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_babybook;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter that every request below goes through.
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void initView() {
        // Permission request code 1 is matched in onRequestPermissionsResult. The book requests
        // further down are sent without waiting for the user's answer.
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            //没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }
        // With focus disabled, a tap on the search field reaches onClick and opens
        // SearchDetialActivity instead of starting text input here.
        et_search.setFocusable(false);
        et_search.setFocusableInTouchMode(false);
        rl_all.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_ability.setOnClickListener(this);
        irc_book_search.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        // Clears the list before it is given to the new adapter, so a recreated view starts empty.
        datas.clear();
        mBookListAdapter = new BookListAdapter(getActivity(), datas);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        // For a stored value outside 1 to 9, the switch matches no case: strGrade stays null and
        // tv_grade keeps its layout text, but the value is still sent as the grade in requests.
        gradeLevel = SPUtils.getSharedIntData(getActivity(), "GRADE");
        // Example: a stored 3 sets strGrade and the label to "三年级", and the first request below is
        // sent with grade 3.
        switch (gradeLevel) {
            case 1:
                strGrade = "一年级";
                tv_grade.setText("一年级");
                break;
            case 2:
                strGrade = "二年级";
                tv_grade.setText("二年级");
                break;
            case 3:
                strGrade = "三年级";
                tv_grade.setText("三年级");
                break;
            case 4:
                strGrade = "四年级";
                tv_grade.setText("四年级");
                break;
            case 5:
                strGrade = "五年级";
                tv_grade.setText("五年级");
                break;
            case 6:
                strGrade = "六年级";
                tv_grade.setText("六年级");
                break;
            case 7:
                strGrade = "七年级";
                tv_grade.setText("七年级");
                break;
            case 8:
                strGrade = "八年级";
                tv_grade.setText("八年级");
                break;
            case 9:
                strGrade = "九年级";
                tv_grade.setText("九年级");
                break;
        }
        // Asks for page 1 with 10 books, type 0, ability filter off and the stored grade. Every
        // list request in this class uses the same page size of 10.
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));//读取图书数据
        // Book types are fetched only here. bookTypeData stays null until returnBookType runs, so
        // the type popup or the search screen opened before then receives null.
        mPresenter.bookTypeRequest(new GetBookDetialBean(SPUtils.getSharedStringData(getActivity(), "TOKEN")));//获取书屋类型
        // returnPublish posts this event after a successful publish. The handler sets the refresh
        // flag and page 1, so returnBookList replaces the list instead of appending.
        mRxManager.on("refreshbooklist", new Action1<Boolean>() {
            @Override
            public void call(Boolean s) {
                LogUtils.loge("刷新书屋数据");
                mBookListAdapter.getPageBean().setRefresh(true);
                currentPage = 1;
                irc_book_search.setRefreshing(true);
                mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));//读取图书数据
            }
        });
        // The payload is a book id as a string; a non-numeric string makes Integer.parseInt throw
        // inside this subscriber before any request is sent.
        mRxManager.on("publish", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.PublishRequest(new GetBookDetialBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), Integer.parseInt(s)));
            }
        });//订阅图书发布

        mRxManager.on("download_book", new Action1<String>() {//下载图书
            @Override
            public void call(final String url) {
                // Passes the URL unchanged to the shared DownloadUtil instance.
                DownloadUtil.getInstance().startDownload(url);
            }


        });
        mRxManager.on("read_book", new Action1<String>() {
            @Override
            public void call(final String path) {
                Log.e(TAG, "读书路径 = " + path);
                // Opens the given local path in FolioReader using the hosting activity as context.
                FolioReader.getInstance(getActivity()).openBook(path);
            }


        });
        et_search.setOnClickListener(this);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "拒绝权限无法使用程序", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Left empty; progress is shown only through the IRecyclerView refresh and footer states set
     * elsewhere.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        irc_book_search.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Book types from the server. They are sent to the search screen as a Serializable and fill
     * the type popup.
     */
    private List<BookTypeBean.BookType> bookTypeData;


    @Override
    public void returnBookType(BookTypeBean bookTypeBean) {
        // Replaces any earlier list of types. If data is null, the toString call in the log line
        // below throws.
        bookTypeData = bookTypeBean.data;
        LogUtils.loge("返回的图书类型数据为" + bookTypeData.toString());
    }

    @Override
    public void returnBookList(BookListBean bookListBean) {
        Log.e(TAG, "返回的图书数据为-bookListBean = " + bookListBean);
        List<BookListBean.Book> book = bookListBean.data;
        LogUtils.loge("返回的图书数据为" + book.toString());
        // Cleared on any successful response, so a later error is not treated as a failed
        // load-more.
        loadingMore = false;
        if (mBookListAdapter.getPageBean().isRefresh()) {
            if (book.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            irc_book_search.setRefreshing(false);
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mBookListAdapter.replaceAll(book);
            LogUtils.loge("填充数据");
        } else {
            if (book.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(book);
            } else {
                // currentPage is not rolled back here. Example: if page 3 comes back empty,
                // currentPage stays 3 and the footer shows the end state.
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnPublish(BaseResponse<String> baseResponse) {
        Log.e(TAG, "发布返回结果 = " + baseResponse);
        LogUtils.loge("发布返回结果" + baseResponse);
        // rspCode is compared as the string "200". On success a list refresh is broadcast, and
        // ReadTaskActivity opens with action "refresh". Any other code only shows rspMsg.
        if (baseResponse.rspCode.equals("200")) {
            // This posts on RxBus under "refreshbooklist", the same event name this fragment
            // listens for in initView, where the list reloads from page 1.
            RxBus.getInstance().post("refreshbooklist", true);
            Intent intent = new Intent(getActivity(), ReadTaskActivity.class);
            intent.setAction("refresh");
            startActivity(intent);
        } else {
            ToastUtil.showShort(baseResponse.rspMsg);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                Intent intent = new Intent(getActivity(), SearchDetialActivity.class);
                // bookTypeData is null here if the type response has not arrived yet.
                intent.putExtra("bookTypeData", (Serializable) bookTypeData);
                startActivity(intent);
                break;
            case R.id.rl_all:
                // Both branches show the window below ll_cate and then fill it; they differ only
                // in creating the window on first use.
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                }
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case R.id.rl_grade:
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.main_color));
                tv_cate.setTextColor(getResources().getColor(R.color.login_hint));
                // The same shared window is filled with grade items instead of book types.
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                }
                break;
            case R.id.rl_ability:
                // Each ability tap reloads from page 1 with the refresh flag set, so the response
                // replaces the list.
                mBookListAdapter.getPageBean().setRefresh(true);
                if (flag) {
                    // Restores the grade label only on the first ability tap, and only if the
                    // grade was not changed away from the stored one. Example: stored GRADE 2
                    // gives "二年级" on the first tap; after picking "五年级", gradeLevel 5 no longer
                    // matches 2 and the label is kept.
                    if (index == 0 && strGrade != null && gradeLevel == SPUtils.getSharedIntData(getActivity(), "GRADE")) {
                        tv_grade.setText(strGrade);
                    }
                    ic_select.setVisibility(View.VISIBLE);
                    datas.clear();
                    onlyAbilityBook = true;
                    // Old cards are removed and the backing list is cleared before the reload, so
                    // the previous filter's books are not shown while waiting.
                    irc_book_search.removeAllViews();
                    currentPage = 1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));
                    flag = false;
                } else {
                    ic_select.setVisibility(View.INVISIBLE);
                    datas.clear();
                    onlyAbilityBook = false;
                    irc_book_search.removeAllViews();
                    currentPage = 1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));
                    flag = true;
                }
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.VISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.main_color));
                // Counts taps so that the index == 0 check above is true only once.
                index++;
                break;
        }
    }

    /**
     * Builds a fixed list of ten entries, id 0 for "全部年级" followed by grades 1 to 9, and rebuilds
     * it each time the popup opens. It shows the grid and hides ll_choose.
     */
    private void initPopu_grade(BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.VISIBLE);
        window.ll_choose.setVisibility(View.INVISIBLE);
        List<GradeTypeBean> gradeBeans = new ArrayList<>();
        GradeTypeBean gradeTypeBean0 = new GradeTypeBean();
        gradeTypeBean0.setGradeTypeId(0);
        gradeTypeBean0.setGradeTypeName("全部年级");
        GradeTypeBean gradeTypeBean = new GradeTypeBean();
        gradeTypeBean.setGradeTypeId(1);
        gradeTypeBean.setGradeTypeName("一年级");
        GradeTypeBean gradeTypeBean1 = new GradeTypeBean();
        gradeTypeBean1.setGradeTypeId(2);
        gradeTypeBean1.setGradeTypeName("二年级");
        GradeTypeBean gradeTypeBean2 = new GradeTypeBean();
        gradeTypeBean2.setGradeTypeId(3);
        gradeTypeBean2.setGradeTypeName("三年级");
        GradeTypeBean gradeTypeBean3 = new GradeTypeBean();
        gradeTypeBean3.setGradeTypeId(4);
        gradeTypeBean3.setGradeTypeName("四年级");
        GradeTypeBean gradeTypeBean4 = new GradeTypeBean();
        gradeTypeBean4.setGradeTypeId(5);
        gradeTypeBean4.setGradeTypeName("五年级");
        GradeTypeBean gradeTypeBean5 = new GradeTypeBean();
        gradeTypeBean5.setGradeTypeId(6);
        gradeTypeBean5.setGradeTypeName("六年级");
        GradeTypeBean gradeTypeBean6 = new GradeTypeBean();
        gradeTypeBean6.setGradeTypeId(7);
        gradeTypeBean6.setGradeTypeName("七年级");
        GradeTypeBean gradeTypeBean7 = new GradeTypeBean();
        gradeTypeBean7.setGradeTypeId(8);
        gradeTypeBean7.setGradeTypeName("八年级");
        GradeTypeBean gradeTypeBean8 = new GradeTypeBean();
        gradeTypeBean8.setGradeTypeId(9);
        gradeTypeBean8.setGradeTypeName("九年级");
        gradeBeans.add(gradeTypeBean0);
        gradeBeans.add(gradeTypeBean);
        gradeBeans.add(gradeTypeBean1);
        gradeBeans.add(gradeTypeBean2);
        gradeBeans.add(gradeTypeBean3);
        gradeBeans.add(gradeTypeBean4);
        gradeBeans.add(gradeTypeBean5);
        gradeBeans.add(gradeTypeBean6);
        gradeBeans.add(gradeTypeBean7);
        gradeBeans.add(gradeTypeBean8);

        LogUtils.loge("list" + gradeBeans.toString());

        window.irc_book_type.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        window.irc_book_type.setAdapter(new GradeTypeAdapter(getActivity(), gradeBeans));
    }

    /**
     * Shows the server book types in a two-column grid; the adapter receives whatever bookTypeData
     * holds, which may still be null.
     */
    private void initPopu(BookTypeWindow window) {
        window.irc_book_type.setVisibility(View.VISIBLE);
        window.ll_choose.setVisibility(View.INVISIBLE);
        window.irc_book_type.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        window.irc_book_type.setAdapter(new BookTypeAdapter(getActivity(), bookTypeData));
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Reloads page 1 with the current type, ability and grade filters. The refresh flag makes
     * returnBookList replace the items.
     */
    private void refreshData() {
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadingMore = true;
        currentPage++;
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));
    }

    /**
     * Popup adapter for book types, with one view type and the item_booktype layout. Tapping a
     * name applies that type, closes the popup and reloads page 1 with the current grade and
     * ability filters.
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {
        public BookTypeAdapter(Context context, List<BookTypeBean.BookType> bookTypes) {
            super(context, bookTypes, new MultiItemTypeSupport<BookTypeBean.BookType>() {
                @Override
                public int getItemViewType(int i, BookTypeBean.BookType o) {
                    return 0;
                }

                @Override
                public int getLayoutId(int i) {
                    return R.layout.item_booktype;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper viewHolderHelper, BookTypeBean.BookType bookType) {
            setItemValues(viewHolderHelper, bookType, getPosition(viewHolderHelper));
        }

        private void setItemValues(ViewHolderHelper holder, final BookTypeBean.BookType s, int position) {
            holder.setText(R.id.tv_typename, s.bookTypeName);
            holder.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the type changes; onlyAbilityBook and gradeLevel keep their current
                    // values for this request.
                    bookTypeId = s.bookTypeId;
                    tv_all.setText(s.bookTypeName);
                    mBookTypeWindow.dismiss();
                    mBookListAdapter.getPageBean().setRefresh(true);
                    datas.clear();
                    irc_book_search.removeAllViews();
                    currentPage = 1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));

                }
            });
        }

    }
    /**
     * Popup adapter for grades, sharing the item_booktype layout with the type popup.
     */
    public class GradeTypeAdapter extends MultiItemRecycleViewAdapter<GradeTypeBean> {
        public GradeTypeAdapter(Context context, List<GradeTypeBean> gradeTypeBeans) {
            super(context, gradeTypeBeans, new MultiItemTypeSupport<GradeTypeBean>() {
                @Override
                public int getItemViewType(int i, GradeTypeBean o) {
                    return 0;
                }

                @Override
                public int getLayoutId(int i) {
                    return R.layout.item_booktype;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper viewHolderHelper, final GradeTypeBean gradeType) {
            Log.e("获取到的年级 = ", gradeType.getGradeTypeName());
            LogUtils.loge("班级名" + gradeType.getGradeTypeName());
            viewHolderHelper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
            viewHolderHelper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBookTypeWindow.dismiss();
                    // strGrade is not updated here, so the ability tab's label restore compares
                    // gradeLevel against the stored GRADE value rather than against this choice.
                    gradeLevel = gradeType.getGradeTypeId();
                    tv_grade.setText(gradeType.getGradeTypeName());
                    mBookListAdapter.getPageBean().setRefresh(true);
                    datas.clear();
                    irc_book_search.removeAllViews();
                    currentPage = 1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), bookTypeId, onlyAbilityBook, currentPage, Integer.parseInt("10"), gradeLevel));
                }
            });
        }

    }
}
