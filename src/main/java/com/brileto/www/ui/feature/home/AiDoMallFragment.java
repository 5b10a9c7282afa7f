/*
 * Shows a two-column grid of redeemable gifts, filtered by a group chosen in a spinner, next to
 * the user's point count. On each resume it asks the presenter for the group list. returnGroupList
 * fills the spinner, and each selection resets paging to page 1 with a fresh adapter, then
 * requests gifts for that group's number. returnGiftList either replaces the grid or appends a
 * page, depending on the refresh flag that onRefresh and onLoadMore set on the adapter's page bean
 * before they request. currentPage, type and loadingMore are shared by these callbacks, and
 * RxManager events let other screens force a reload or open a gift's details.
 */
package com.brileto.www.ui.feature.home;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.ui.adapter.GiftListAdapter;
import com.brileto.www.ui.feature.aidou.activity.ExchangeActivity;
import com.brileto.www.ui.feature.aidou.activity.GiftDetialActivity;
import com.brileto.www.ui.feature.aidou.activity.MyAidouActivity;
import com.brileto.www.ui.home.contract.AiDouContarct;
import com.brileto.www.ui.home.model.AiDouModel;
import com.brileto.www.ui.home.presenter.AiDouPresenter;
import com.brileto.www.ui.html5.ExchangeBliefActivity;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class AiDoMallFragment extends BaseFragment<AiDouPresenter,AiDouModel> implements AiDouContarct.View,OnRefreshListener, OnLoadMoreListener,View.OnClickListener {

    private static final String TAG="AiDoMallFragment";
    @BindView(R.id.spinner)
    AppCompatSpinner mSpinner;

    @BindView(R.id.irc_gift)
    IRecyclerView irc_gift;
    @BindView(R.id.tv_aidou_num)
    TextView tv_aidou_num;
    @BindView(R.id.ll_exchange)
    LinearLayout ll_exchange;

    @BindView(R.id.iv_help)
    ImageView iv_help;

    @BindView(R.id.ll_aidou)
    LinearLayout ll_aidou;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Group names shown in the spinner, in the same order as the response's data list, so one
     * spinner position indexes both.
     */
    private List<String> groupData = new ArrayList<>();
    private List<GiftBean.Gift> giftData=new ArrayList<>();
    private ArrayAdapter<String> mArrayAdapter;
    private GiftListAdapter mGiftListAdapter;
    /**
     * Page index sent with each gift request, starting at 1; onLoadMore raises it, and
     * showErrorTip lowers it again if that load fails.
     */
    private int currentPage=1;
    private String mToken;
    /**
     * Group number of the selected spinner entry, sent as the filter in every gift request.
     */
    private int type=0;
    private int aidounum;
    /**
     * Keeps the refresh_gift listener from being registered more than once, because
     * returnGroupList runs again after every onResume.
     */
    private boolean refreshGiftSubscribed;
    /**
     * True only while a load-more request is outstanding, so showErrorTip knows whether to undo
     * the page increment.
     */
    private boolean loadingMore=false;

    @Override
    protected void initView() {
        // The token is read once here and reused for the group, gift and lock-code requests.
        mToken = SPUtils.getSharedStringData(getActivity(),"TOKEN");
        refreshGiftSubscribed = false;
        irc_gift.setLayoutManager(new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false));
        irc_gift.setOnRefreshListener(this);
        irc_gift.setOnLoadMoreListener(this);
        ll_exchange.setOnClickListener(this);
        ll_aidou.setOnClickListener(this);
        iv_help.setOnClickListener(this);
        // On a UserVerify event, it requests a lock code and then opens the detail screen, passing
        // the event's giftId as an extra.
        mRxManager.on("UserVerify", new Action1<GiftBean.Gift>() {
            @Override
            public void call(GiftBean.Gift mGift) {
                mPresenter.getLockCode(new GetCodeBean(mToken,"123","456123"));
                Intent intent=new Intent(getActivity(), GiftDetialActivity.class);
                intent.putExtra("giftId",mGift.giftId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mRxManager.on("isShowVerify", new Action1<Boolean>() {
            @Override
            public void call(Boolean isVerify) {
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aidou;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * Only a failed load-more is undone. For example, if page 3 fails, currentPage goes back to 2
     * and the footer is hidden, so the next scroll asks for page 3 again. A failed refresh leaves
     * paging unchanged.
     */
    @Override
    public void showErrorTip(String msg) {
        if(loadingMore){
            loadingMore=false;
            currentPage--;
            irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: getGroupList()" );
        // The group list is fetched again on every resume, so the spinner adapter and its
        // selection listener are rebuilt each time.
        getGroupList();
    }

    private void getGroupList(){
        mPresenter.groupListRequest(new GetBookDetialBean(mToken));
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnGroupList(final GroupListBean groupListBean) {

        Log.e(TAG, "返回的区间数据为-groupListBean = " + groupListBean);
        LogUtils.loge("返回的区间数据为"+groupListBean.toString());
        // The list is cleared first so that names from earlier responses don't pile up in the
        // spinner.
        groupData.clear();
        for (GroupListBean.GroupList mGroupList:groupListBean.data){
            groupData.add(mGroupList.groupName);
        }
        mArrayAdapter = new ArrayAdapter<>(
                getActivity(), R.layout.item_spinner,R.id.tv_spinner, groupData
        );
        mArrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        mSpinner.setAdapter(mArrayAdapter);
        // The handler reads groupNum from the same response that filled groupData, so positions
        // line up. It swaps in a new adapter over the cleared giftData, and returnGiftList later
        // reads its page bean.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.loge("条目位置"+position);
                currentPage=1;
                type=groupListBean.data.get(position).groupNum;
                giftData.clear();
                mGiftListAdapter=new GiftListAdapter(getActivity(),giftData);
                mGiftListAdapter.clear();
                irc_gift.setAdapter(mGiftListAdapter);
                getGiftListRequest(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The refresh_gift subscription is added only on the first group response; later responses
        // still rebuild the spinner.
        if (refreshGiftSubscribed) {
            return;
        }
        refreshGiftSubscribed = true;
        // Performs the same reset as a spinner selection, reloading page 1 of the group currently
        // held in type.
        mRxManager.on("refresh_gift", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                currentPage=1;
                giftData.clear();
                mGiftListAdapter=new GiftListAdapter(getActivity(),giftData);
                mGiftListAdapter.clear();
                irc_gift.setAdapter(mGiftListAdapter);
                getGiftListRequest(false);
            }
        });
    }

    private void getGiftListRequest(boolean isRefresh){
        // The page size is fixed at 10. Every caller here passes false for isRefresh, and replace
        // versus append is decided by the adapter's page bean in returnGiftList.
        mPresenter.giftListRequest(new GetReadTaskBean(mToken,currentPage,Integer.parseInt("10"),type),isRefresh);
    }

    /**
     * This relies on mGiftListAdapter already being set by a spinner selection or refresh_gift
     * before any gift response arrives.
     */
    @Override
    public void returnGiftList(final GiftBean giftBean) {
        Log.e(TAG, "giftBean = " + giftBean);
        LogUtils.loge("返回的礼物数据为"+giftBean.toString());
        loadingMore=false;
        // The point total arrives with every gift page; it is shown and also saved to shared
        // preferences under aidounum.
        aidounum=giftBean.data.integralCount;
        tv_aidou_num.setText(""+aidounum);
        SPUtils.setSharedIntData(getActivity(),"aidounum",aidounum);
        // In refresh mode the list is replaced and the empty view follows the page size. In
        // load-more mode a non-empty page is appended, and an empty page shows the THE_END footer.
        if (mGiftListAdapter.getPageBean().isRefresh()){
            if (giftBean.data.integralGiftDtoList.size()==0){
                rl_empty.setVisibility(View.VISIBLE);
            }else {
                rl_empty.setVisibility(View.GONE);
            }
            irc_gift.setRefreshing(false);
            irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mGiftListAdapter.replaceAll(giftBean.data.integralGiftDtoList);
        }else {
            if (giftBean.data.integralGiftDtoList.size()>0) {
                irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mGiftListAdapter.addAll(giftBean.data.integralGiftDtoList);
            } else {
                irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    @Override
    public void onRefresh() {
        Log.e(TAG, "onRefresh");
        // Pull-to-refresh does nothing until the first spinner selection has created an adapter.
        if (mGiftListAdapter != null){
            mGiftListAdapter.getPageBean().setRefresh(true);
            currentPage=1;
            irc_gift.setRefreshing(true);
            getGiftListRequest(false);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (mGiftListAdapter != null){
            // The page bean is marked as append before the request, so returnGiftList adds the
            // rows instead of replacing them.
            mGiftListAdapter.getPageBean().setRefresh(false);
            irc_gift.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage=currentPage+1;
            loadingMore=true;
            getGiftListRequest(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the three registered views opens its own activity; any other id is ignored.
        switch (v.getId()){
            case R.id.ll_exchange:
                startActivity(ExchangeActivity.class);
                break;
            case R.id.ll_aidou:
                startActivity(MyAidouActivity.class);
                break;
            case R.id.iv_help:
                startActivity(ExchangeBliefActivity.class);
                break;
            default:
                break;
        }
    }

}
