/*
 * Shows a paged list of class reading results, first for today and then for a date range chosen
 * elsewhere and announced through mRxManager events. initView builds the list and asks the
 * presenter for page 1 of today's results. The presenter answers through returnTodayRead or
 * returnAreaRead, and the adapter's page flag, set by onRefresh, onLoadMore or a range query,
 * decides whether that page replaces the list or is appended to it. Each row can stream a voice
 * clip through the shared MediaPlayUtil player, and the fields selection, isPlay and playPosition,
 * shared by the fragment and its adapter, decide which row shows the pause icon.
 */
package com.brileto.www.ui.feature.loveread.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.utils.ACache;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ChooseTimeBean;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;
import com.brileto.www.contract.ClassResultContract;
import com.brileto.www.ui.feature.loveread.model.ClassReadModel;
import com.brileto.www.ui.feature.loveread.presenter.ClassReadPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ClassResultFragment extends BaseFragment<ClassReadPresenter, ClassReadModel> implements ClassResultContract.View, OnRefreshListener, OnLoadMoreListener {

    IRecyclerView mIRecyclerView;
    TextView tv_date;
    /**
     * Page number sent with each request, starting at 1; the page size is always sent as "10".
     */
    private int pageNum = 1;
    private List<ClassReadBean.ClassRead> data = new ArrayList<>();
    private ReadCountAdapter mReadCountAdapter;
    /**
     * Chooses which presenter call refresh and load-more repeat: today's results while true, and
     * the startTime to endTime range once a range query has passed its check.
     */
    private boolean isToday = true;
    private String startTime;
    private String endTime;
    /**
     * Layout position of the row last tapped for playback, -1 before any tap; convert compares it
     * with each row to pick that row's icons.
     */
    private int selection = -1;
    private boolean isPlay = false;
    /**
     * Position of the row whose clip the player was last started for; playRecord compares it with
     * selection to tell a second tap on the same row from a tap on another row.
     */
    private int playPosition = -1;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classresult;
    }

    @Override
    protected void initView() {
        tv_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()));
        data.clear();
        isToday = true;
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReadCountAdapter = new ReadCountAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mReadCountAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // The today request uses the application's token, while range requests read the token
        // stored under "TOKEN" in shared preferences.
        mPresenter.todayReadRequest(new GetClassReadBean(AppApplication.getToken(), pageNum + "", "10"));
        //一开始时默认查询的今天的班级成绩
        mRxManager.on("choose_query_time", new Action1<ChooseTimeBean>() {
            @Override
            public void call(ChooseTimeBean chooseTimeBean) {
                // Type 1 carries the start date and type 2 the end date; any other type is
                // ignored.
                switch (chooseTimeBean.type) {
                    case 1:
                        startTime = chooseTimeBean.time;
                        break;
                    case 2:
                        endTime = chooseTimeBean.time;
                        break;
                }
            }
        });
        //根据时间查询
        mRxManager.on("query_data", new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                LogUtils.loge("查询的时间区间"+startTime+"--"+endTime);
                // A side not chosen in this session falls back to the value cached under
                // "start_time" or "end_time".
                if (StringUtil.isEmpty(startTime)) {
                    startTime = ACache.get(getActivity()).getAsString("start_time");
                }
                if (StringUtil.isEmpty(endTime)) {
                    endTime = ACache.get(getActivity()).getAsString("end_time");
                }
                // Both dates are parsed with the year-month-day format and compared as
                // milliseconds. An equal start and end passes, while a start later than the end
                // shows a toast and leaves the list and the mode unchanged.
                if (TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, startTime) > TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, endTime)) {
                    ToastUtil.showShort("开始时间不能大于结束时间");
                    return;
                }
                // From here on, refresh and load-more repeat the range query, and the cleared list
                // plus the refresh flag make the answer replace whatever rows remain.
                isToday = false;
                mIRecyclerView.removeAllViews();
                pageNum = 1;
                data.clear();
                mReadCountAdapter.notifyDataSetChanged();
                mReadCountAdapter.getPageBean().setRefresh(true);
                mPresenter.areaReadRequest(new GetClassReadBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "",
                        "10", startTime, endTime));
                tv_date.setText(startTime + "至" + endTime);
            }
        });
    }

    @Override
    public void returnTodayRead(ClassReadBean classReadBean) {
        //返回的今天的朗读成绩数据
        LogUtils.loge("返回的今天的朗读成绩数据为" + classReadBean.toString());
        List<ClassReadBean.ClassRead> data = classReadBean.data;
        // The flag set by onRefresh, onLoadMore or a range query decides whether the page replaces
        // the list or is appended to it.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // In refresh mode an empty page still replaces the list, which leaves it empty.
            mReadCountAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(data);
            } else {
                // An empty appended page means nothing more is available, so the footer shows the
                // end state instead of loading.
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnAreaRead(ClassReadBean classReadBean) {
        //返回的区间的朗读成绩数据
        LogUtils.loge("返回的区间的朗读成绩数据为" + classReadBean.toString());
        List<ClassReadBean.ClassRead> data = classReadBean.data;
        // Handled the same way as the today result: the page flag picks replace or append, and an
        // empty appended page ends loading.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mReadCountAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the request so that the answer replaces the list rather than
        // being appended to it.
        mReadCountAdapter.getPageBean().setRefresh(true);
        pageNum = 1;
        mIRecyclerView.setRefreshing(true);
        if (isToday) {
            mPresenter.todayReadRequest(new GetClassReadBean(AppApplication.getToken(), pageNum + "", "10"));
        } else {
            mPresenter.areaReadRequest(new GetClassReadBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "",
                    "10", startTime, endTime));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mReadCountAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page number rises before the request, so the first load-more after page 1 asks for
        // page 2 with 10 rows.
        pageNum++;
        if (isToday) {
            mPresenter.todayReadRequest(new GetClassReadBean(AppApplication.getToken(), pageNum + "", "10"));
        } else {
            mPresenter.areaReadRequest(new GetClassReadBean(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "",
                    "10", startTime, endTime));
        }
    }

    public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ClassReadBean.ClassRead> {

        public ReadCountAdapter(Context context, List<ClassReadBean.ClassRead> datas) {
            // Every row uses the same layout, so the item type is always 0.
            super(context, datas, new MultiItemTypeSupport<ClassReadBean.ClassRead>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_readcount;
                }

                @Override
                public int getItemViewType(int position, ClassReadBean.ClassRead classRead) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(final ViewHolderHelper helper, ClassReadBean.ClassRead classRead) {
            helper.setText(R.id.tv_name, classRead.username);
            helper.setText(R.id.tv_score,classRead.taskScore);
            helper.setText(R.id.tv_bean_count,classRead.aidou);
            final String voiceUrl = classRead.voiceUrl;
            final ImageView playView = helper.getView(R.id.iv_play);
            final ImageView pauseView = helper.getView(R.id.iv_pause);
            // Rows without a voice clip hide the play area and show the tv_play text instead.
            if (StringUtil.isEmpty(voiceUrl)) {
                helper.setVisible(R.id.rl_play, false);
                helper.setVisible(R.id.tv_play, true);
            } else {
                helper.setVisible(R.id.rl_play, true);
                helper.setVisible(R.id.tv_play, false);
                // Only the selected row can show the pause icon, and only while isPlay is true.
                // Every other row is reset to the play icon, which matters because rows are
                // recycled.
                if (selection == helper.getLayoutPosition()) {
                    LogUtils.loge("点击就要执行" + selection + " " + helper.getAdapterPosition());
                    if (isPlay) {
                        LogUtils.loge("播放");
                        playView.setVisibility(View.GONE);
                        pauseView.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.loge("暂停");
                        playView.setVisibility(View.VISIBLE);
                        pauseView.setVisibility(View.GONE);
                    }
                } else {
                    playView.setVisibility(View.VISIBLE);
                    pauseView.setVisibility(View.GONE);
                }
            }
            // The listener is attached even when the play area is hidden, and it captures this
            // row's clip path.
            helper.setOnClickListener(R.id.rl_play, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playRecord(helper,voiceUrl);
                }
            });
        }

        /**
         * 播放录音
         *
         * @param helper
         * @param voiceUrl
         */
        private void playRecord(final ViewHolderHelper helper, String voiceUrl) {
            // selection is updated before the checks so that the final notifyDataSetChanged
            // redraws the icons for the tapped row.
            selection = helper.getLayoutPosition();
            // Example: with row 2 playing, tapping row 2 stops it and sets isPlay to false, so the
            // row shows the play icon. Tapping row 5 instead stops row 2, starts row 5 and sets
            // playPosition to 5.
            if (MediaPlayUtil.getInstance().isPlaying()) {
                //如果正在播放
                if (playPosition == selection) {
                    //点击的是同一条
                    MediaPlayUtil.getInstance().stop();
                    isPlay = false;
                } else {
                    //点击的是不同的条目
                    MediaPlayUtil.getInstance().stop();
                    playPosition = helper.getLayoutPosition();
                    // The clip path is appended to a fixed base address to build the stream
                    // location.
                    MediaPlayUtil.getInstance().playFromNet(mContext, "https://voice-bucket.example/" + voiceUrl);
                    isPlay = true;
                    // When playback ends, isPlay is cleared and the whole list is redrawn, so the
                    // row goes back to the play icon.
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            isPlay = false;
                            notifyDataSetChanged();
                        }
                    });
                }
            } else {
                //没音乐正在播放
                playPosition = helper.getLayoutPosition();
                MediaPlayUtil.getInstance().playFromNet(mContext, "https://voice-bucket.example/" + voiceUrl);
                isPlay = true;
                //监听播放完毕
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        isPlay = false;
                        notifyDataSetChanged();
                    }
                });
            }
            // Redrawing every row is what resets the previously playing row's icons, since only
            // the selected row is drawn with the pause icon.
            notifyDataSetChanged();
        }
    }
}
