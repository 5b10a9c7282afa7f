/*
 * Shows the audio tracks of one book in a list, fetching the book detail through the presenter
 * when the view is set up, on every resume, and on each "update_eagleList" event. The book id
 * comes from the "eagleId" argument and the token from shared preferences, and both are read in
 * initView before the first request. When returnEagleDetail gets a non-empty track list it builds
 * a fresh adapter; otherwise it shows the empty layout. A "refresh_eagleList" event moves the
 * adapter's play position, but only once an adapter exists.
 */
package com.brileto.www.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookBuyInfo;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.EagleDetailBean;
import com.brileto.www.bean.PositionBean;
import com.brileto.www.ui.adapter.EagleSoundAdapter;
import com.brileto.www.ui.feature.eagle.detail.EagleDetailContract;
import com.brileto.www.ui.feature.eagle.detail.EagleDetailModel;
import com.brileto.www.ui.feature.eagle.detail.EagleDetailPresenter;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Description :角鹰--书籍详情-声音列表
 */
public class EagleSoundListFragment extends BaseFragment<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent with every request.
     */
    private int eagleId;
    String token;
    EagleSoundAdapter eagleSoundAdapter;
    /**
     * Static, so the last non-empty track list is shared by every instance and readable from other
     * classes; each non-empty response replaces it rather than merging.
     */
    public static List<EagleDetail.DataBean.BookVideosBean> bookVideos = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_eaglesoundlist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        if (getArguments() != null) {
            eagleId = getArguments().getInt("eagleId");
        }
        getData();

        //刷新播放控件状态
        mRxManager.on("refresh_eagleList", new Action1<PositionBean>() {
            @Override
            public void call(PositionBean positionBean) {
                LogUtils.loge("refresh_eagleList");
                // Events that arrive before the first non-empty response are dropped, because no
                // adapter exists yet.
                int position = positionBean.playPosition;
                if (eagleSoundAdapter != null) {
                    eagleSoundAdapter.setPosition(position);
                }
            }
        });

        //刷新
        mRxManager.on("update_eagleList", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, in addition to the call made from initView.
        getData();
    }

    private void getData() {
        mPresenter.getEagleDetail(new EagleDetailBean(token, eagleId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
        // Only a list with at least one track replaces the adapter; an empty list hides the list
        // view and shows rlEmpty.
        if (eagleDetail.data.bookVideos.size() > 0) {
            bookVideos = eagleDetail.data.bookVideos;
            rlEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(null);    //关闭动画
            // A new adapter is built on each response, so a play position set on an earlier
            // adapter is not carried over.
            eagleSoundAdapter = new EagleSoundAdapter(getActivity(), eagleDetail.data.bookVideos);
            recyclerView.setAdapter(eagleSoundAdapter);
            eagleSoundAdapter.setEagleId(eagleId);
            eagleSoundAdapter.setIsSign(eagleDetail.data.isSign);
            // A zero isSign only logs; any other value posts true on "change_buyFlag".
            if (eagleDetail.data.isSign == 0) {
                LogUtils.loge("不作处理");
            } else {
                RxBus.getInstance().post("change_buyFlag", true);
            }
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void returnBuyInfo(BookBuyInfo bookBuyInfo) {

    }

    @Override
    public void returnPlayCount(BaseResponse baseResponse) {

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
}
