/*
 * Lists the courses of one grade for a month picked from a side list, with pull-to-refresh and
 * paged loading. initView reads the token and grade, wires both lists and asks the presenter for
 * months. returnMonth then selects the first month and fetches courses, while a month click,
 * refresh or load-more sets currentPage before getData sends the request. returnCourseList and
 * setData use currentPage and the adapter's refresh flag to replace the list, append to it or mark
 * its end. Playback stops on pause or a month change, and a bus event resets the adapter's playing
 * row.
 */
package com.brileto.www.ui.feature.eagle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.bean.CourseList;
import com.brileto.www.bean.CourseListBean;
import com.brileto.www.bean.EagleBanner;
import com.brileto.www.bean.EagleGrade;
import com.brileto.www.bean.EagleMonth;
import com.brileto.www.ui.adapter.CourseListAdapter;
import com.brileto.www.ui.adapter.MonthAdapter;
import com.brileto.www.ui.feature.eagle.EagleContract;
import com.brileto.www.ui.feature.eagle.EagleModel;
import com.brileto.www.ui.feature.eagle.EaglePresenter;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/***
 * 雏鹰讲堂--课程列表
 */

public class TabFragment extends BaseFragment<EaglePresenter, EagleModel> implements EagleContract.View, OnRefreshListener, OnLoadMoreListener {
    RecyclerView rvMonth;
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;
    private List<EagleMonth.Data> data = new ArrayList<>();//月份集合
    String intent_month;//月份
    String gradeName;//年级名称
    MonthAdapter monthAdapter;
    List<CourseList.Data> courseData = new ArrayList<>();//课程列表(课程)
    CourseListAdapter courseListAdapter;
    /**
     * Page number of the next request: a month click or refresh resets it to 1, load-more
     * increments it, and getData fixes the page size at 10.
     */
    int currentPage = 1;
    int grade;//年级
    private String signMsg;
    String token;//用户登录标识
    public static final String GRADE = "grade";
    public static final String GradeName = "GradeName";
    /**
     * The grade name and the grade go into the arguments, where initView reads them.
     */
    public static TabFragment newInstance(String tabName, int grade) {
        Bundle bundle = new Bundle();
        TabFragment tabFragment = new TabFragment();
         bundle.putString(GradeName,tabName);
         bundle.putInt(GRADE, grade);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void initView() {
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments() != null) {
            gradeName = getArguments().getString(GradeName);
            grade = getArguments().getInt(GRADE);
            LogUtils.loge("获取到的年级为 " + grade);
        }
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseListAdapter = new CourseListAdapter(getActivity(), courseData);
        irecyclerView.setAdapter(courseListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // Months arrive asynchronously in returnMonth, which starts the first course fetch.
        getMonth();
        rvMonth.setLayoutManager(new LinearLayoutManager(getActivity()));
        monthAdapter = new MonthAdapter(getActivity(), data);
        rvMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view, String intent_month) {
                // Highlights the tapped row, stores its month and restarts at page 1 so that
                // month's courses replace the list; any playback is stopped first because its row
                // is about to be replaced.
                monthAdapter.setPosition(position);
                TabFragment.this.intent_month = intent_month;
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                }
                currentPage = 1;
                getData();

            }
        });
        //刷新数据
        mRxManager.on("refresh_courseListAdapter", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // This runs when onPause posts the event; playPosition is static, so setting it to
                // -1 clears the playing row for every adapter before the redraw.
                CourseListAdapter.playPosition = -1;
                courseListAdapter.notifyDataSetChanged();
            }
        });
    }
    private void getMonth() {
        mPresenter.getMonth(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
            // Refetches the current month and page on every resume.
            getData();


    }

    @Override
    public void onPause() {
        super.onPause();
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
        }

        // Tells the subscriber registered in initView to clear the playing row once playback has
        // stopped.
        RxBus.getInstance().post("refresh_courseListAdapter", true);
    }

    private void getData() {
        // Sends the token, month, grade and current page, asking for 10 items per page.
        mPresenter.getCourseList(new CourseListBean(token, intent_month, grade, currentPage, "10"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onRefresh() {
        // The refresh flag sends the response down the replace path in setData, whatever the page.
        courseListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View view) {
        // Clearing the flag lets setData append: with currentPage at 2, the results go below page
        // 1, or the footer shows THE_END if none come back.
        courseListAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnBanner(EagleBanner eagleBanner) {
    }

    @Override
    public void returnMonth(EagleMonth eagleMonth) {
        LogUtils.loge("返回的月份 = " + eagleMonth.data.toString());
        data = eagleMonth.data;
        monthAdapter.setData(data);
        // Each pass assigns element 0, so intent_month ends as the first month; an empty list
        // leaves it unchanged, and getData still runs with that value.
        for (int i = 0; i < eagleMonth.data.size(); i++) {
            intent_month = eagleMonth.data.get(0).getMonth();
            LogUtils.loge("intent_month = " + intent_month);
        }
        getData();
    }

    @Override
    public void returnGrade(EagleGrade eagleGrade) {

    }

    @Override
    public void returnErrorTip(String errorTip) {
        Log.e("返回的错误信息", errorTip);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnCourseList(CourseList courseList) {
        LogUtils.loge("返回的课程列表 = " + courseList);
        signMsg = courseList.signMsg;
        CourseListAdapter.playPosition = -1;
        courseListAdapter.setSignMsg(signMsg);
        // Only a first-page response switches between the list and the empty layout; an empty
        // later page keeps the list and changes only the footer.
        if (currentPage == 1) {
            if (courseList.data.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(courseList);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
                setData(courseList);
            }
        } else {
            setData(courseList);
        }
    }

    private void setData(CourseList videoWisdom) {
        List<CourseList.Data> list = videoWisdom.data;
        // The flag stays true from onRefresh until the next onLoadMore, so month clicks and
        // resumes in between also replace the list here.
        if (courseListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            courseListAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    courseListAdapter.replaceAll(list);

                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    courseListAdapter.addAll(list);
                }
            } else {
                // currentPage keeps its incremented value after an empty page, for example 3 after
                // two load-mores.
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

}
