/*
 * Drives a feed whose first row is an ability-score card and whose later rows are shared posts
 * with author, text, likes, teacher and reader comments, a horizontal photo strip and an optional
 * voice clip. Row type and layout are chosen by position alone, so whatever item sits at index 0
 * is bound as the score card. Like, reply and hide-keyboard taps are not acted on here; they are
 * posted on RxBus with TranBean payloads for subscribers to handle. Voice playback goes through
 * the shared MediaPlayUtil instance, and the adapter keeps the icons of the last started row in
 * two fields so a later tap can reset them.
 */
package com.brileto.www.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.ui.feature.abilitytest.AbilityTestActivity;
import com.brileto.www.ui.feature.loveread.activity.DragPhotoActivity;
import com.brileto.www.ui.feature.showphoto.ImageShowActivity;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareListAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {

    /**
     * These name the values 0 and 1 that getItemViewType returns, though the constructor writes
     * the literals directly.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;
    private static final String TAG = "ShareListAdapter";
    /**
     * Icons of the row whose clip startAnim last started; playRecord uses them to stop that row's
     * animation even when the tap comes from another row. Both stay null until the first playback.
     */
    private ImageView mPlayingVoiceAnim;
    private ImageView mPlayingVoice;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ShareListAdapter(Context context, List<ShareListBean.Share> datas) {


        super(context, datas, new MultiItemTypeSupport<ShareListBean.Share>() {
            @Override
            public int getLayoutId(int positon) {

                // Only the position matters here, not the item, so index 0 always gets the score
                // layout and every other index the post layout.
                if (positon == 0) {
                    return R.layout.item_ability;
                } else {
                    return R.layout.item_share_list;
                }
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share item) {
                if (position == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final ShareListBean.Share item) {
        // Dispatches on the layout id picked from the position; an id matching neither case binds
        // nothing.
        switch (helper.getLayoutId()) {
            case R.layout.item_ability:
                setAbility(helper, item);
                break;
            case R.layout.item_share_list:
                // The adapter position is passed down so the like event can carry it back to the
                // subscriber.
                setItemValues(helper, item, getPosition(helper));
                break;
        }
    }


    private void setAbility(final ViewHolderHelper helper, ShareListBean.Share item) {
        Log.e(TAG, "能力测评setAbility: " + item);
        final RelativeLayout rl = helper.getView(R.id.rl_bg);
        // mData holds the three scores; when it is null nothing is set, so a reused card keeps the
        // text, bar widths and click listener of its previous binding.
        final LatestScoreBean.Data data = item.mData;
        if (data != null) {
            helper.setText(R.id.tv_get_score, "" + data.knowScore);
            helper.setText(R.id.tv_gaikuo_score, "" + data.recapitulationScore);
            helper.setText(R.id.tv_tuili_score, "" + data.inferenceScore);
            // The width is read inside post() because at bind time the container may not be laid
            // out yet and getWidth() would return 0; the runnable runs after layout.
            rl.post(new Runnable() {
                @Override
                public void run() {
                    int width = rl.getWidth();
                    // Each bar is a percentage of the container width: knowScore 75 with width 800
                    // px gives 75 * 800 / 100 = 600 px. Multiplying before dividing keeps small
                    // scores from truncating to 0, since 5 * 800 / 100 = 40 whereas 5 / 100 * 800
                    // = 0.
                    helper.setWidth(R.id.tv_get, data.knowScore * width / 100);
                    helper.setWidth(R.id.tv_gaikuo, data.recapitulationScore * width / 100);
                    helper.setWidth(R.id.tv_tuili, data.inferenceScore * width / 100);
                }
            });
            helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, AbilityTestActivity.class));
                }
            });
        }
    }

    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share item, final int position) {
        if (item != null) {
            final ShareListBean.ShareContent shareContent = item.shareContent;
            if (shareContent != null) {
                // The avatar path is appended to a fixed base address and drawn rounded.
                helper.setImageRoundUrl(R.id.cir_img, "https://static-images.example/" + shareContent.imageUrl);
                helper.setText(R.id.tv_name, shareContent.username);
                helper.setText(R.id.tv_time, shareContent.publishDate);
                helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD),R.id.tv_title);
                helper.setText(R.id.tv_title, shareContent.contentTitle);
                // The body view is hidden for empty share text, so a post with only a title,
                // images or voice shows no blank line.
                if (StringUtil.isEmpty(shareContent.shareContent)) {
                    helper.setVisible(R.id.tv_content, false);
                } else {
                    helper.setVisible(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, shareContent.shareContent);

                }
                // Tapping the post body only asks, through the "hideSoft" event, for the soft
                // keyboard to close.
                helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.getInstance().post("hideSoft", true);
                    }
                });


                helper.setText(R.id.tv_zan_count, "" + item.supportCount);
                // selfSupport 0 means the current user has not liked the post; any other value
                // shows the filled icon.
                if (item.selfSupport == 0) {
                    helper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
                } else {
                    helper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
                }
                helper.setText(R.id.tv_zan_name, item.supportUserName);
                /*处理老师评论*/

                if (StringUtil.isEmpty(item.comment.teacherComment) || StringUtil.isEmpty(item.comment.teacherName)) {
                    // The teacher block appears only when both teacherComment and teacherName are
                    // non-empty; if either one is empty, it is hidden.
                    helper.setVisible(R.id.ll_teacherComment, false);
                } else {
                    helper.setVisible(R.id.ll_teacherComment, true);
                    helper.setText(R.id.tv_teacher_name, item.comment.teacherName);
                    helper.setText(R.id.tv_teacher_comment, item.comment.teacherComment);
                }
                LinearLayout ll_comment_container = helper.getView(R.id.ll_comment_container);
                // One params object with a 20 px top margin is shared by every comment row added
                // in the loop below.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//宽高 为//view设置margin
                layoutParams.topMargin = 20;
                // A recycled holder still contains the previous post's comment rows, so the
                // container is emptied first; without this, comments would pile up across rebinds.
                ll_comment_container.removeAllViews();
                // Each comment becomes an inflated row showing the user name followed by a colon
                // and the text, in list order.
                for (ShareListBean.Comment comment : item.commentList) {
                    View view = View.inflate(mContext, R.layout.item_comments, null);
                    TextView tv_comment_name = view.findViewById(R.id.tv_comment_name);
                    TextView tv_comment_content = view.findViewById(R.id.tv_comment_content);
                    tv_comment_name.setText(comment.username + ":");
                    tv_comment_content.setText(comment.commentContent);
                    ll_comment_container.addView(view, layoutParams);
                }
                // With no comments the container is hidden, so its space disappears instead of
                // showing an empty block.
                if (item.commentList.size() == 0) {
                    ll_comment_container.setVisibility(View.GONE);
                } else {
                    ll_comment_container.setVisibility(View.VISIBLE);

                }
                if (item.supportCount == 0) {
                    helper.setVisible(R.id.ll_support, false);

                } else {
                    helper.setVisible(R.id.ll_support, true);
                }


                // This is the same object as shareContent above, so the image list belongs to this
                // post.
                final List<String> shareImagesUrl = item.shareContent.shareImagesUrl;


                if (shareImagesUrl.size() == 0) {
                    helper.setVisible(R.id.ll_photo, false);
                } else {
                    helper.setVisible(R.id.ll_photo, true);
                    // The view behind ll_photo is a RecyclerView; each bind gives it a new
                    // horizontal LinearLayoutManager and a new ImageAdapter over this post's URLs,
                    // so the strip reflects the current item.
                    RecyclerView rv = helper.getView(R.id.ll_photo);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv.setLayoutManager(layoutManager);
                    rv.setAdapter(new ImageAdapter((shareImagesUrl)));
                }


                helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The like is not sent from here: position, item, tapped view and holder
                        // are handed to whatever subscribes to "support_lovereadfragment".
                        RxBus.getInstance().post("support_lovereadfragment", new TranBean(position, item, v, helper));

                    }
                });
                // The voice block shows only when voiceUrl is non-empty.
                if (StringUtil.isEmpty(item.shareContent.voiceUrl)) {
                    helper.setVisible(R.id.voice_layout, false);
                } else if (item.shareContent.voiceUrl.equals("")) {
                    helper.setVisible(R.id.voice_layout, false);
                } else {
                    helper.setVisible(R.id.voice_layout, true);
                    // The length gets an "s" suffix, so "12" shows as "12s"; an empty value or the
                    // literal text "null" clears the label.
                    if (!StringUtil.isEmpty(shareContent.voiceTimeLength) && !shareContent.voiceTimeLength.equals("null")) {
                        helper.setText(R.id.chat_tv_voice_len, shareContent.voiceTimeLength + "s");
                    } else {
                        helper.setText(R.id.chat_tv_voice_len, "");
                    }


                }

                // Each bind resets the row to the idle icon with the animation stopped, because a
                // recycled holder may still show the animation from a clip started for another
                // post.
                final ImageView mIvVoiceAnim = helper.getView(R.id.iv_voice_image_anim);
                final ImageView mIvVoice = helper.getView(R.id.iv_voice_image);
                // The animation is the background of iv_voice_image_anim, so the layout must give
                // that view an AnimationDrawable background or this cast throws
                // ClassCastException.
                final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
                mImageAnim.stop();
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);


                helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icons captured at bind time go to playRecord, and the URL is read
                        // from the item when the tap happens.
                        playRecord(item.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);


                    }
                });

                helper.getView(R.id.rl_root);


                helper.setOnClickListener(R.id.rl_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reply taps post the item, tapped view and holder on
                        // "openSoftPanel_lovereadfragment" for the subscriber to handle.
                        RxBus.getInstance().post("openSoftPanel_lovereadfragment", new TranBean(item, v, helper));
                    }
                });

            }


        }

    }

    /**
     * Fills up to three fixed image slots for lists of size 1, 2 or 3, prefixing each path with a
     * fixed base address and wiring each shown slot to getBig with its index. Any other size
     * changes nothing, so the slots keep their earlier state.
     */
    private void showPhoto(final ViewHolderHelper helper, final List<String> shareImagesUrl) {
        // Size 1 shows only the left slot, size 2 adds the middle one, and size 3 shows all three.
        if (shareImagesUrl.size() == 1) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, false);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://student-files.example/" + shareImagesUrl.get(0));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "1");
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });

        }
        if (shareImagesUrl.size() == 2) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://student-files.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://student-files.example/" + shareImagesUrl.get(1));

            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });

            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "2");
                    getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                }
            });


        }
        if (shareImagesUrl.size() == 3) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, true);
            helper.setImageUrl(R.id.iv_left, "https://student-files.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://student-files.example/" + shareImagesUrl.get(1));
            helper.setImageUrl(R.id.iv_right, "https://student-files.example/" + shareImagesUrl.get(2));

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
                    Log.e(TAG, "3");
                    getBig((ImageView) helper.getView(R.id.iv_right), 2, shareImagesUrl);
                }
            });

        }
    }

    /**
     * Sends a like for supportId with the stored TOKEN; the network call runs on the io scheduler
     * and results arrive on the main thread.
     */
    private void clickZan(final int supportId, final int position) {
        Api.getDefault(0, mContext, "2002").support(Api.getCacheControl(), AppApplication.getCode() + "", new SupportBean(SPUtils.getSharedStringData(mContext, "TOKEN"), supportId + ""))
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.loge("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.loge("点赞失败" + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only rspCode "200" counts as success and posts "refresh_position" with
                        // the position minus 2, so position 5 posts 3; other codes and errors are
                        // only logged.
                        if (baseResponse.rspCode.equals("200")) {
                            LogUtils.loge("点赞成功");
                            RxBus.getInstance().post("refresh_position", position - 2);

                        }

                    }
                });
    }

    /**
     * Toggle: the playing check is on the shared player, not on this row, so a tap while any clip
     * plays only stops it and resets the playing row's icons; otherwise the animation starts and
     * the clip streams from the prefixed URL.
     */
    private void playRecord(String url, ImageView finalMIvVoiceAnim, ImageView finalMIvVoice, AnimationDrawable finalMImageAnim) {


        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            if (mPlayingVoiceAnim != null) {
                ((AnimationDrawable) mPlayingVoiceAnim.getBackground()).stop();
                mPlayingVoiceAnim.setVisibility(View.GONE);
                mPlayingVoice.setVisibility(View.VISIBLE);
            }
            // The tapped row is reset as well, which covers the case where it is not the row saved
            // in the playing fields.
            finalMImageAnim.stop();
            finalMIvVoice.setVisibility(View.VISIBLE);
            finalMIvVoiceAnim.setVisibility(View.GONE);
        } else {
            // The icons switch and the row is recorded as playing before the clip is requested
            // from the fixed base address plus the url.
            startAnim(finalMIvVoiceAnim, finalMIvVoice, finalMImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-files.example/" + url);
        }

    }

    /**
     * Records this row as the playing one, swaps the static icon for the animated one and starts
     * the animation, then sets a completion listener on the shared player that shows the static
     * icon again when the clip ends.
     */
    public void startAnim(ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {

        final ImageView finalMIvVoiceAnim = mIvVoiceAnim;
        final ImageView finalMIvVoice = mIvVoice;
        final AnimationDrawable finalMImageAnim = (AnimationDrawable) finalMIvVoiceAnim.getBackground();
        mPlayingVoiceAnim = mIvVoiceAnim;
        mPlayingVoice = mIvVoice;

        finalMIvVoiceAnim.setVisibility(View.VISIBLE);
        finalMIvVoice.setVisibility(View.GONE);

        finalMImageAnim.start();

        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finalMIvVoice.setVisibility(View.VISIBLE);
                finalMIvVoiceAnim.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Row-click callback carrying the clicked view and its position, stored through
     * setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 向外暴露的点击事件的接口对象
    private OnItemClickListener mOnItemClickListener;


    /**
     * The whole item view is the ImageView made in ImageAdapter.onCreateViewHolder, which is why
     * the constructor can cast it directly.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view;
        }
    }

    /**
     * Horizontal photo strip in which each URL becomes a center-cropped thumbnail loaded with
     * Glide. A tap opens ImageShowActivity with the collected views, the full URL list and the
     * tapped index.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        private List<String> images;
        /**
         * Thumbnail views indexed by position and filled in as rows bind; the array is sized from
         * the list on first bind, and slots for positions not yet bound stay null.
         */
        private ImageView[] imageViews;


        public ImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getItemCount() {
            return images.size();

        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            // The size is in raw pixels, 250 by 250, not dp, so the thumbnails look larger or
            // smaller depending on screen density.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(250, 250);
            layoutParams.setMargins(2, 4, 2, 4);
            imageView.setLayoutParams(layoutParams);
            ImageViewHolder holder = new ImageViewHolder(imageView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int currentPosition) {
            if (imageViews == null) {
                imageViews = new ImageView[images.size()];
            }
            imageViews[currentPosition] = holder.image;
            showImage(images.get(currentPosition), holder.image);


            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The context is cast to Activity, so the adapter must be built with an
                    // Activity context.
                    ImageShowActivity.startImageActivity((Activity) mContext, imageViews, images, currentPosition);
                }
            });

        }

        /**
         * Spaces are stripped first, so "a b.jpg" becomes "ab.jpg"; a null or empty URL returns
         * without touching the view, which then keeps its previous image.
         */
        public void showImage(String url, ImageView view) {
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                url = url.replaceAll(" ", "");
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Glide caches the original source on disk, shows book_pic while loading and on
            // failure, and skips the fade-in.
            Glide
                    .with(mContext)
                    .load("https://student-files.example/" + url)
                    .dontAnimate()
                    .placeholder(R.drawable.book_pic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.book_pic).into(view);
        }
    }

    /**
     * Opens DragPhotoActivity with the tapped thumbnail's on-screen left and top and its size,
     * plus the URL list and index. overridePendingTransition(0, 0) turns off the system
     * transition, and the cast requires an Activity context.
     */
    public void getBig(ImageView image, int position, List<String> images) {
        Intent intent = new Intent(mContext, DragPhotoActivity.class);

        int[] location = new int[2];
        image.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);

        intent.putExtra("height", image.getHeight());

        intent.putExtra("width", image.getWidth());
        // The list is cast to Serializable, so its runtime class must implement it or this line
        // throws ClassCastException.
        intent.putExtra("urls", (Serializable) images);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }
}
