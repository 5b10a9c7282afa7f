/*
 * Binds a social feed list for a RecyclerView: position 0 shows an ability-score header, and every
 * later position shows one shared post with its author, text, up to three thumbnails, optional
 * voice clip, likes and comments. convert picks the binder by layout id, and the post binder wires
 * taps to three paths. Likes and replies are posted as RxBus events for another subscriber to
 * handle, thumbnails open DragPhotoActivity through getBig, and voice taps go to playRecord.
 * playRecord and startAnim share the singleton MediaPlayUtil and the two fields that remember
 * which item's icons show the playing animation, so only one item is drawn as playing at a time.
 */
package com.brileto.www.ui.loveread.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.api.ApiService;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.ui.loveread.activity.AbilityTestActivity;
import com.brileto.www.ui.loveread.activity.DragPhotoActivity;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareListAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Views of the item whose clip was most recently started by startAnim; they stay null until
     * the first playback, and playRecord uses them to reset that item even when a different item
     * is tapped.
     */
    private ImageView mPlayingVoiceAnim;
    private ImageView mPlayingVoice;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public ShareListAdapter(Context context, List<ShareListBean.Share> data) {
        super(context, data, new MultiItemTypeSupport<ShareListBean.Share>() {
            @Override
            public int getLayoutId(int itemType) {
                // itemType 0 is TYPE_HEAD, so only the header row gets item_ability and all others
                // get item_share_list.
                return itemType == 0 ? R.layout.item_ability : R.layout.item_share_list;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share share) {
                // The type depends only on position, so the first element of the data list is
                // always drawn as the header no matter what it contains.
                return position == 0 ? TYPE_HEAD : TYPE_NORMAL;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper helper, final ShareListBean.Share share) {
        // Dispatch is by the layout the holder was inflated with, which getLayoutId derived from
        // the item type, so the header and post branches stay in step with getItemViewType.
        switch (helper.getLayoutId()) {
            case R.layout.item_ability:
                setAbility(helper, share);
                break;
            case R.layout.item_share_list:
                setItemValues(helper, share, getPosition(helper));
                break;
        }
    }

    /**
     * 设置能力TItem
     *
     * @param helper
     * @param share
     */
    private void setAbility(final ViewHolderHelper helper, ShareListBean.Share share) {
        final RelativeLayout rl = helper.getView(R.id.rl_bg);

        final LatestScoreBean.Data data = share.mData;
        // With no score data the header keeps whatever text and widths the holder already had, and
        // no click listener is attached.
        if (data != null) {
            helper.setText(R.id.tv_get_score, data.knowScore + "");
            helper.setText(R.id.tv_gaikuo_score, data.recapitulationScore + "");
            helper.setText(R.id.tv_tuili_score, data.inferenceScore + "");

            //计算得分和百分比
            rl.post(new Runnable() {
                @Override
                public void run() {
                    int width = rl.getWidth();
                    // Scores are treated as percentages of the full row width; for example a
                    // knowScore of 80 in a 500 px row gives 80 * 500 / 100 = 400 px. Multiplying
                    // before dividing keeps integer precision, since 80 / 100 would truncate to 0.
                    helper.setWidth(R.id.tv_get, data.knowScore * width / 100);
                    helper.setWidth(R.id.tv_gaikuo, data.recapitulationScore * width / 100);
                    helper.setWidth(R.id.tv_tuili, data.inferenceScore * width / 100);
                }
            });

            //跳转能力界面
            helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, AbilityTestActivity.class));
                }
            });
        }
    }

    /**
     * 设置item 的值
     *
     * @param helper helper
     * @param share  bean
     */
    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share share, final int position) {
        if (share == null)
            return;

        final ShareListBean.ShareContent shareContent = share.shareContent;

        // Posts without shareContent are left with the recycled holder's previous values, because
        // nothing below this check runs.
        if (shareContent != null) {

            //用户头像
            helper.setImageRoundUrl(R.id.cir_img, "https://static-assets.example/" + shareContent.imageUrl);
            helper.setText(R.id.tv_name, shareContent.username);
            helper.setText(R.id.tv_time, shareContent.publishDate);
            helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
            helper.setText(R.id.tv_title, shareContent.contentTitle);
            if (StringUtil.isEmpty(shareContent.shareContent)) {
                helper.setVisible(R.id.tv_content, false);
            } else {
                helper.setVisible(R.id.tv_content, true);
                helper.setText(R.id.tv_content, shareContent.shareContent);
            }

            helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐藏键盘
                    RxBus.getInstance().post("hideSoft", true);
                }
            });
            //点赞人数
            helper.setText(R.id.tv_zan_count, share.supportCount + "");
            //点赞图标
            if (share.selfSupport == 0) {
                helper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
            } else {
                helper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }

            helper.setText(R.id.tv_zan_name, share.supportUserName);

            LinearLayout ll_comment_container = helper.getView(R.id.ll_comment_container);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            // Holders are reused, so comment rows from the previous binding are cleared before
            // this post's comments are inflated; without this they would accumulate.
            ll_comment_container.removeAllViews();
            // commentList is iterated directly, so it must be non-null; an empty list adds nothing
            // and the container is hidden below.
            for (ShareListBean.Comment comment : share.commentList) {
                View commentView = View.inflate(mContext, R.layout.item_comments, null);

                TextView tv_comment_name = (TextView) commentView.findViewById(R.id.tv_comment_name);
                TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
                tv_comment_name.setText(comment.username + ":");
                tv_comment_content.setText(comment.commentContent);
                ll_comment_container.addView(commentView, params);
            }

            if (share.commentList.size() == 0) {
                ll_comment_container.setVisibility(View.GONE);
            } else {
                ll_comment_container.setVisibility(View.VISIBLE);
            }

            //如果没有点赞者隐藏点赞LinearLayout
            if (share.supportCount == 0) {
                helper.setVisible(R.id.ll_support, false);
            } else {
                helper.setVisible(R.id.ll_support, true);
            }

            //处理图片
            final List<String> shareImagesUrl = share.shareContent.shareImagesUrl;

            // The photo strip is hidden when the list is empty or its first entry is an empty
            // string, which covers a list holding a single blank URL.
            if (shareImagesUrl.size() == 0) {
                helper.setVisible(R.id.ll_photo, false);
            } else if (shareImagesUrl.get(0).equals("")) {
                helper.setVisible(R.id.ll_photo, false);
            } else {
                helper.setVisible(R.id.ll_photo, true);
            }

            // INVISIBLE rather than GONE keeps the unused slots' space, so one or two images stay
            // left-aligned at the same size as in a three-image row.
            helper.getView(R.id.iv_middle).setVisibility(shareImagesUrl.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.iv_right).setVisibility(shareImagesUrl.size() >= 3 ? View.VISIBLE : View.INVISIBLE);
            // Each count from 1 to 3 loads that many slots and gives each slot a listener that
            // opens the viewer at its own index (0 for left, 1 for middle, 2 for right) with the
            // full list.
            if (shareImagesUrl.size() == 1) {
                helper.setImageUrl(R.id.iv_left, "https://student-app-assets.example/" + shareImagesUrl.get(0));

                helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                    }
                });

            }

            if (shareImagesUrl.size() == 2) {
                helper.setImageUrl(R.id.iv_left, "https://student-app-assets.example/" + shareImagesUrl.get(0));
                helper.setImageUrl(R.id.iv_middle, "https://student-app-assets.example/" + shareImagesUrl.get(1));
                helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                    }
                });
                helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                    }
                });
            }

            if (shareImagesUrl.size() == 3) {
                helper.setImageUrl(R.id.iv_left, "https://student-app-assets.example/" + shareImagesUrl.get(0));
                helper.setImageUrl(R.id.iv_middle, "https://student-app-assets.example/" + shareImagesUrl.get(1));
                helper.setImageUrl(R.id.iv_right, "https://student-app-assets.example/" + shareImagesUrl.get(2));

                helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                    }
                });
                helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                    }
                });
                helper.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBig((ImageView) helper.getView(R.id.iv_right), 2, shareImagesUrl);
                    }
                });
            }

            //点赞
            helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like request is not sent here; the position, post, tapped view and
                    // holder are posted on the "support_lovereadfragment" channel for the
                    // subscribing screen to handle.
                    RxBus.getInstance().post("support_lovereadfragment", new TranBean(position, share, v, helper));
                }
            });

            // A null or empty voiceUrl hides the voice row; when it is shown, a missing length or
            // the literal text "null" shows an empty length label instead of something like
            // "nulls".
            if (StringUtil.isEmpty(share.shareContent.voiceUrl)) {
                helper.setVisible(R.id.voice_layout, false);
            } else if (share.shareContent.voiceUrl.equals("")) {
                helper.setVisible(R.id.voice_layout, false);
            } else {
                helper.setVisible(R.id.voice_layout, true);
                if (!StringUtil.isEmpty(shareContent.voiceTimeLength) && !shareContent.voiceTimeLength.equals("null")) {
                    helper.setText(R.id.chat_tv_voice_len, shareContent.voiceTimeLength + "s");
                } else {
                    helper.setText(R.id.chat_tv_voice_len, "");
                }
            }
            final ImageView mIvVoiceAnim = (ImageView) helper.getView(R.id.iv_voice_image_anim);
            final ImageView mIvVoice = (ImageView) helper.getView(R.id.iv_voice_image);
            // The animation is stopped and the static icon restored on every bind, so a recycled
            // holder never keeps the playing state of the item it showed before.
            final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);

            helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These views and the animation are captured per binding, so the tap controls
                    // the icons of the item that was bound, not of whatever the holder shows
                    // later.
                    playRecord(share.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
                }
            });

            helper.getView(R.id.rl_root);
            helper.setOnClickListener(R.id.rl_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply tap also goes out as an RxBus event, on
                    // "openSoftPanel_lovereadfragment", carrying the post, tapped view and holder.
                    RxBus.getInstance().post("openSoftPanel_lovereadfragment", new TranBean(share, v, helper));
                }
            });
        }
    }

    /**
     * @param shareContentId 分享内容ID
     */

    private void clickZan(final int shareContentId, final int position) {

        //点赞/取消赞
        ApiService apiService = Api.getDefault(0, mContext, "2002");
        // The request body pairs the stored "TOKEN" preference with the content id as a string;
        // the call runs on the io scheduler and results arrive on the main thread.
        apiService.support(Api.getCacheControl(), "" + AppApplication.getCode(), new SupportBean(SPUtils.getSharedStringData(mContext, "TOKEN"), "" + shareContentId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.loge("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the like icon and count are not changed
                        // here.
                        LogUtils.loge("点赞失败" + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only an rspCode of "200" counts as success; any other code is ignored
                        // without logging.
                        if (baseResponse.rspCode.equals("200")) {
                            LogUtils.loge("点赞成功");
                            // The event carries position minus two, so a like at adapter position
                            // 5 asks the subscriber to refresh index 3.
                            RxBus.getInstance().post("refresh_position", position - 2);

                        }
                    }
                });
    }

    /**
     * 播放声音
     *
     * @param voiceUrl
     * @param mIvVoiceAnim
     * @param mIvVoice
     * @param mImageAnim
     */

    private void playRecord(String voiceUrl, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {

        // This is a toggle on the shared player. If anything is playing, even another item's clip,
        // it is stopped and the icons of this item and of the playing item are reset. Otherwise the animation starts, then
        // playback. A tap on a second item while the first plays therefore stops playback instead
        // of switching clips.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            // This is null if nothing has been started through startAnim yet, in which case only
            // the tapped item's icons are reset.
            if (mPlayingVoiceAnim != null) {
                ((AnimationDrawable) mPlayingVoiceAnim.getBackground()).stop();
                mPlayingVoiceAnim.setVisibility(View.GONE);
                mPlayingVoice.setVisibility(View.VISIBLE);
            }
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
        } else {
            // The animation is shown before the network clip is requested, so the icon changes at
            // once while the player loads.
            startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-app-assets.example/" + voiceUrl);
        }
    }

    /**
     * @param mIvVoiceAnim mIvVoiceAnim
     * @param mIvVoice     mIvVoice
     * @param mImageAnim   mImageAnim
     */


    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {

        // The animation is read from the view's background again rather than taken from the
        // mImageAnim parameter, so the drawable that starts is always the one attached to this
        // view.
        final AnimationDrawable mImageAnim1 = (AnimationDrawable) mIvVoiceAnim.getBackground();
        // These views are recorded before starting, so a later tap on any item can find and reset
        // this item's animation.
        mPlayingVoiceAnim = mIvVoiceAnim;
        mPlayingVoice = mIvVoice;
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim1.start();

        // The completion listener swaps the icons back when the clip ends.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts the full-screen viewer with the tapped thumbnail's on-screen position and size plus
     * the full URL list and the index to open at.
     */
    public void getBig(ImageView image_card, int postion, List<String> urls) {
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        // getLocationOnScreen fills location with x then y in screen pixels, which go out as
        // "left" and "top".
        image_card.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", image_card.getHeight());
        intent.putExtra("width", image_card.getWidth());
        // The list is cast to Serializable for the extra, so the List implementation passed in
        // must itself be serializable.
        intent.putExtra("urls", (Serializable) urls);
        intent.putExtra("position", postion);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // mContext must be an Activity for the cast below; overridePendingTransition(0, 0) turns
        // off the default window transition for this launch.
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }
}
