/*
 * Shows a list of personal results, each with an avatar, a date, a voice clip with a play
 * animation, the score drawn as digit images and a list of reward strings. convert lays the
 * rewards out in two-column rows. Up to four go straight into ll_award_detail through setLess. A
 * longer list shows the first four in fixed text views and the rest in pairs inside an expandable
 * section that rl_control toggles. All rows share one MediaPlayUtil player, and mPlayingAnim and
 * mPlayingVoice remember whose icons are animating so a tap on any row can reset them.
 */
package com.brileto.www.ui.adapter;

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

public class PersonalResultAdapter extends MultiItemRecycleViewAdapter<PersonalResultBean.PersonalResult> {
    /**
     * Animation view and still icon of the row last started by startAnim. Both are set together
     * and stay null until the first playback.
     */
    private ImageView mPlayingAnim;
    private ImageView mPlayingVoice;
    public PersonalResultAdapter(Context context, List<PersonalResultBean.PersonalResult> data) {
        super(context, data, new MultiItemTypeSupport<PersonalResultBean.PersonalResult>() {


            @Override
            public int getItemViewType(int position, PersonalResultBean.PersonalResult personalResult) {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_personalresult;
            }
        });
    }


    @Override
    public void convert(final ViewHolderHelper helper, final PersonalResultBean.PersonalResult personalResult) {
        final LinearLayout ll_award_detail = helper.getView(R.id.ll_award_detail);
        LinearLayout ll_four = helper.getView(R.id.ll_four);
        final ExpandableLayout expand_reward = helper.getView(R.id.expand_reward);
        // 展开全部

        final RelativeLayout rl_control = helper.getView(R.id.rl_control);

        // The avatar path is read from the stored "HEAD_IMG" value, so every row uses the same
        // stored value rather than a field of the result.
        helper.setImageRoundUrl(R.id.iv_head, "https://static-cdn.example/" + SPUtils.getSharedStringData(mContext, "HEAD_IMG"));
        // Only the text before the first space of createTime is kept, and weekDay is appended
        // after a space; "a b" becomes "a" followed by the week day.
        helper.setText(R.id.tv_date, personalResult.createTime.split(" ")[0] + " " + personalResult.weekDay);
        helper.setText(R.id.tv_voice_length, personalResult.voiceTime);

        // 动画
        final ImageView iv_voice = helper.getView(R.id.iv_voice);
        final ImageView iv_anim = helper.getView(R.id.iv_anim);
        // The cast expects iv_anim's background in item_personalresult to be an AnimationDrawable.
        // playRecord later stops this same instance.
        final AnimationDrawable animationDrawable = (AnimationDrawable) iv_anim.getBackground();

        //集合
        final List<String> list = personalResult.aiDouList;


        // Each tap reads the current expanded state, so the label always names the action the next
        // tap will take.
        rl_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expand_reward.isExpanded()) {
                    expand_reward.collapse();
                    helper.setText(R.id.tv_control, "展开全部");
                } else {
                    expand_reward.expand();
                    helper.setText(R.id.tv_control, "收起");
                }
            }
        });


        // Collapsing and resetting the label here matters because a recycled holder may still be
        // expanded from a longer list.
        if (list.size() <= 4) {
            expand_reward.collapse();
            helper.setText(R.id.tv_control, "展开全部");
            ll_four.setVisibility(View.GONE);
            // 不需要展开全部
            setLess(list, ll_award_detail);
            rl_control.setVisibility(View.GONE);
        } else {
            // Clearing first stops views from an earlier bind from piling up when this holder is
            // reused.
            ll_award_detail.removeAllViews();
            ll_four.setVisibility(View.VISIBLE);
            // Items 0 to 3 fill the fixed slots as plain text; only the rows built below append
            // the 爱豆 suffix.
            helper.setText(R.id.tv_0, list.get(0));
            helper.setText(R.id.tv_1, list.get(1));
            helper.setText(R.id.tv_2, list.get(2));
            helper.setText(R.id.tv_3, list.get(3));
            //  第二个展开listview
            int rest = list.size() - 4;
            // 产生的完全条目
            int count = rest / 2;
            // 多余的条数
            int count2 = rest % 2;

            // 移除布局中所有的view
            LinearLayout ll_reward_detail = helper.getView(R.id.ll_reward_detail);

            // Cleared for the same reason as ll_award_detail, since this container is refilled on
            // every bind.
            ll_reward_detail.removeAllViews();

            if (rest == 0) {
            } else {
                if (count2 == 0) {
                    // With 8 items, rest is 4, count 2 and count2 0, so two full rows are built:
                    // items 4 and 5, then items 6 and 7.
                    for (int i = 0; i < count; i++) {
                        View inflate = View.inflate(mContext, R.layout.item_award_detail, null);
                        TextView tv_left = (TextView) inflate.findViewById(R.id.tv_left);
                        TextView tv_right = (TextView) inflate.findViewById(R.id.tv_right);

                        tv_left.setText(list.get(2 * i + 4) + "爱豆");
                        tv_right.setText(list.get((2 * i) + 1 + 4) + "爱豆");
                        ll_reward_detail.addView(inflate);
                    }
                } else if (count2 == 1) {
                    // With 7 items, rest is 3, count 1 and count2 1, so two rows are built: items
                    // 4 and 5, then item 6 alone. On that last row 2*1+4+1 equals the size 7, so
                    // the right cell is left empty.
                    for (int i = 0; i < count + 1; i++) {
                        View inflate = View.inflate(mContext, R.layout.item_award_detail, null);
                        TextView tv_left = (TextView) inflate.findViewById(R.id.tv_left);
                        TextView tv_right = (TextView) inflate.findViewById(R.id.tv_right);

                        if (2 * i + 4 + 1 == list.size()) {
                            tv_left.setText(list.get(2 * i + 4) + "爱豆");
                            tv_right.setText("");
                        } else {
                            tv_left.setText(list.get((2 * i) + 4) + "爱豆");
                            tv_right.setText(list.get((2 * i) + 1 + 4) + "爱豆");
                        }

                        ll_reward_detail.addView(inflate);
                    }
                }
            }

            // 设置显示
            rl_control.setVisibility(View.VISIBLE);
        }

        // Each tap passes this row's clip URL and views, and playRecord decides whether it stops
        // or starts playback.
        helper.setOnClickListener(R.id.rl_voice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playRecord(personalResult.voiceUrl, iv_anim, iv_voice, animationDrawable);
            }
        });


        // The score is drawn with per-digit drawables named icon_<digit>_s, and the length of its
        // decimal string decides which of the three images are shown.
        int score = personalResult.score;
        String s = score + "";
        char[] chars = s.toCharArray();

        // 百分
        if (chars.length == 3) {
            // Any three-digit score is drawn with the images for 1, 0 and 0, so this branch always
            // displays 100.
            helper.setVisible(R.id.iv_bai, true);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);

            helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
        }

        //  个
        if (chars.length == 1) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, false);
            helper.setVisible(R.id.iv_ge, true);
            // A one-digit score such as 7 maps straight to icon_7_s, and the other two images are
            // hidden.
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + score + "_s"));
        }

        // 十
        if (chars.length == 2) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);

            // For 85 the characters are '8' and '5', which select icon_8_s for the tens image and
            // icon_5_s for the units image.
            String s1 = String.valueOf(chars[0]);
            String s2 = String.valueOf(chars[1]);

            helper.setImageResource(R.id.iv_shi, getResource("icon_" + s1 + "_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + s2 + "_s"));
        }

    }

    // 正在播放不执行动画，不然执行动画清除了
    private void playRecord(String voiceUrl, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable animationDrawable) {
        // There is one shared player. A tap while anything is playing only stops it and resets
        // the icons of this row and the playing row. The clip starts on the next tap.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            animationDrawable.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
            // The row that was playing may differ from the tapped one. Its own animation is
            // stopped and its still icon restored through the remembered views, and mPlayingVoice
            // is always set together with mPlayingAnim.
            if (mPlayingAnim != null) {
                ((AnimationDrawable) mPlayingAnim.getBackground()).stop();
                mPlayingAnim.setVisibility(View.GONE);
                mPlayingVoice.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            // startAnim runs first, so this row is recorded as the playing one before the network
            // playback begins.
            startAnim(mIvVoiceAnim, mIvVoice, animationDrawable);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://audio-cdn.example/" + voiceUrl);
        }
    }

    //开始语音动画
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable animation) {
        // The animation is read from the view's background rather than from the parameter. Both
        // refer to iv_anim's background when playRecord calls this.
        AnimationDrawable animationDrawable = ((AnimationDrawable) mIvVoiceAnim.getBackground());
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        animationDrawable.start();
        mPlayingAnim = mIvVoiceAnim;
        mPlayingVoice = mIvVoice;

        // When the clip ends, this row's still icon returns and the animation view is hidden. The
        // listener is registered on each start so it refers to the row that just started.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    public int getResource(String imageName) {
        Context ctx = AppApplication.getAppContext();
        // getIdentifier looks the name up among the app's drawables at run time and returns 0 when
        // no drawable has that name.
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        return resId;
    }

    public void setLess(List<String> list, LinearLayout ll_award_detail) {
        // 很可能集合大小为0
        ll_award_detail.removeAllViews();
        // An empty list leaves the container empty after the removal above.
        if (list.size() == 0)
            return;

        // Entries are paired into rows. For example, 3 strings give count 1 and count2 1, so two
        // rows are built and string 2 sits alone on the last one.
        int count = list.size() / 2;
        int count2 = list.size() % 2;
        LogUtils.loge("集合详情" + count + " " + count2);
        if (count2 == 0) {
            for (int i = 0; i < count; i++) {
                View inflate = View.inflate(mContext, R.layout.item_award_detail, null);
                TextView tv_left = (TextView) inflate.findViewById(R.id.tv_left);
                TextView tv_right = (TextView) inflate.findViewById(R.id.tv_right);

                tv_left.setText(list.get(2 * i));
                tv_right.setText(list.get(2 * i + 1));
                ll_award_detail.addView(inflate);
            }
        } else if (count2 == 1) {
            for (int i = 0; i < count + 1; i++) {
                View inflate = View.inflate(mContext, R.layout.item_award_detail, null);
                TextView tv_left = (TextView) inflate.findViewById(R.id.tv_left);
                TextView tv_right = (TextView) inflate.findViewById(R.id.tv_right);

                tv_left.setText(list.get(2 * i));
                // True only on the last row of an odd-sized list, where the entry has no partner.
                if (2 * i + 1 == list.size()) {
                    tv_right.setText("");
                } else {
                    tv_right.setText(list.get(2 * i + 1));
                }

                ll_award_detail.addView(inflate);
            }
        }
    }
}
