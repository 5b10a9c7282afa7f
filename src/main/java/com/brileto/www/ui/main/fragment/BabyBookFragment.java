/*
 * Shows a two-column grid of books that loads page by page and can be filtered by book type, grade
 * level and an ability-only toggle, using a presenter that fetches book lists, book types and
 * publish results. initView wires the listeners, reads the saved grade and token from shared
 * preferences, and sends the first list and type requests; replies come back through
 * returnBookList, returnBookType, returnPublish and showErrorTip. Every list request is built from
 * currentPage, bookTypeId, onlyAbilityBook and gradeLevel. The adapter's page-bean refresh flag
 * decides whether a reply replaces the list or is appended to it. The type and grade dropdowns
 * share one lazily created BookTypeWindow, and its inner grid gets a new adapter each time it
 * opens.
 */
package com.brileto.www.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragment;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookListBean;
import com.brileto.www.bean.BookTypeBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetBookListBean;
import com.brileto.www.bean.GradeTypeBean;
import com.brileto.www.ui.loveread.activity.ReadTaskActivity;
import com.brileto.www.ui.loveread.activity.SearchDetialActivity;
import com.brileto.www.ui.loveread.adapter.BookListAdapter;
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

public class BabyBookFragment extends BaseFragment<SearchBookPresenter, SearchBookModel>
        implements SearchBookContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {


    @Bind(R.id.irc_book_search)
    IRecyclerView irc_book_search;

    @Bind(R.id.ll_cate)
    LinearLayout ll_cate;
    @Bind(R.id.rl_all)
    RelativeLayout rl_all;
    @Bind(R.id.rl_grade)
    RelativeLayout rl_grade;
    @Bind(R.id.rl_ability)
    RelativeLayout rl_ability;


    @Bind(R.id.tv_all)
    TextView tv_all;

    @Bind(R.id.et_search)
    EditText et_search;

    @Bind(R.id.tv_grade)
    TextView tv_grade;

    @Bind(R.id.tv_cate)
    TextView tv_cate;

    @Bind(R.id.v1)
    View v1;

    @Bind(R.id.v2)
    View v2;

    @Bind(R.id.v3)
    View v3;

    @Bind(R.id.ic_select)
    ImageView ic_select;

    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Created on the first tap of rl_all or rl_grade and reused after that. Each dropdown installs
     * its own adapter into it before it is shown.
     */
    private BookTypeWindow mBookTypeWindow;
    /**
     * Holds the types from the last bookTypeRequest reply, and stays null until that reply
     * arrives.
     */
    private List<BookTypeBean.BookType> bookTypeData;
    /**
     * True means the next rl_ability tap turns the ability filter on. It flips on every tap, so it
     * is always the opposite of onlyAbilityBook.
     */
    private boolean flag=true;
    private List<BookListBean.Book> datas=new ArrayList<>();
    private BookListAdapter mBookListAdapter;
    /**
     * One-based page number. It resets to 1 on a refresh or filter change, goes up in onLoadMore,
     * and goes back down when a load-more fails. For example, with page 3 loaded, load-more asks
     * for 4, and an error returns it to 3.
     */
    private int currentPage = 1;
    /**
     * True only between onLoadMore and its reply or error. It tells showErrorTip whether to roll
     * back the page number.
     */
    private boolean loadingMore = false;
    private int bookTypeId = 0;
    private boolean onlyAbilityBook =false;
    /**
     * Starts from the saved grade. The grade dropdown changes it (0 for the all-grades entry), and
     * the first ability tap forces it to 4.
     */
    private int gradeLevel;
    /**
     * Counts rl_ability taps. The grade is forced to four only while it is still 0, which is the
     * first tap.
     */
    private int index=0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_babybook;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Turning off focus stops a tap from raising the keyboard in place. The click listener set
        // at the end of initView opens SearchDetialActivity instead.
        et_search.setFocusable(false);
        et_search.setFocusableInTouchMode(false);
        rl_all.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_ability.setOnClickListener(this);
        irc_book_search.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        datas.clear();
        mBookListAdapter  = new BookListAdapter(getActivity(), datas);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);

        // Values 1 to 9 pick a grade label. Any other value leaves tv_grade's text as it is, but
        // is still sent unchanged as the grade in every request.
        gradeLevel = SPUtils.getSharedIntData(getActivity(), "GRADE");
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
            case 7:
                tv_grade.setText("七年级");
                break;
            case 8:
                tv_grade.setText("八年级");
                break;
            case 9:
                tv_grade.setText("九年级");
                break;
        }

        // First page with the default filters: type 0 and ability-only off. The same constant 10
        // is passed in every list request this class makes.
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                bookTypeId, onlyAbilityBook,currentPage, Integer.parseInt("10"),gradeLevel));
        // The reply lands in returnBookType. The type dropdown and the search screen depend on it.
        mPresenter.bookTypeRequest(new GetBookDetialBean(SPUtils.getSharedStringData(getActivity(), "TOKEN")));

        // Takes the same steps as refreshData whenever another component posts the
        // "refreshboolist" event: reset to page 1, show the spinner, and replace the list when the
        // reply arrives.
        mRxManager.on("refreshboolist", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                LogUtils.loge("刷新书屋数据");
                mBookListAdapter.getPageBean().setRefresh(true);
                currentPage = 1;
                irc_book_search.setRefreshing(true);
                mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                        bookTypeId,onlyAbilityBook, currentPage, Integer.parseInt("10"),gradeLevel));
            }
        });

        // The event payload is a numeric id in text form. A non-numeric string makes
        // Integer.parseInt throw, and the reply arrives in returnPublish.
        mRxManager.on("publish", new Action1<String>() {
            @Override
            public void call(String s) {
                mPresenter.PublishRequest(new GetBookDetialBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),Integer.parseInt(s)));
            }
        });
        et_search.setOnClickListener(this);
    }

    /**
     * Left empty: progress shows only through the pull-to-refresh spinner and the load-more
     * footer.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Stops the spinner whatever request failed. If the failure was a load-more, it undoes that
     * call's page increment and hides the footer, so the next load-more asks for the same page
     * again.
     */
    @Override
    public void showErrorTip(String msg) {
        irc_book_search.setRefreshing(false);
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        // The dialog's only button just dismisses it. Nothing is retried automatically.
        new AlertDialog.Builder(getActivity(),R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("提示").setMessage(msg).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void returnBookType(BookTypeBean bookTypeBean) {
        // Replaces any earlier type list wholesale. Dropdowns opened afterwards show this list.
        bookTypeData = bookTypeBean.data;
        LogUtils.loge("返回的图书类型数据为" + bookTypeData.toString());
    }

    @Override
    public void returnBookList(BookListBean bookListBean) {
        List<BookListBean.Book> data = bookListBean.data;
        LogUtils.loge("返回的图书数据为"+data.toString());
        // Cleared before branching, so a later showErrorTip does not roll back a page that already
        // succeeded.
        loadingMore = false;
        // Set to true by refreshData, the refresh event and filter changes, and to false by onLoadMore.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            // The empty-state view is only updated on a replacing reply. Appended pages never show
            // or hide it.
            if (data.size()==0){
                rl_empty.setVisibility(View.VISIBLE);
            }else {
                rl_empty.setVisibility(View.GONE);
            }
            irc_book_search.setRefreshing(false);
            // Drops the rows from earlier pages, so after a filter change only first-page results
            // remain.
            mBookListAdapter.replaceAll(data);
            LogUtils.loge("填充数据");

        } else {
            // A non-empty page is appended and the footer hidden. An empty page means there is
            // nothing further, so the footer switches to its end state.
            if (data.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(data);
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnPublish(BaseResponse<String> stringBaseResponse) {
        LogUtils.loge("发布返回结果"+stringBaseResponse);
        // Reloads from page 1 with the current filters, then opens ReadTaskActivity with action
        // "refresh".
        refreshData();
        Intent intent=new Intent(getActivity(), ReadTaskActivity.class);
        intent.setAction("refresh");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_search:
                // bookTypeData is passed as a Serializable extra and is null if the type reply has
                // not arrived yet.
                Intent intent=new Intent(getActivity(), SearchDetialActivity.class);
                intent.putExtra("bookTypeData", (Serializable) bookTypeData);
                startActivity(intent);
                break;
            case R.id.rl_all:
                // Both branches show the dropdown under ll_cate and then load the type adapter.
                // The only difference is creating the window the first time.
                if (mBookTypeWindow == null) {
                    mBookTypeWindow= new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                }
                // Exactly one of v1 to v3 is visible to mark the active tab, and only that tab's
                // label gets main_color. The other two tap branches repeat this pattern for their
                // own tab.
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
                if (mBookTypeWindow==null){
                    mBookTypeWindow=new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                }else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                }
                break;
            case R.id.rl_ability:
                // Set before the request so that its reply replaces the list instead of appending.
                mBookListAdapter.getPageBean().setRefresh(true);
                if (flag){
                    // Runs only on the very first ability tap: the grade becomes four and its
                    // label is updated. Later taps keep whatever grade is current.
                    if (index==0){
                        tv_grade.setText("四年级");
                        gradeLevel=4;
                    }
                    ic_select.setVisibility(View.VISIBLE);
                    datas.clear();
                    onlyAbilityBook =true;
                    // Clears the backing list and the grid's child views and restarts at page 1
                    // before refetching with the toggled filter.
                    irc_book_search.removeAllViews();
                    currentPage=1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                            bookTypeId,onlyAbilityBook,currentPage, Integer.parseInt("10"),gradeLevel));
                    flag=false;
                }else {
                    ic_select.setVisibility(View.INVISIBLE);
                    datas.clear();
                    onlyAbilityBook =false;
                    irc_book_search.removeAllViews();
                    currentPage=1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                            bookTypeId,onlyAbilityBook,currentPage, Integer.parseInt("10"),gradeLevel));
                    flag=true;
                }

                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.VISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_cate.setTextColor(getResources().getColor(R.color.main_color));
                // Incremented on every tap, so the grade override above never runs again.
                index++;
                break;
        }
    }

    /**
     * 选择年级
     * @param bookTypeWindow
     */
    private void initPopu_grade(BookTypeWindow bookTypeWindow) {
        // Shows the popup's grid, hides ll_choose, and builds a new list of ten grade entries: id
        // 0 for all grades, then ids 1 to 9 with their labels, in that order.
        bookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        bookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);
        List<GradeTypeBean> data=new ArrayList<>();
        GradeTypeBean gradeType0=new GradeTypeBean();
        gradeType0.setGradeTypeId(0);
        gradeType0.setGradeTypeName("全部年级");

        GradeTypeBean gradeType1=new GradeTypeBean();
        gradeType1.setGradeTypeId(1);
        gradeType1.setGradeTypeName("一年级");

        GradeTypeBean gradeType2=new GradeTypeBean();
        gradeType2.setGradeTypeId(2);
        gradeType2.setGradeTypeName("二年级");

        GradeTypeBean gradeType3=new GradeTypeBean();
        gradeType3.setGradeTypeId(3);
        gradeType3.setGradeTypeName("三年级");

        GradeTypeBean gradeType4=new GradeTypeBean();
        gradeType4.setGradeTypeId(4);
        gradeType4.setGradeTypeName("四年级");

        GradeTypeBean gradeType5=new GradeTypeBean();
        gradeType5.setGradeTypeId(5);
        gradeType5.setGradeTypeName("五年级");

        GradeTypeBean gradeType6=new GradeTypeBean();
        gradeType6.setGradeTypeId(6);
        gradeType6.setGradeTypeName("六年级");

        GradeTypeBean gradeType7=new GradeTypeBean();
        gradeType7.setGradeTypeId(7);
        gradeType7.setGradeTypeName("七年级");

        GradeTypeBean gradeType8=new GradeTypeBean();
        gradeType8.setGradeTypeId(8);
        gradeType8.setGradeTypeName("八年级");

        GradeTypeBean gradeType9=new GradeTypeBean();
        gradeType9.setGradeTypeId(9);
        gradeType9.setGradeTypeName("九年级");
        data.add(gradeType0);
        data.add(gradeType1);
        data.add(gradeType2);
        data.add(gradeType3);
        data.add(gradeType4);
        data.add(gradeType5);
        data.add(gradeType6);
        data.add(gradeType7);
        data.add(gradeType8);
        data.add(gradeType9);

        LogUtils.loge("list"+data.toString());
        // A new adapter is installed on every call, so the popup always shows this fixed grade
        // list even if the type adapter was there before.
        final IRecyclerView irc_book_type = bookTypeWindow.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false));
        GradeTypeAdapter gradeTypeAdapter = new GradeTypeAdapter(getActivity(), data);
        irc_book_type.setAdapter(gradeTypeAdapter);

    }


    /**
     * Grid adapter for the grade dropdown, using a single item layout. Tapping an entry closes the
     * popup and reloads page 1 for that grade, keeping the current type and ability filters.
     */
    public class GradeTypeAdapter extends MultiItemRecycleViewAdapter<GradeTypeBean> {
        public GradeTypeAdapter(Context context, final List<GradeTypeBean> data) {
            super(context, data, new MultiItemTypeSupport<GradeTypeBean>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int position, GradeTypeBean object) {
                    // Every item reports type 0, so all items use the single layout above.
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, final GradeTypeBean gradeType) {
            LogUtils.loge("班级名"+gradeType.getGradeTypeName());
            helper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the shared field window, which is the same object initPopu_grade
                    // was given.
                    mBookTypeWindow.dismiss();
                    // Choosing the all-grades entry sets gradeLevel to 0, and 0 is then sent in
                    // every later request.
                    gradeLevel = gradeType.getGradeTypeId();
                    tv_grade.setText(gradeType.getGradeTypeName());
                    mBookListAdapter.getPageBean().setRefresh(true);
                    //清空原有数据
                    datas.clear();
                    irc_book_search.removeAllViews();
                    currentPage = 1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                            bookTypeId,onlyAbilityBook, currentPage, Integer.parseInt("10"),gradeLevel));
                }
            });

        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Reloads page 1 with all current filters and shows the spinner. The reply replaces the list
     * because the refresh flag is set first. onRefresh and returnPublish both use it.
     */
    private void refreshData() {
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                bookTypeId, onlyAbilityBook,currentPage, Integer.parseInt("10"),gradeLevel));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes the reply append. currentPage is increased before the
        // request, and showErrorTip rolls it back if the request fails.
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        loadingMore = true;
        currentPage++;
        mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                bookTypeId, onlyAbilityBook,currentPage, Integer.parseInt("10"),gradeLevel));

    }

    /**
     * Same popup setup as the grade list, but filled from bookTypeData, the type list last
     * returned by the presenter.
     */
    private void initPopu(BookTypeWindow bookTypeWindow) {
        bookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        bookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);
        IRecyclerView irc_book_type = bookTypeWindow.irc_book_type;
        irc_book_type.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        BookTypeAdapter bookTypeAdpter = new BookTypeAdapter(getActivity(), bookTypeData);
        irc_book_type.setAdapter(bookTypeAdpter);
    }


    /**
     * Grid adapter for the book-type dropdown, using the same item layout as the grade adapter.
     * Tapping an entry changes only the type filter.
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.BookType> {
        public BookTypeAdapter(Context context, final List<BookTypeBean.BookType> data) {
            super(context, data, new MultiItemTypeSupport<BookTypeBean.BookType>() {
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
        public void convert(ViewHolderHelper helper, BookTypeBean.BookType bookType) {
            setItemValues(helper, bookType, getPosition(helper));

        }

        private void setItemValues(final ViewHolderHelper helper, final BookTypeBean.BookType bookType, int position) {
            helper.setText(R.id.tv_typename, bookType.bookTypeName);
            final Activity activity = AppManager.getAppManager().currentActivity();
            String className = activity.getComponentName().getShortClassName();
            LogUtils.loge("当前界面" + className);


            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the chosen type id and shows its name on the first tab. Then, as with
                    // the grade choice, it closes the popup, clears the current rows, and requests
                    // page 1 with the grade and ability filters unchanged.
                    bookTypeId = bookType.bookTypeId;
                    tv_all.setText(bookType.bookTypeName);
                    mBookTypeWindow.dismiss();
                    mBookListAdapter.getPageBean().setRefresh(true);
                    //清空原有数据
                    datas.clear();
                    irc_book_search.removeAllViews();
                    currentPage = 1;
                    mPresenter.bookListRequest(new GetBookListBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"),
                            bookTypeId, onlyAbilityBook,currentPage, Integer.parseInt("10"),gradeLevel));
                }
            });
        }
    }

}
