/*
 * Shows one paged list inside a pull-to-refresh recycler: tasks by default, or scores when the
 * argument type is 3. initView reads the stored token and type, loads page one through the
 * presenter, and subscribes to bus events that reload the list or delete a task. The presenter
 * answers through returnReadTask, returnReadScore or returnDeleteResul. The adapter's refresh
 * flag, set by onRefresh and cleared by onLoadMore, decides whether an answer replaces the list or
 * is appended. Each list kind keeps its own page counter, which points at the next page to fetch.
 */
package com.brileto.www.ui.loveread.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragment;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.ui.loveread.adapter.ReadScoreAdapter;
import com.brileto.www.ui.loveread.adapter.ReadTaskAdapter;
import com.brileto.www.ui.loveread.contract.ReadTaskContract;
import com.brileto.www.ui.loveread.model.ReadTaskModel;
import com.brileto.www.ui.loveread.presenter.ReadTaskPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 爱上阅读页面 任务列表
 */

public class ReadTaskFragment extends BaseFragment<ReadTaskPresenter,ReadTaskModel> implements ReadTaskContract.View,OnRefreshListener,OnLoadMoreListener{
    @Bind(R.id.irc_readtask)
    IRecyclerView irc_readtask;
    private int currentPage=1;//阅读任务当前页
    private int scorecurrentPage=1;//测评完成分页
    private MultiItemRecycleViewAdapter mAdapter;//列表adapter
    /**
     * Both backing lists are cleared and handed to a fresh adapter on every reload.
     */
    private List<ReadTaskBean.ReadTask> datas=new ArrayList<>();
    private List<ReadScoreBean.ReadScore> scoreData=new ArrayList<ReadScoreBean.ReadScore>();
    private String personalToken;
    private int mType;//任务类型 3 为测评分数
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readtask;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        // The token is read from shared preferences under "TOKEN" and sent with every request.
        personalToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments()!=null) {
            // Without arguments mType stays 0, so the task list is shown.
            mType=getArguments().getInt("READ_TYPE");
            LogUtils.loge("传过来的type"+mType);
        }
        getData();
        irc_readtask.setLayoutManager(new LinearLayoutManager(getContext()));
        irc_readtask.setOnRefreshListener(this);
        irc_readtask.setOnLoadMoreListener(this);
        //刷新列表
        mRxManager.on("refreshReadTask", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                getData();
            }
        });
        // The payload is two integers separated by a space, and both go into the delete request.
        // The presenter's answer arrives in returnDeleteResul, which reloads the list from page
        // one.
        mRxManager.on("remove",new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.loge("传过来的string"+s);
                currentPage=1;
                mPresenter.deleteTaskRequest(new GetBookDetialBean(personalToken,Integer.parseInt(s.split(" ")[0]),Integer.parseInt(s.split(" ")[1])));
            }
        });
        // This does the same full reload as "refreshReadTask", under a second event name.
        mRxManager.on("ReadTaskFragment",new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean2) {
                getData();
            }
        });
    }
    /**
     * Each call builds a new adapter over an emptied list, so getSize is 0 and page one is always
     * requested, with a page size of 10. Later refresh checks read the new adapter's page bean.
     */
    private void getData(){
        if (mType!=3){
            datas.clear();
            mAdapter = new ReadTaskAdapter(getActivity(),datas);
            irc_readtask.setAdapter(mAdapter);
            if (mAdapter.getSize()<=0){
                currentPage=1;
                mPresenter.ReadTaskRequest(new GetReadTaskBean(personalToken,currentPage,Integer.parseInt("10"),mType));
            }
        }else {
            scoreData.clear();
            mAdapter = new ReadScoreAdapter(getActivity(),scoreData);
            irc_readtask.setAdapter(mAdapter);
            if (mAdapter.getSize()<=0){
                scorecurrentPage=1;
                mPresenter.ReadScoreRequest(new GetReadTaskBean(personalToken,scorecurrentPage,Integer.parseInt("10")));
            }
        }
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
    public void returnReadTask(ReadTaskBean readTaskBean) {
        // The counter moves on after every answer, empty or not. After page 1 arrives it reads 2,
        // which is the page the next onLoadMore asks for.
        List<ReadTaskBean.ReadTask> data = readTaskBean.data;
        currentPage=currentPage+1;
        LogUtils.loge("阅读任务数据"+data.toString());
        // A refresh answer replaces the list and stops the spinner. Otherwise a non-empty page is
        // appended and an empty one shows the end footer.
        if (mAdapter.getPageBean().isRefresh()){
            irc_readtask.setRefreshing(false);
                mAdapter.replaceAll(data);
        }else {
            if (data.size()>0){
                irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(data);
            }else {
                irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
    @Override
    public void returnReadScore(ReadScoreBean readScoreBean){
        List<ReadScoreBean.ReadScore> data = readScoreBean.data;
        // Paging works as in returnReadTask, but uses the score counter and the score list.
        scorecurrentPage=scorecurrentPage+1;
        LogUtils.loge("测评分数数据"+data.toString());
        if (mAdapter.getPageBean().isRefresh()){
            irc_readtask.setRefreshing(false);
            mAdapter.replaceAll(data);
        }else {
            if (data.size()>0){
                irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(data);
            }else {
                irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
    @Override
    public void returnDeleteResul(BaseResponse baseResponse){
        LogUtils.loge("删除返回结果"+baseResponse.toString());
        if (baseResponse.rspCode.equals("200")){
        }
        // The list reloads from page one whatever rspCode holds.
        getData();
    }
    @Override
    public void onRefresh() {
        // The flag tells the coming answer to replace the list, not append to it.
        mAdapter.getPageBean().setRefresh(true);
        irc_readtask.setRefreshing(true);
        if (mType==3){
            scorecurrentPage=1;
            mPresenter.ReadScoreRequest(new GetReadTaskBean(personalToken,currentPage,Integer.parseInt("10")));
        }else {
            currentPage=1;
            mPresenter.ReadTaskRequest(new GetReadTaskBean(personalToken,currentPage,Integer.parseInt("10"),mType));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes the answer append. The counter already points at the next page,
        // so it is sent unchanged.
        mAdapter.getPageBean().setRefresh(false);
        irc_readtask.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (mType==3){
            mPresenter.ReadScoreRequest(new GetReadTaskBean(personalToken,scorecurrentPage,Integer.parseInt("10")));
        }else {
            mPresenter.ReadTaskRequest(new GetReadTaskBean(personalToken,currentPage,Integer.parseInt("10"),mType));
        }
    }
}
