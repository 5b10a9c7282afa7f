/*
 * Shows a paged list of class reading results, for today or for a chosen date range, and plays
 * each row's recorded audio. initView sets up the adapter over the shared data list and asks the
 * presenter for page 1 of today's results. Two bus events set the range ends and then start a
 * range query. Refresh and load-more request page 1 or the next page in whichever mode isToday
 * selects. The two return callbacks replace or append rows according to the adapter's refresh
 * flag, which is set just before each request. Playback state lives in fragment fields that the
 * adapter reads whenever rows are bound.
 */
package com.brileto.www.ui.loveread.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseFragment;
import com.brileto.www.bean.ChooseTimeBean;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;
import com.brileto.www.ui.loveread.contract.ClassResultContract;
import com.brileto.www.ui.loveread.model.ClassReadModel;
import com.brileto.www.ui.loveread.presenter.ClassReadPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 班级成绩
 */

public class ClassResultFragment extends BaseFragment<ClassReadPresenter, ClassReadModel> implements ClassResultContract.View, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.irc_read_count)
    IRecyclerView mIRecyclerView;
    @Bind(R.id.tv_date)
    TextView tv_date;

    private ReadCountAdapter mReadCountAdapter;
    /**
     * Page number sent with every request, starting at 1; the page size is always sent as "10".
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the adapter, so clearing it here empties what the adapter shows.
     */
    private List<ClassReadBean.ClassRead> data = new ArrayList<>();
    /**
     * Decides whether refresh and load-more call todayReadRequest or areaReadRequest; only a valid
     * range query sets it to false.
     */
    private boolean isToday = true;
    /**
     * Layout position of the last clicked play area, or -1 before any click; only that row's icons
     * follow isPlay.
     */
    private int selection = -1;
    private boolean isPlay = false;
    /**
     * Range ends as dateFormatYMD strings, set by choose_query_time events or filled from the
     * ACache values.
     */
    private String startTime, endTime;
    /**
     * Row whose audio was last started; playRecord compares it with selection to decide between
     * stopping and switching.
     */
    private int playPosition = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classresult;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The label holds today's date until a range query replaces it with the range text.
        tv_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()));
        data.clear();
        isToday = true;
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReadCountAdapter = new ReadCountAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mReadCountAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        mPresenter.todayReadRequest(new GetClassReadBean(AppApplication.getToken(), pageNum + "", "10"));

        // Type 1 sets the start and type 2 the end; any other type is ignored.
        mRxManager.on("choose_query_time", new Action1<ChooseTimeBean>() {
            @Override
            public void call(ChooseTimeBean o) {
                switch (o.type) {
                    case 1:
                        startTime = o.time;
                        break;
                    case 2:
                        endTime = o.time;
                        break;
                }
            }
        });

        // The Boolean payload is not read; the event only triggers a query using the stored range
        // ends.
        mRxManager.on("query_data", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                LogUtils.loge("查询的时间区间" + startTime + "--" + endTime);

                // An end that was never chosen falls back to the value cached under start_time or
                // end_time.
                if (StringUtil.isEmpty(startTime)) {
                    startTime = ACache.get(getActivity()).getAsString("start_time");
                }
                if (StringUtil.isEmpty(endTime)) {
                    endTime = ACache.get(getActivity()).getAsString("end_time");
                }

                long startTimeLong = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, startTime);
                long endTimeLong = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, endTime);

                // Only a start later than the end is rejected, so picking the same day for both
                // ends still runs the query.
                if (startTimeLong > endTimeLong) {
                    ToastUitl.showShort("开始时间不能大于结束时间");
                } else {
                    // Switches to range mode and restarts at page 1 with an empty list. Setting
                    // the refresh flag makes returnAreaRead replace the rows rather than append
                    // them.
                    isToday = false;
                    mIRecyclerView.removeAllViews();
                    pageNum = 1;
                    data.clear();
                    mReadCountAdapter.notifyDataSetChanged();
                    mReadCountAdapter.getPageBean().setRefresh(true);
                    mPresenter.areaReadRequest(new GetClassReadBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "", "10", startTime, endTime));
                    tv_date.setText(startTime + "至" + endTime);

                }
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
     * In refresh mode it stops the spinner and replaces all rows. Otherwise a non-empty page is
     * appended and the footer hidden, while an empty page shows the end footer; for example, page
     * 3 returning 0 items sets THE_END.
     */
    @Override
    public void returnTodayRead(ClassReadBean classReadBean) {
        LogUtils.loge("返回的今天的朗读成绩数据为" + classReadBean.toString());
        List<ClassReadBean.ClassRead> homeworkListBeans = classReadBean.data;
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadCountAdapter.replaceAll(homeworkListBeans);
        } else {
            if (homeworkListBeans.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(homeworkListBeans);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Same replace-or-append logic as returnTodayRead, applied to range results.
     */
    @Override
    public void returnAreaRead(ClassReadBean classReadBean) {
        LogUtils.loge("返回的区间的朗读成绩数据为" + classReadBean.toString());
        List<ClassReadBean.ClassRead> homeworkListBeans = classReadBean.data;
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadCountAdapter.replaceAll(homeworkListBeans);
        } else {
            if (homeworkListBeans.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(homeworkListBeans);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Setting the refresh flag before the request makes the matching return callback replace the
     * list with page 1.
     */
    @Override
    public void onRefresh() {
        mReadCountAdapter.getPageBean().setRefresh(true);
        pageNum = 1;
        mIRecyclerView.setRefreshing(true);
        if (isToday)
            mPresenter.todayReadRequest(new GetClassReadBean(AppApplication.getToken(), pageNum + "", "10"));
        else
            mPresenter.areaReadRequest(new GetClassReadBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "", "10", startTime, endTime));

    }

    /**
     * Clearing the refresh flag makes the response append. pageNum is incremented before the
     * request, so after page 1 a load-more asks for page 2.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        mReadCountAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        pageNum++;
        if (isToday)
            mPresenter.todayReadRequest(new GetClassReadBean(AppApplication.getToken(), pageNum + "", "10"));
        else
            mPresenter.areaReadRequest(new GetClassReadBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "", "10", startTime, endTime));

    }


    /**
     * Single-type adapter: every row uses item_readcount, and the visible play or pause icon
     * depends on the fragment's selection and isPlay.
     */
    public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ClassReadBean.ClassRead> {
        public ReadCountAdapter(Context context, List<ClassReadBean.ClassRead> datas) {
            super(context, datas, new MultiItemTypeSupport<ClassReadBean.ClassRead>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_readcount;
                }

                @Override
                public int getItemViewType(int position, ClassReadBean.ClassRead deviceBean) {
                    // Every item reports type 0, matching the single layout above.
                    return 0;
                }
            });
        }

        @Override
        public void convert(final ViewHolderHelper helper, ClassReadBean.ClassRead item) {
            helper.setText(R.id.tv_name, item.username);
            helper.setText(R.id.tv_score, item.taskScore);
            helper.setText(R.id.tv_bean_count, item.aidou);

            final String voiceUrl = item.voiceUrl;
            ImageView iv_play = helper.getView(R.id.iv_play);
            ImageView iv_pause = helper.getView(R.id.iv_pause);
            // A row without a voice URL hides the play area and shows tv_play instead.
            if (StringUtil.isEmpty(voiceUrl)) {
                helper.setVisible(R.id.rl_play, false);
                helper.setVisible(R.id.tv_play, true);
            } else {
                helper.setVisible(R.id.rl_play, true);
                helper.setVisible(R.id.tv_play, false);

                // Only the selected row shows the pause icon, and only while isPlay is true; every
                // other row shows the play icon.
                if (selection == helper.getLayoutPosition()) {
                    LogUtils.loge("点击就要执行" + selection + " " + helper.getAdapterPosition());
                    if (isPlay) {
                        LogUtils.loge("播放");
                        iv_play.setVisibility(View.GONE);
                        iv_pause.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.loge("暂停");
                        iv_play.setVisibility(View.VISIBLE);
                        iv_pause.setVisibility(View.GONE);
                    }
                } else {
                    iv_play.setVisibility(View.VISIBLE);
                    iv_pause.setVisibility(View.GONE);
                }
            }
            // A new listener is attached on each bind, so it always holds the current helper and
            // URL for this row.
            helper.setOnClickListener(R.id.rl_play, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playRecord(helper, voiceUrl);
                }
            });
        }

        /**
         * 播放录音
         */
        private void playRecord(ViewHolderHelper helper, String audioUrl) {
            // Clicking the playing row stops it. Clicking another row while audio plays stops that
            // audio and starts this row's. With nothing playing, this row's audio starts.
            // selection is updated first in every case.
            selection = helper.getLayoutPosition();
            if (MediaPlayUtil.getInstance().isPlaying()) {
                if (playPosition == selection) {
                    MediaPlayUtil.getInstance().stop();
                    isPlay = false;
                } else {
                    MediaPlayUtil.getInstance().stop();
                    playPosition = helper.getLayoutPosition();
                    MediaPlayUtil.getInstance().playFromNet(mContext, "https://audio-store.example/" + audioUrl);
                    isPlay = true;
                    // Completion only clears isPlay; the icons change the next time rows are
                    // bound.
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            isPlay = false;
                        }
                    });
                }
            } else {
                playPosition = helper.getLayoutPosition();
                MediaPlayUtil.getInstance().playFromNet(mContext, "https://audio-store.example/" + audioUrl);
                isPlay = true;
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPlay = false;
                    }
                });
            }
            // Rebinds every row so the icons match the new selection and isPlay, including turning
            // off the icon on the previously playing row.
            notifyDataSetChanged();
        }
    }
}
