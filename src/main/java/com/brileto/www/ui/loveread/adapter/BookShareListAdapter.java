/*
 * Binds shared reading posts: the author's avatar and name, publish time, bold title, text, like
 * count and names, inflated comment lines, up to three images and an optional voice clip. Likes
 * and replies are not handled here; each tap posts the row's data on RxBus under a fixed tag for a
 * subscriber to act on. Voice playback goes through the shared MediaPlayUtil player. Three adapter
 * fields remember the views of the row that started the current clip, so a later tap can reset
 * that row's icons. Every bound row starts from the static voice icon with its animation stopped.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.StringUtil;

import java.util.List;

public class BookShareListAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;

    public BookShareListAdapter(Context context, List<ShareListBean.Share> data) {
        // Every item gets TYPE_NORMAL and item_share_list; getItemViewType never returns
        // TYPE_HEAD.
        super(context, data, new MultiItemTypeSupport<ShareListBean.Share>() {

            @Override
            public int getLayoutId(int itemType) {
                switch (itemType) {
                    case TYPE_NORMAL:
                        return R.layout.item_share_list;
                }
                return R.layout.item_share_list;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share shareContent) {
                return TYPE_NORMAL;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper holder, final ShareListBean.Share share) {
        // Rows are dispatched by their inflated layout, and only item_share_list is filled in.
        switch (holder.getLayoutId()) {

            case R.layout.item_share_list:
                setItemValues(holder, share, getPosition(holder));
                break;

        }
    }

    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share share, final int position) {
        // shareContent, commentList and shareImagesUrl are used without null checks, so each must
        // be present.
        final ShareListBean.ShareContent shareContent = share.shareContent;
        helper.setImageRoundUrl(R.id.cir_img, "https://images.example/" + shareContent.imageUrl);
        helper.setText(R.id.tv_name, shareContent.username);
        helper.setText(R.id.tv_time, shareContent.publishDate);
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        helper.setText(R.id.tv_title, shareContent.contentTitle);
        helper.setText(R.id.tv_content, shareContent.shareContent);
        helper.setText(R.id.tv_zan_count, share.supportCount + "");
        helper.setText(R.id.tv_zan_name, share.supportUserName);
        if (share.selfSupport == 0) {
            helper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
        } else {
            helper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
        }
        final LinearLayout ll_comment_container = (LinearLayout) helper.getView(R.id.ll_comment_container);
        ll_comment_container.removeAllViews();//先清空复用视图中之前的评论，避免重复添加
        // Each comment inflates a new item_comments view that shows "name:" and the text; two
        // comments leave the container with two children.
        for (ShareListBean.Comment comment : share.commentList) {
            View view = View.inflate(mContext, R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) view.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText(comment.username + ":");
            tv_comment_content.setText(comment.commentContent);
            ll_comment_container.addView(view);
        }
        // An empty comment list hides the container so no blank area is left.
        if (share.commentList.size() == 0) {
            ll_comment_container.setVisibility(View.GONE);
        } else {
            ll_comment_container.setVisibility(View.VISIBLE);
        }
        // The like row is hidden when no one has liked the post.
        if (share.supportCount == 0) {
            helper.setVisible(R.id.ll_support, false);
        } else {
            helper.setVisible(R.id.ll_support, true);
        }

        //分享图片
        final List<String> shareImagesUrl = share.shareContent.shareImagesUrl;
        if (shareImagesUrl.size() == 0) {
            helper.setVisible(R.id.ll_photo, false);
        } else {
            helper.setVisible(R.id.ll_photo, true);
        }
        // Images one to three fill iv_left, iv_middle and iv_right in order. Slots beyond the list
        // size are cleared, and with more than three images only the first three are shown.
        if (shareImagesUrl.size() >= 1) {
            helper.setImageUrl(R.id.iv_left, "https://files.example/" + shareImagesUrl.get(0));
        }
        if (shareImagesUrl.size() >= 2) {
            helper.setImageUrl(R.id.iv_middle, "https://files.example/" + shareImagesUrl.get(1));
        } else {
            helper.setImageResource(R.id.iv_middle, 0);
        }
        if (shareImagesUrl.size() >= 3) {
            helper.setImageUrl(R.id.iv_right, "https://files.example/" + shareImagesUrl.get(2));
        } else {
            helper.setImageResource(R.id.iv_right, 0);
        }
//语音
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }
        //点赞
        helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position, item, tapped view and holder go to the
                // "support_ReadShareFragment" subscriber; this adapter does not change the like
                // count or icon itself.
                RxBus.getInstance().post("support_ReadShareFragment", new TranBean(position, share, v, helper));
            }
        });
        if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout, false);

        } else {
            helper.setVisible(R.id.voice_layout, true);
        }
        //播放语音
        helper.getView(R.id.rl_root);
        final ImageView mIvVoiceAnim = (ImageView) helper.getView(R.id.iv_voice_image_anim);
        final ImageView mIvVoice = (ImageView) helper.getView(R.id.iv_voice_image);
        // The background of iv_voice_image_anim must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        // A reused row may still show a running animation from an earlier item, so each bind stops
        // it and shows the static icon.
        mImageAnim.stop();
        mIvVoice.setVisibility(View.VISIBLE);
        mIvVoiceAnim.setVisibility(View.GONE);
        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip URL is read from the item at tap time. The row's own voice views are
                // passed so playRecord can animate them.
                playRecord(share.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);

            }
        });

        //评论
        helper.setOnClickListener(R.id.rl_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply taps pass the item, tapped view and holder to the
                // "openSoftPanel_ReadShareFragment" subscriber, without a position.
                RxBus.getInstance().post("openSoftPanel_ReadShareFragment", new TranBean(share, v, helper));
            }
        });


    }

    /**
     * MediaPlayUtil is one shared player. A tap while any clip is playing, even another row's,
     * stops that clip instead of starting this one, and resets the playing row's icons.
     */
    private ImageView playingVoiceAnim;
    private ImageView playingVoice;
    private AnimationDrawable playingImageAnim;
    private void playRecord(String url, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
        // The choice rests on the shared player's state, not on which row was tapped.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            if (playingVoiceAnim != null) {
                // Reassigning the parameters points the reset below at the row that started the
                // clip. If no row has been stored yet, the tapped row's views are reset instead.
                mIvVoiceAnim = playingVoiceAnim;
                mIvVoice = playingVoice;
                mImageAnim = playingImageAnim;
            }
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
        } else {
            // The views are stored before playback starts so that a later tap can find the playing
            // row.
            playingVoiceAnim = mIvVoiceAnim;
            playingVoice = mIvVoice;
            playingImageAnim = mImageAnim;
            // startAnim runs first so its completion listener is in place before playFromNet
            // begins.
            startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
            // The voice path is appended to a fixed file host.
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://files.example/" + url);
        }


    }

    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, final AnimationDrawable mImageAnim) {
        // The drawable is fetched again from mIvVoiceAnim instead of using the mImageAnim
        // argument.
        final AnimationDrawable imageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        imageAnim.start();
        // A completion listener is registered on the shared player at every start. On completion
        // it shows the static icon and hides the animated one in the row that started the clip.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });

    }


}
