/*
 * Binds personal result rows: head image, date with weekday, voice length, the reward list and the
 * score drawn as digit images. Reward lists of up to four entries go two per line into
 * ll_award_detail. Longer lists put the first four into fixed slots and the rest into an
 * expandable section opened by rl_control. Tapping rl_voice plays the row's recording through the
 * shared MediaPlayUtil player. mPlayingAnim and mPlayingVoice remember the last row that started
 * playing, so a stop from any row can reset that row's icons.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.PersonalResultBean;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 个人成绩列表适配器
 */
public class PersonalResultAdapter extends MultiItemRecycleViewAdapter<PersonalResultBean.PersonalResult> {
    /**
     * Set by startAnim and read by playRecord; these hold the views of the last row that began
     * playback, not the row being tapped.
     */
    private ImageView mPlayingAnim;
    private ImageView mPlayingVoice;

    public PersonalResultAdapter(final Context context, final List<PersonalResultBean.PersonalResult> datas) {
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

    @Override
    public void convert(final ViewHolderHelper helper, final PersonalResultBean.PersonalResult personalResult) {
        LinearLayout ll_award_detail = helper.getView(R.id.ll_award_detail);
        LinearLayout ll_four = helper.getView(R.id.ll_four);
        final ExpandableLayout expandableLayout = helper.getView(R.id.expand_reward);
        RelativeLayout rl_control = helper.getView(R.id.rl_control);
        helper.setImageRoundUrl(R.id.iv_head, "https://static-assets.example/" + SPUtils.getSharedStringData(mContext, "HEAD_IMG"));
        // Keeps only the text before the first space of createTime and adds the weekday.
        helper.setText(R.id.tv_date, personalResult.createTime.split(" ")[0] + " " + personalResult.weekDay);
        helper.setText(R.id.tv_voice_length, personalResult.voiceTime);
        List<String> aiDouList = personalResult.aiDouList;
        /**
         * 展开和收起
         */
        rl_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle expand and collapse
                if (expandableLayout.isExpanded()) {
                    expandableLayout.collapse();
                    helper.setText(R.id.tv_control, "展开全部");
                } else {
                    expandableLayout.expand();
                    helper.setText(R.id.tv_control, "收起");
                }
            }
        });
        /**
         * 智能判断展示方式
         */
        if (aiDouList.size() <= 4) {
            // Four or fewer entries: the expandable section is collapsed and its control hidden,
            // and every entry goes into ll_award_detail.
            expandableLayout.collapse();
            helper.setText(R.id.tv_control, "展开全部");
            ll_four.setVisibility(View.GONE);
            setLess(aiDouList, ll_award_detail);
            rl_control.setVisibility(View.GONE);
        } else {
            // More than four: the first four go into tv_0..tv_3 and the rest into the expandable
            // detail list.
            ll_award_detail.removeAllViews();
            ll_four.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_0, aiDouList.get(0));
            helper.setText(R.id.tv_1, aiDouList.get(1));
            helper.setText(R.id.tv_2, aiDouList.get(2));
            helper.setText(R.id.tv_3, aiDouList.get(3));
            /**
             * 给列表详情赋值
             */
            int count = aiDouList.size() - 4;
            // The remaining entries fill two per line. For example, 7 entries give count 3, half 1
            // and remainder 1, so two lines are made: one with indices 4 and 5, and one with index
            // 6 alone.
            int half = count / 2;
            int remainder = count % 2;
            LinearLayout ll_reward_detail = helper.getView(R.id.ll_reward_detail);
            ll_reward_detail.removeAllViews();
            //if判断可以不写，严谨考虑
            if (count != 0) {
                if (remainder == 0) {
                    for (int j = 0; j < half; j++) {
                        View view = View.inflate(mContext, R.layout.item_award_detail, null);
                        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                        tv_left.setText(aiDouList.get(j * 2 + 4) + "爱豆");
                        tv_right.setText(aiDouList.get(j * 2 + 1 + 4) + "爱豆");
                        ll_reward_detail.addView(view);
                    }
                } else if (remainder == 1) {
                    for (int j = 0; j < half + 1; j++) {
                        View view = View.inflate(mContext, R.layout.item_award_detail, null);
                        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                        // Reaching the list size means this last line has only a left entry; with
                        // 7 entries, j = 1 gives 7.
                        if (j * 2 + 1 + 4 == aiDouList.size()) {
                            tv_left.setText(aiDouList.get(j * 2 + 4) + "爱豆");
                            tv_right.setText("");
                        } else {
                            tv_left.setText(aiDouList.get(j * 2 + 4) + "爱豆");
                            tv_right.setText(aiDouList.get(j * 2 + 1 + 4) + "爱豆");
                        }
                        ll_reward_detail.addView(view);
                    }
                }
            }
            rl_control.setVisibility(View.VISIBLE);
        }
        /**
         * 播放录音
         */
        final ImageView iv_voice = helper.getView(R.id.iv_voice);
        final ImageView iv_anim = helper.getView(R.id.iv_anim);
        // The layout must give iv_anim an AnimationDrawable background, or this cast throws.
        final AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();
        helper.setOnClickListener(R.id.rl_voice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(personalResult.voiceUrl, iv_anim, iv_voice, animationDrawable);
            }
        });

        int score = personalResult.score;
        // The digit count of the score chooses how many digit images are shown.
        char[] chars = (score + "").toCharArray();
        // A three-digit score is drawn with the 1, 0 and 0 images, that is, as 100.
        if (chars.length == 3) {
            helper.setVisible(R.id.iv_bai, true);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
        }
        if (chars.length == 1) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, false);
            helper.setVisible(R.id.iv_ge, true);
            // Digit images are looked up by the name pattern icon_<digit>_s.
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + score + "_s"));
        }
        if (chars.length == 2) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            String tens = String.valueOf(chars[0]);
            String units = String.valueOf(chars[1]);
            helper.setImageResource(R.id.iv_shi, getResource("icon_" + tens + "_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + units + "_s"));
        }
    }

    /**
     * 播放录音
     */
    private void playRecord(String voiceUrl, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
        // The player is shared across rows. A tap while anything is playing only stops it and
        // resets this row and the last started row, so a second tap is needed to play this row.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
            // Null until the first playback has started.
            if (mPlayingAnim != null) {
                ((AnimationDrawable) mPlayingAnim.getBackground()).stop();
                mPlayingAnim.setVisibility(View.GONE);
                mPlayingVoice.setVisibility(View.VISIBLE);
            }
        } else {
            // The animation starts before the network playback call and is undone by the
            // completion listener set in startAnim.
            startAnim( mIvVoiceAnim, mIvVoice, mImageAnim);
            //网络播放
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-audio.example/" + voiceUrl);
        }
    }

    public void startAnim(ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        animationDrawable.start();
        // Recorded here so a later stop can reset this row even if the tap comes from another row.
        mPlayingAnim = mIvVoiceAnim;
        mPlayingVoice = mIvVoice;
        // Each start replaces the player's completion listener, so only the latest row gets its
        // icons restored when playback ends.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取资源
     */
    public int getResource(String imageName) {
        Context ctx = AppApplication.getAppContext();
        // getIdentifier returns 0 when no drawable has that name.
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        return resId;
    }

    public void setLess(List<String> aiDouList, LinearLayout ll_award_detail) {
        ll_award_detail.removeAllViews();
        if (aiDouList.size() != 0) {
            // For example, 3 entries give half 1 and remainder 1, so two lines are made: one with
            // indices 0 and 1, and one with index 2 and an empty right cell.
            int half = aiDouList.size() / 2;
            int remainder = aiDouList.size() % 2;
            LogUtils.loge("集合详情" + half + " " + remainder);
            if (remainder == 0) {
                for (int j = 0; j < half; j++) {
                    View view = View.inflate(mContext, R.layout.item_award_detail, null);
                    TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                    TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                    // Unlike the longer-list path in convert, no "爱豆" suffix is added here.
                    tv_left.setText(aiDouList.get(j * 2));
                    tv_right.setText(aiDouList.get(j * 2 + 1));
                    ll_award_detail.addView(view);
                }
            } else if (remainder == 1) {
                for (int j = 0; j < half + 1; j++) {
                    View view = View.inflate(mContext, R.layout.item_award_detail, null);
                    TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
                    TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
                    tv_left.setText(aiDouList.get(j * 2));
                    if (j * 2 + 1 == aiDouList.size()) {
                        tv_right.setText("");
                    } else {
                        tv_right.setText(aiDouList.get(j * 2 + 1));
                    }
                    ll_award_detail.addView(view);
                }
            }
        }
    }
}
