/*
 * Shows the user's point balance and a paged two-column grid of gifts, filtered by a group chosen
 * from a spinner. initView requests the group list, and returnGroupList fills the spinner from it.
 * Each selection resets to page 1 with a fresh adapter and requests gifts for that group's number.
 * returnGiftList updates the balance and then either replaces the list or appends a page,
 * depending on the adapter's refresh flag set by onRefresh and onLoadMore. currentPage, type and
 * loadingMore are shared by these callbacks, and showErrorTip rolls back a failed page load.
 */
package com.brileto.www.ui.main.fragment;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.brileto.www.base.BaseFragment;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.ui.aidou.activity.ExchangeActivity;
import com.brileto.www.ui.aidou.activity.ExchangeBliefActivity;
import com.brileto.www.ui.aidou.activity.MyAidouActivity;
import com.brileto.www.ui.aidou.adapter.GiftListAdapter;
import com.brileto.www.ui.main.contract.AiDouContarct;
import com.brileto.www.ui.main.model.AiDouModel;
import com.brileto.www.ui.main.presenter.AiDouPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 爱豆
 */
public class AiDouFragment extends BaseFragment<AiDouPresenter, AiDouModel> implements AiDouContarct.View,OnRefreshListener,OnLoadMoreListener ,View.OnClickListener {

    @Bind(R.id.spinner)
    AppCompatSpinner mSpinner;
    @Bind(R.id.irc_gift)
    IRecyclerView irc_gift;
    @Bind(R.id.tv_aidou_num)
    TextView tv_aidou_num;
    @Bind(R.id.ll_exchange)
    LinearLayout ll_exchange;
    @Bind(R.id.iv_help)
    ImageView iv_help;
    @Bind(R.id.ll_aidou)
    LinearLayout ll_aidou;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;
    private ArrayAdapter<String> mArrayAdapter;
    private List<String> groupData=new ArrayList<>();
    private List<GiftBean.Gift> giftData=new ArrayList<>();
    private GiftListAdapter mGiftListAdapter;
    /**
     * The page number sent with each gift request, starting at 1. onLoadMore increments it before
     * requesting, and showErrorTip decrements it if that request fails.
     */
    private int currentPage=1;
    /**
     * The groupNum of the selected group; it stays 0 until the first selection.
     */
    private int type=0;
    /**
     * True only while a load-more request is outstanding, so errors from other requests leave
     * currentPage unchanged.
     */
    private boolean loadingMore=false;
    private String mToken;
    private int aidounum;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aidou;
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }
    @Override
    protected void initView() {
        // The token is read once here and reused in every request this fragment makes.
        mToken= SPUtils.getSharedStringData(getActivity(), "TOKEN");
        mPresenter.groupListRequest(new GetBookDetialBean(mToken));
        irc_gift.setLayoutManager(new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false));
        irc_gift.setOnRefreshListener(this);
        irc_gift.setOnLoadMoreListener(this);
        ll_exchange.setOnClickListener(this);
        ll_aidou.setOnClickListener(this);
        iv_help.setOnClickListener(this);
    }
    @Override
    public void showLoading(String title) {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {
        // Example: on page 2, loading more moves to page 3. If that request fails, the page goes
        // back to 2, so the next scroll asks for page 3 again.
        if(loadingMore){
            loadingMore=false;
            currentPage--;
            irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnGroupList(final GroupListBean groupListBean) {
        LogUtils.loge("返回的区间数据为"+groupListBean.toString());
        groupData.clear();
        for(GroupListBean.GroupList groupList:groupListBean.data){
            groupData.add(groupList.groupName);
        }
        // A new adapter is built each time the group list arrives, and item_spinner is used for
        // both the closed row and the dropdown rows.
        mArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner,R.id.tv_spinner, groupData);
        mArrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        mSpinner.setAdapter(mArrayAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.loge("条目位置"+position);
                // Selecting a group drops the current gifts. It makes a new adapter over the
                // emptied list, then requests page 1 of that group with a page size of 10.
                currentPage=1;
                // position can index groupListBean.data directly because groupData was filled from
                // it in the same order.
                type=groupListBean.data.get(position).groupNum;
                giftData.clear();
                mGiftListAdapter=new GiftListAdapter(getActivity(),giftData);
                mGiftListAdapter.clear();
                irc_gift.setAdapter(mGiftListAdapter);
                mPresenter.giftListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10"),type));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Handles the refresh_gift event by reloading page 1 of the current type, the same way a
        // spinner selection does.
        mRxManager.on("refresh_gift", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                currentPage=1;
                giftData.clear();
                mGiftListAdapter=new GiftListAdapter(getActivity(),giftData);
                mGiftListAdapter.clear();
                irc_gift.setAdapter(mGiftListAdapter);
                mPresenter.giftListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10"),type));
            }
        });
    }
    @Override
    public void returnGiftList(GiftBean giftBean) {
        LogUtils.loge("返回的礼物数据为"+giftBean.toString());
        loadingMore=false;
        // The balance is shown as text and also saved in shared preferences under aidounum.
        aidounum=giftBean.data.integralCount;
        tv_aidou_num.setText(aidounum+"");
        SPUtils.setSharedIntData(getActivity(),"aidounum",aidounum);
        // This flag chooses between replacing and appending. onRefresh sets it to true and
        // onLoadMore sets it to false.
        if (mGiftListAdapter.getPageBean().isRefresh()) {
            // The empty-state view changes only on refreshed results; appended pages never show or
            // hide it.
            if(giftBean.data.integralGiftDtoList.size()==0){
               rl_empty.setVisibility(View.VISIBLE);
            }else{
                rl_empty.setVisibility(View.GONE);
            }
            irc_gift.setRefreshing(false);
            mGiftListAdapter.replaceAll(giftBean.data.integralGiftDtoList);
        } else {
            if (giftBean.data.integralGiftDtoList.size() > 0) {
                irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mGiftListAdapter.addAll(giftBean.data.integralGiftDtoList);
            } else {
                // An empty page during load more means nothing is left. The footer shows the end
                // state, and currentPage stays at the number of the empty page.
                irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Both guards ignore pull-to-refresh and load-more until the first group selection has
        // created an adapter.
        if(mGiftListAdapter!= null) {
            mGiftListAdapter.getPageBean().setRefresh(true);
            currentPage=1;
            irc_gift.setRefreshing(true);
            mPresenter.giftListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10"),type));
        }
    }
    @Override
    public void onLoadMore(View loadMoreView) {
        if(mGiftListAdapter != null) {
            mGiftListAdapter.getPageBean().setRefresh(false);
            irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            loadingMore=true;
            mPresenter.giftListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10"),type));
        }
    }
    @Override
    public void onClick(View v) {
        // Each of the three clickable views opens its own screen; any other ID is ignored.
        switch(v.getId()){
            case R.id.ll_exchange:
                  startActivity(ExchangeActivity.class);
                  break;
            case R.id.ll_aidou:
                 startActivity(MyAidouActivity.class);
                 break;
            case R.id.iv_help:
                 startActivity(ExchangeBliefActivity.class);
                 break;
        }
    }
}
