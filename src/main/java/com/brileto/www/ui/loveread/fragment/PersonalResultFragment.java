/*
 * Shows a paged list of personal reading results, each row with a date, a playable voice recording
 * with a frame animation, a score drawn from digit images and award strings laid out two to a row.
 * The fragment asks the presenter for page 1 when its view is built, then again on pull-to-refresh
 * (page reset to 1) or load-more (page incremented). Before each of those requests, onRefresh or
 * onLoadMore sets the refresh flag on the adapter's page bean. returnPersonalResult reads that
 * flag to decide between replacing and appending. The inner adapter shares the MediaPlayUtil
 * singleton across all rows, and onDestroy releases it.
 */
package com.brileto.www.ui.loveread.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetPersonalResult;
import com.brileto.www.bean.PersonalResultBean;
import com.brileto.www.contract.PersonalResultContract;
import com.brileto.www.ui.feature.loveread.model.PersonalResultModel;
import com.brileto.www.ui.feature.loveread.presenter.PersonalResultPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PersonalResultFragment extends BaseFragment<PersonalResultPresenter, PersonalResultModel>
        implements PersonalResultContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc_personal_result)
    IRecyclerView mIRecyclerView;

    private PersonalResultAdapter mPersonalResultAdapter;
    /**
     * 1-based page number, sent as a string with a fixed page size of 10; onRefresh resets it to 1
     * and onLoadMore increments it before the request.
     */
    private int pageNum = 1;
    private List<PersonalResultBean.PersonalResult> data = new ArrayList<>();
    /**
     * Layout position whose voice animation is started on bind; the initial -1 matches no
     * position, so every row takes the stop-and-hide branch.
     */
    private int selection = -1;//滑动后的点击



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personalresult;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Emptied before the adapter wraps this list, so a view rebuilt in the same fragment
        // instance starts with no rows.
        data.clear();
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPersonalResultAdapter = new PersonalResultAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mPersonalResultAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        mIRecyclerView.setNestedScrollingEnabled(false);
        // First request: page 1 with the saved TOKEN and a page size of 10; the reply comes back
        // through returnPersonalResult.
        mPresenter.personalResultRequest(new GetPersonalResult(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "", "10"));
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
    public void returnPersonalResult(PersonalResultBean personalResultBean) {
        LogUtils.loge("返回的个人成绩数据为" + personalResultBean.toString());
        // This local shadows the field of the same name; only the reply's list is used below.
        List<PersonalResultBean.PersonalResult> data = personalResultBean.data;
        // onRefresh sets the flag to true and onLoadMore sets it to false before their requests,
        // so a refresh reply replaces the list and clears the spinner, while a load-more reply is
        // appended.
        if (mPersonalResultAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mPersonalResultAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mPersonalResultAdapter.addAll(data);
            } else {
                // An empty load-more page marks the end of the list. pageNum keeps its incremented
                // value: after pages 1 and 2, an empty page 3 shows THE_END, and another load-more
                // asks for page 4.
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Set before the request so the reply replaces the whole list rather than adding to it.
        mPersonalResultAdapter.getPageBean().setRefresh(true);
        pageNum = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.personalResultRequest(new GetPersonalResult(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "", "10"));

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Set before the request so the reply is appended instead of replacing the list.
        mPersonalResultAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        pageNum++;
        mPresenter.personalResultRequest(new GetPersonalResult(SPUtils.getSharedStringData(getActivity(), "TOKEN"), pageNum + "", "10"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player so that audio started from a row stops with the fragment.
        MediaPlayUtil.getInstance().release();
    }

    /**
     * Single-type adapter that binds every result to item_personalresult. mPlayingAnim and
     * mPlayingVoice hold the views of the row whose animation startAnim last started, so
     * playRecord can reset that row even when a different row is tapped.
     */
    public class PersonalResultAdapter extends MultiItemRecycleViewAdapter<PersonalResultBean.PersonalResult> {
        private ImageView mPlayingAnim;
        private ImageView mPlayingVoice;

        public PersonalResultAdapter(Context context, List<PersonalResultBean.PersonalResult> datas) {
            super(context, datas, new MultiItemTypeSupport<PersonalResultBean.PersonalResult>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_personalresult;
                }

                @Override
                public int getItemViewType(int position, PersonalResultBean.PersonalResult personalResult) {
                    return 0;
                }
            });
        }

        /**
         * Rows are recycled, so each branch below resets the state it touches (visibility,
         * expanded state, child views) rather than relying on what the previous row left behind.
         */
        @Override
        public void convert(final ViewHolderHelper helper, final PersonalResultBean.PersonalResult personalResult) {

            //展开布局
            LinearLayout ll_award_detail = helper.getView(R.id.ll_award_detail);
            LinearLayout ll_four = helper.getView(R.id.ll_four);
            final ExpandableLayout expandableLayout = helper.getView(R.id.expand_reward);
            final RelativeLayout rl_control = helper.getView(R.id.rl_control);


            //设置头像
            helper.setImageRoundUrl(R.id.iv_head, "https://static-assets.example/" + SPUtils.getSharedStringData(mContext, "HEAD_IMG"));
            //设置时间，音频时长
            helper.setText(R.id.tv_date, personalResult.createTime.split(" ")[0] + " " + personalResult.weekDay);
            helper.setText(R.id.tv_voice_length, personalResult.voiceTime);
            // Must not be null: its size chooses between the short layout and the
            // four-cells-plus-pairs layout.
            final List<String> aiDouList = personalResult.aiDouList;
            //设置点击事件
            rl_control.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the expandable award list and swaps the control label to match its
                    // new state.
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                        helper.setText(R.id.tv_control, "展开全部");
                    } else {
                        expandableLayout.expand();
                        helper.setText(R.id.tv_control, "收起");
                    }
                }
            });

            // Four or fewer entries: the fixed four-cell row and the control are hidden, and
            // setLess lays all entries out in pairs. The layout is also collapsed so that a
            // recycled row that was expanded does not stay open.
            if (aiDouList.size() <= 4) {
                expandableLayout.collapse();
                helper.setText(R.id.tv_control, "展开全部");
                ll_four.setVisibility(View.GONE);
                setLess(aiDouList, ll_award_detail);
                rl_control.setVisibility(View.GONE);
            } else {
                // More than four entries: the first four fill the fixed cells, and the rest become
                // paired rows inside the expandable ll_reward_detail.
                ll_award_detail.removeAllViews();
                ll_four.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_0, aiDouList.get(0));
                helper.setText(R.id.tv_1, aiDouList.get(1));
                helper.setText(R.id.tv_2, aiDouList.get(2));
                helper.setText(R.id.tv_3, aiDouList.get(3));
                // Example: 9 entries leave count 5, giving pairs 2 and remainder 1. The odd branch
                // then builds 3 rows, holding entries 4–5, 6–7, and 8 with an empty right cell.
                int count = aiDouList.size() - 4;
                final int pairs = count / 2;
                final int remainder = count % 2;
                LinearLayout ll_reward_detail = helper.getView(R.id.ll_reward_detail);
                ll_reward_detail.removeAllViews();
                if (count != 0) {
                    //集合不为空存在剩余数字
                    if (remainder == 0) {
                        //如果没有剩余数字
                        for (int i = 0; i < pairs; i++) {
                            View view = View.inflate(mContext, R.layout.item_award_detail, null);
                            TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                            TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                            tv_left.setText(aiDouList.get(2 * i + 4));
                            tv_right.setText(aiDouList.get(2 * i + 1 + 4));
                            ll_reward_detail.addView(view);
                        }
                    } else if (remainder == 1) {
                        //有剩余数字
                        for (int i = 0; i < pairs + 1; i++) {
                            View view = View.inflate(mContext, R.layout.item_award_detail, null);
                            TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                            TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                            // This is true only on the last row of an odd count, where the right
                            // index 2*i+5 would be one past the end of the list.
                            if (2 * i + 1 + 4 == aiDouList.size()) {
                                tv_left.setText(aiDouList.get(2 * i + 4));
                                tv_right.setText("");
                            } else {
                                tv_left.setText(aiDouList.get(2 * i + 4));
                                tv_right.setText(aiDouList.get(2 * i + 1 + 4));
                            }
                            ll_reward_detail.addView(view);
                        }
                    }
                }
                rl_control.setVisibility(View.VISIBLE);
            }

            //设置播放录音的动画
            final ImageView iv_voice = helper.getView(R.id.iv_voice);
            final ImageView iv_anim = helper.getView(R.id.iv_anim);
            // The cast requires the layout to give iv_anim an animation-list background; the same
            // drawable is handed to playRecord and startAnim.
            final AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();

            helper.setOnClickListener(R.id.rl_voice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap toggles playback through playRecord with this row's recording path.
                    playRecord(personalResult.voiceUrl, iv_anim, iv_voice, animationDrawable);
                }
            });

            //设置成绩
            int score = personalResult.score;

            // The digit count picks which of the hundreds, tens and units images are shown, and
            // each digit maps to a drawable named icon_<digit>_s. Example: 87 shows icon_8_s in
            // the tens slot and icon_7_s in the units slot. Any three-digit score is drawn as 1,
            // 0, 0.
            char[] chars = (score + "").toCharArray();
            if (chars.length == 3) {
                helper.setVisible(R.id.iv_bai, true);
                helper.setVisible(R.id.iv_shi, true);
                helper.setVisible(R.id.iv_ge, true);
                helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
                helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
                helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
            }
            if (chars.length == 1) {
                //说明成绩是一位数
                helper.setVisible(R.id.iv_bai, false);
                helper.setVisible(R.id.iv_shi, false);
                helper.setVisible(R.id.iv_ge, true);
                helper.setImageResource(R.id.iv_ge, getResource("icon_" + score + "_s"));

            }
            if (chars.length == 2) {
                helper.setVisible(R.id.iv_bai, false);
                helper.setVisible(R.id.iv_shi, true);
                helper.setVisible(R.id.iv_ge, true);
                String shi = String.valueOf(chars[0]);
                String ge = String.valueOf(chars[1]);
                helper.setImageResource(R.id.iv_shi, getResource("icon_" + shi + "_s"));
                helper.setImageResource(R.id.iv_ge, getResource("icon_" + ge + "_s"));
            }
            // Only the row at selection starts its animation. Every other row stops and hides it,
            // since a recycled view may still carry a running animation.
            if (selection == helper.getLayoutPosition()) {
                startAnim(iv_anim, iv_voice, animationDrawable);
            } else {
                //一定要添加就否则,其他条目中也会出现动画
                animationDrawable.stop();
                iv_voice.setVisibility(View.VISIBLE);
                iv_anim.setVisibility(View.GONE);
            }
        }


        /**
         * Works as a toggle over the shared player. If anything is playing, it stops playback and
         * resets both the tapped row and the row last started, which may be a different one.
         * Otherwise it starts this row's animation and streams the recording. So tapping a second
         * row while a first is playing only stops the first; another tap is needed to play.
         */
        private void playRecord(String voiceUrl, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
            //判断是否正在播放声音
            if (MediaPlayUtil.getInstance().isPlaying()) {
                //正在语音播放
                MediaPlayUtil.getInstance().stop();
                mImageAnim.stop();
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
                if (mPlayingAnim != null) {
                    ((AnimationDrawable) mPlayingAnim.getBackground()).stop();
                    mPlayingAnim.setVisibility(View.GONE);
                    mPlayingVoice.setVisibility(View.VISIBLE);
                }
            } else {
                startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
                MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-files.example/" + voiceUrl);
            }

        }

        /**
         * Shows and starts the animation on the given row, records it as the playing row, and
         * replaces the player's completion listener. When playback ends, the listener restores
         * this row's static icon and hides the animation view without stopping the drawable.
         */
        public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
            AnimationDrawable animation = (AnimationDrawable) mIvVoiceAnim.getBackground();
            //一定要先可以见,否则会出现无法播放动画的问题
            mIvVoiceAnim.setVisibility(View.VISIBLE);
            mIvVoice.setVisibility(View.GONE);
            animation.start();
            mPlayingAnim = mIvVoiceAnim;
            mPlayingVoice = mIvVoice;
            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Resolves a drawable by name at run time; getIdentifier returns 0 when no drawable has
         * that name.
         */
        public int getResource(String imageName) {
            Context ctx = AppApplication.getAppContext();
            //在"res/drawable"目录下按名称查找资源
            int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
            return resId;
        }

        /**
         * 没有超过四个施舍
         *
         * @param aiDouList
         * @param ll_award_detail
         */
        public void setLess(List<String> aiDouList, LinearLayout ll_award_detail) {
            // Old rows are cleared first because the container is reused across bindings. Example:
            // 3 entries give rows (0, 1) and (2, empty), and an empty list leaves the container
            // empty.
            ll_award_detail.removeAllViews();
            if (aiDouList.size() != 0) {
                //集合不为空存在剩余数字
                final int pairs = aiDouList.size() / 2;
                final int remainder = aiDouList.size() % 2;
                LogUtils.loge("集合详情" + pairs + " " + remainder);
                if (remainder == 0) {
                    //如果没有剩余数字
                    for (int i = 0; i < pairs; i++) {
                        View view = View.inflate(mContext, R.layout.item_award_detail, null);
                        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                        tv_left.setText(aiDouList.get(2 * i));
                        tv_right.setText(aiDouList.get(2 * i + 1));
                        ll_award_detail.addView(view);
                    }
                } else if (remainder == 1) {
                    //有剩余数字
                    for (int i = 0; i < pairs + 1; i++) {
                        View view = View.inflate(mContext, R.layout.item_award_detail, null);
                        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                        tv_left.setText(aiDouList.get(2 * i));
                        // True only on the last row of an odd-sized list, whose right cell is left
                        // blank.
                        if (2 * i + 1 == aiDouList.size()) {
                            tv_right.setText("");
                        } else {
                            tv_right.setText(aiDouList.get(2 * i + 1));
                        }
                        ll_award_detail.addView(view);
                    }
                }
            }
        }
    }
}
