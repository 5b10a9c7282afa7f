/*
 * Lists read-aloud tasks page by page, lets the user record a reading for an open task, uploads
 * it, and plays back finished recordings. initView loads page one and subscribes to two bus
 * events. "refresh_ui", posted when a record button is tapped, remembers that row's holder and
 * item. "upload_record_voice" then uploads the recorded file, reports it to the presenter and
 * marks the remembered item done. The inner adapter draws each row by taskStatus and shares
 * selection, playPosition and isPlay with playRecord, which drives the single MediaPlayUtil
 * instance and redraws so the icons follow playback.
 */
package com.brileto.www.ui.loveread.fragment;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetReadAloudBean;
import com.brileto.www.bean.ReadAloudBean;
import com.brileto.www.bean.RereshPlay;
import com.brileto.www.bean.UploadVoice;
import com.brileto.www.contract.WorkArrangeContract;
import com.brileto.www.ui.feature.loveread.model.WorkArrangeModel;
import com.brileto.www.ui.feature.loveread.presenter.WorkArrangePresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.OssManager;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.ReadRecordWindow;
import com.brileto.www.widget.WorkDetailDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 作业布置页面
 */

public class WorkArrangeFragment extends BaseFragment<WorkArrangePresenter,WorkArrangeModel> implements WorkArrangeContract.View,OnRefreshListener,OnLoadMoreListener{
    @BindView(R.id.irc_work_arrange)
    IRecyclerView mIRecyclerView;
    /**
     * Built once in initView over data and kept for the fragment's life. Its page bean's refresh
     * flag decides whether an answer replaces the list or is appended.
     */
    private WorkArrangeAdapter mWorkArrangeAdapter;
    /**
     * Holds the page last requested: onRefresh resets it to 1 and onLoadMore raises it before
     * sending.
     */
    private int pageNum=1;
    private List<ReadAloudBean.ReadAloud> data=new ArrayList<>();
    private String mSoundPath;//语音路径
    private int selection=-1;//播放位置所在的条目 -1开始没有值
    private boolean isPlay=false;//是否正在播放
    private int playPosition=-1;//正在播放的条目位置
    private ViewHolderHelper mHelper;//录音条目的holder
    private ReadAloudBean.ReadAloud mReadAloud;//录音条目的数据
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_workarrange;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        mWorkArrangeAdapter = new WorkArrangeAdapter(getActivity(),data);
        mIRecyclerView.setAdapter(mWorkArrangeAdapter);

        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // Requests page one, size 10, with the token stored under "TOKEN".
        mPresenter.readAloudRequest(new GetReadAloudBean(SPUtils.getSharedStringData(AppApplication.getAppContext(),"TOKEN"),""+pageNum,"10"));
        //接收RxBus发来的信息 上传语音的路径
        mRxManager.on("upload_record_voice", new Action1<UploadVoice>() {
            @Override
            public void call(UploadVoice record) {
                            // The local path of the newest recording is kept so a finished row
                            // with no stored voiceUrl can still be played.
                            mSoundPath = record.voiceUrl;
                            LogUtils.loge("储存的语音路径"+record.voiceUrl+getVoiceFolderName(mSoundPath));

                            /**
                            * 上传语音
                            */
                            OssManager ossManager_new = AppApplication.getOssManager_new();
                            // The same key goes to storage and to the presenter, so the server
                            // record names the uploaded object.
                            String voiceKey = getVoiceFolderName(mSoundPath);
                            ossManager_new.upload(voiceKey, mSoundPath);
                            mPresenter.uploadVoiceRequest(new UploadVoice(record.token, record.taskId, record.voiceTime, voiceKey));
                            // mReadAloud is null until a record button posts "refresh_ui".
                            // Updating it in place lets the redraw in returnVoiceUpload show play
                            // controls without a reload.
                            if (mReadAloud != null) {
                                mReadAloud.taskStatus=1;
                                mReadAloud.voiceUrl=voiceKey;
                            }

            }
        });
        //重置状态
        mRxManager.on("refresh_ui", new Action1<RereshPlay>() {
            @Override
            public void call(RereshPlay rereshPlay) {
                mHelper = rereshPlay.mHelper;
                mReadAloud = rereshPlay.mReadAloud;

            }
        });
    }
    /**
     * Builds the storage key for a local recording from "recitetask/", the value stored under
     * "MD5", the literal segment "2002", the current time formatted with TimeUtil.dateFormatYM1,
     * and the file name. For "/sdcard/rec/a.amr" the key ends in "/a.amr". An empty or null path
     * is returned unchanged.
     */
    public String getVoiceFolderName(String voiceUrl) {
        if (!StringUtil.isEmpty(voiceUrl)) {
            String personalMd5 = SPUtils.getSharedStringData(getActivity(), "MD5");
            long l = System.currentTimeMillis();
            String formatData = TimeUtil.formatData(TimeUtil.dateFormatYM1, l);
            voiceUrl = "recitetask/" + personalMd5 + "/2002/"+
                    formatData + "/"+proceedUrl(voiceUrl);
        }
        return voiceUrl;
    }
    /**
     * Keeps the text after the last "/": "a/b/c.amr" gives "c.amr", and a string without "/" comes
     * back whole.
     */
    public String proceedUrl(String oldUrl){
        String[] split = oldUrl.split("/");
        return split[split.length-1];
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // In refresh state only the spinner stops. In load-more state the footer is also hidden
        // and pageNum steps back, never below 1.
        mIRecyclerView.setRefreshing(false);
        if (!mWorkArrangeAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // The message is shown as a short toast.
        ToastUtil.showShort(msg);
    }

    @Override
    public void returnReadAloud(ReadAloudBean readAloudBean) {
        LogUtils.loge("返回的作业布置数据为"+readAloudBean.toString());
        List<ReadAloudBean.ReadAloud> data = readAloudBean.data;
        // A refresh answer replaces the whole list and hides the footer. Otherwise a non-empty
        // page is appended and an empty one shows the end footer.
        if (mWorkArrangeAdapter.getPageBean().isRefresh()){
            mIRecyclerView.setRefreshing(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mWorkArrangeAdapter.replaceAll(data);
        }else {
            if (data.size()>0){
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mWorkArrangeAdapter.addAll(data);
            }else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnVoiceUpload(BaseResponse baseResponse) {
        LogUtils.loge("语音上传结果"+baseResponse.toString());
        // Redraws so rows marked status 1 by the upload handler switch to play controls.
        mWorkArrangeAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The flag is set before the request so that returnReadAloud and stopLoading treat the
        // answer as a refresh.
        mWorkArrangeAdapter.getPageBean().setRefresh(true);
        pageNum=1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.readAloudRequest(new GetReadAloudBean(SPUtils.getSharedStringData(AppApplication.getAppContext(),"TOKEN"),""+pageNum,"10"));
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        // The flag is cleared first so the answer is appended and stopLoading rolls pageNum back.
        mWorkArrangeAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request. A failed load steps it back (stopLoading); an empty one
        // still moves on to the next page.
        pageNum+=1;
        mPresenter.readAloudRequest(new GetReadAloudBean(SPUtils.getSharedStringData(AppApplication.getAppContext(),"TOKEN"),""+pageNum,"10"));
    }

    /**
     * 作业布置列表adapter
     */
    public class WorkArrangeAdapter extends MultiItemRecycleViewAdapter<ReadAloudBean.ReadAloud>{
        /**
         * Every item reports view type 0 and maps to the single layout item_workarrange.
         */
        public WorkArrangeAdapter(Context context, List<ReadAloudBean.ReadAloud> datas) {
            super(context, datas, new MultiItemTypeSupport<ReadAloudBean.ReadAloud>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_workarrange;
                }

                @Override
                public int getItemViewType(int position, ReadAloudBean.ReadAloud readAloud) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, ReadAloudBean.ReadAloud readAloud) {
            // Shows the creation time cut off at its first period.
            helper.setText(R.id.tv_date,readAloud.taskCreateTime.split("\\.")[0]);
            helper.setText(R.id.tv_week,readAloud.week);
            helper.setText(R.id.tv_content,readAloud.taskContent);
            final TextView tv_content = helper.getView(R.id.tv_content);
            ImageView iv_record = helper.getView(R.id.iv_record);
            final ImageView iv_play = helper.getView(R.id.iv_play);
            final ImageView iv_pause = helper.getView(R.id.iv_pause);
            RelativeLayout rl_play = helper.getView(R.id.rl_play);
            /**
             * 判断内容长度 超过4行 可以点击查看详情
             */
            ViewTreeObserver viewTreeObserver = tv_content.getViewTreeObserver();
            // The line count is known only after layout, so the check runs just before drawing.
            // The listener removes itself so it runs once per bind, and returning false skips that
            // one frame.
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Holders are recycled, so the click is set or cleared on every bind. Text
                    // longer than four lines opens the full content in a dialog.
                    if (tv_content.getLineCount() > 4) {
                        tv_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WorkDetailDialog.showDialogForLoading((Activity) mContext, true,readAloud.taskContent);
                            }
                        });
                    } else {
                        tv_content.setOnClickListener(null);
                    }
                    return false;
                }
            });
            final String voiceUrl = readAloud.voiceUrl;
            // Status 0 shows the record button, and status 1 shows the done mark and play
            // controls. Other values change no views.
            switch (readAloud.taskStatus){
                case 0:
                    iv_record.setVisibility(View.VISIBLE);
                    rl_play.setVisibility(View.GONE);
                    helper.setVisible(R.id.iv_complete,false);
                    helper.setViewClickable(R.id.iv_record,true);
                    helper.setOnClickListener(R.id.iv_record, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any playing recording is stopped and released first, and the list is
                            // redrawn so its pause icon reverts.
                            if (MediaPlayUtil.getInstance().isPlaying()){
                                MediaPlayUtil.getInstance().stop();
                                MediaPlayUtil.getInstance().release();
                                isPlay=false;
                                notifyDataSetChanged();
                            }
                            // The post tells the fragment which row is being recorded, so the
                            // upload handler can mark it done. The recording window then opens at
                            // the bottom with the task id.
                            RxBus.getInstance().post("refresh_ui",new RereshPlay(helper,readAloud));
                            new ReadRecordWindow(mContext,readAloud.taskId).showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        }
                    });
                    break;
                case 1:
                    iv_record.setVisibility(View.GONE);
                    rl_play.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.iv_complete,true);
                    // Only the row last tapped for playback can show the pause icon, and only
                    // while isPlay is true. Every other row shows play.
                    if (selection==helper.getLayoutPosition()){
                        LogUtils.loge("点击就要执行"+selection+" "+helper.getAdapterPosition());
                        if (isPlay){
                            LogUtils.loge("播放");
                            iv_play.setVisibility(View.GONE);
                            iv_pause.setVisibility(View.VISIBLE);
                        }else {
                            LogUtils.loge("暂停");
                            iv_play.setVisibility(View.VISIBLE);
                            iv_pause.setVisibility(View.GONE);
                        }
                    }else{
                        iv_play.setVisibility(View.VISIBLE);
                        iv_pause.setVisibility(View.GONE);
                    }
                    // voiceUrl is captured at bind time. When it is empty, the key is rebuilt from
                    // this session's recorded path, using the current time.
                    helper.setOnClickListener(R.id.rl_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //没有云端地址时 用本次上传的语音路径播放
                            if (StringUtil.isEmpty(voiceUrl)){
                                playRecord(helper,getVoiceFolderName(mSoundPath));
                            }else {
                                playRecord(helper, voiceUrl);
                            }

                        }
                    });
                    break;
            }
        }
        /**
         * 播放录音
         */
        private void playRecord(final ViewHolderHelper helper, String voiceUrl){
            // Remembers the tapped row so convert can give it the play or pause icon.
            selection=helper.getLayoutPosition();
            if (MediaPlayUtil.getInstance().isPlaying()){
                // There are three cases. If the tapped row is already playing, it is stopped. If
                // another row is playing, that one stops and the tapped row starts. If nothing
                // plays, the tapped row starts. Example: row 2 plays and row 5 is tapped, so
                // playPosition becomes 5, row 5's key is streamed and isPlay stays true.
                if (playPosition==selection){
                    MediaPlayUtil.getInstance().stop();
                    isPlay=false;
                    notifyDataSetChanged();
                }else {
                    MediaPlayUtil.getInstance().stop();
                    playPosition=helper.getLayoutPosition();
                    // The key is streamed after a fixed storage base address is prefixed to it.
                    MediaPlayUtil.getInstance().playFromNet(mContext, "https://voice-storage.example/" + voiceUrl);
                    isPlay=true;
                    notifyDataSetChanged();
                    // When playback ends on its own, isPlay clears and the list redraws so the row
                    // shows play again.
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            isPlay=false;
                            notifyDataSetChanged();
                        }
                    });
                }
            }else {
                    playPosition=helper.getLayoutPosition();
                    MediaPlayUtil.getInstance().playFromNet(mContext, "https://voice-storage.example/" + voiceUrl);
                    isPlay=true;
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            isPlay=false;
                            notifyDataSetChanged();
                        }
                    });
            }
            // A final redraw runs for every branch so the icons match the new state.
            notifyDataSetChanged();

        }
    }
}
