/*
 * Renders each share post as a feed row with avatar, author, time, title, text, likes, an optional
 * teacher remark, inflated reply comments, a horizontal image strip and an optional voice clip.
 * convert runs setItemValues on every bind, and every bind resets the row's views because rows are
 * recycled. Like taps and reply taps are not handled here; they are posted on RxBus under fixed
 * tags, together with the row's position, item, view and helper. Voice playback goes through the
 * shared MediaPlayUtil singleton. The adapter keeps the icons of the row whose animation was last
 * started in two fields, so a later tap on any row can stop playback and reset that row.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.TranBean;
import com.brileto.www.ui.feature.loveread.activity.DragPhotoActivity;
import com.brileto.www.ui.feature.showphoto.ImageShowActivity;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BookShareListAdapter extends MultiItemRecycleViewAdapter<ShareListBean.Share> {
    /**
     * Set only by startAnim and read by playRecord, so a stop triggered from one row can also
     * reset the icons of the row that started playing; both stay null until the first playback
     * starts.
     */
    private ImageView mPlayingVoiceAnim;
    private ImageView mPlayingVoice;

    public BookShareListAdapter(Context context, List<ShareListBean.Share> datas) {
        // There is a single row type: every item gets view type 0 and the item_book_share_list
        // layout.
        super(context, datas, new MultiItemTypeSupport<ShareListBean.Share>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_book_share_list;
            }

            @Override
            public int getItemViewType(int position, ShareListBean.Share shareBean) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ShareListBean.Share item) {
        // The adapter position is captured here so the like event posted later can tell the
        // receiver which row it belongs to.
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final ShareListBean.Share item, final int position) {
        ShareListBean.ShareContent shareContent = item.shareContent;
        // The avatar address is a fixed host prefix followed by imageUrl as stored.
        helper.setImageRoundUrl(R.id.cir_img, "https://avatars.example/" + shareContent.imageUrl);
        helper.setText(R.id.tv_name, shareContent.username);
        helper.setText(R.id.tv_time, shareContent.publishDate);

        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);
        helper.setText(R.id.tv_title, shareContent.contentTitle);

        helper.setText(R.id.tv_content, shareContent.shareContent);

        // Concatenating with an empty string turns the int count into a String, e.g. 5 becomes
        // "5".
        helper.setText(R.id.tv_zan_count, item.supportCount + "");
        helper.setText(R.id.tv_zan_name, item.supportUserName);
        // A selfSupport of 0 shows the empty like icon, and any other value shows the filled one.
        if (item.selfSupport == 0) {
            helper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
        } else {
            helper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
        }

        //老师评论
        if (StringUtil.isEmpty(item.comment.teacherComment) || StringUtil.isEmpty(item.comment.teacherName)) {
            // The teacher block is shown only when both the remark and the teacher name are
            // non-empty; if either is missing the whole block is hidden.
            helper.setVisible(R.id.ll_teacherComment, false);
        } else {
            helper.setVisible(R.id.ll_teacherComment, true);
            helper.setText(R.id.tv_teacher_name, item.comment.teacherName);
            helper.setText(R.id.tv_teacher_comment, item.comment.teacherComment);
        }

        if (StringUtil.isEmpty(item.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }


        LinearLayout commentLayout = (LinearLayout) helper.getView(R.id.ll_comment_container);
        // Rows are recycled, so comment views left from the previously bound item must be cleared
        // before this item's comments are added.
        commentLayout.removeAllViews();

        //回复评论数据填充
        for (ShareListBean.Comment comment : item.commentList) {
            // Each reply gets a freshly inflated item_comments view; a username of "reader1" is
            // shown as "reader1:" beside its text.
            View view = View.inflate(mContext, R.layout.item_comments, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_comment_name);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_comment_content);
            tvName.setText(comment.username + ":");
            tvContent.setText(comment.commentContent);
            commentLayout.addView(view);
        }
        if (item.commentList.size() == 0) {
            // With no replies the container is set to GONE, so an empty block takes no space.
            commentLayout.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.VISIBLE);
        }
        if (item.supportCount == 0) {
            helper.setVisible(R.id.ll_support, false);
        } else {
            helper.setVisible(R.id.ll_support, true);
        }

        List<String> shareImagesUrl = item.shareContent.shareImagesUrl;
        // shareImagesUrl must be non-null. An empty list hides the strip; otherwise a new
        // horizontal layout manager and ImageAdapter are attached on every bind.
        if (shareImagesUrl.size() == 0) {
            helper.setVisible(R.id.ll_photo, false);
        } else {
            helper.setVisible(R.id.ll_photo, true);
            RecyclerView recyclerView = helper.getView(R.id.ll_photo);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new ImageAdapter(shareImagesUrl));

        }


        helper.setOnClickListener(R.id.ll_zan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver of this event gets the position, item, clicked view and helper, so
                // it can update the like state and redraw this row.
                RxBus.getInstance().post("support_ReadShareFragment", new TranBean(position, item, v, helper));
            }
        });

        if (StringUtil.isEmpty(item.shareContent.voiceUrl)) {
            helper.setVisible(R.id.voice_layout, false);
        } else {
            helper.setVisible(R.id.voice_layout, true);
        }
        helper.getView(R.id.rl_root);
        final ImageView mIvVoiceAnim = (ImageView) helper.getView(R.id.iv_voice_image_anim);
        final ImageView mIvVoice = (ImageView) helper.getView(R.id.iv_voice_image);

        // The background of iv_voice_image_anim must be an AnimationDrawable. On each bind the
        // animation is stopped and the static icon is shown, so a recycled row never shows another
        // item's playing state.
        final AnimationDrawable mImageAnim = (AnimationDrawable) mIvVoiceAnim
                .getBackground();
        mImageAnim.stop();
        mIvVoice.setVisibility(View.VISIBLE);
        mIvVoiceAnim.setVisibility(View.GONE);

        helper.setOnClickListener(R.id.voice_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles playback through playRecord, using this row's icons and clip
                // path.
                playRecord(item.shareContent.voiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
            }
        });

        helper.setOnClickListener(R.id.rl_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开软键盘
                RxBus.getInstance().post("openSoftPanel_ReadShareFragment", new TranBean(item, v, helper));
            }
        });

    }

    /**
     * Lists of size 1, 2 or 3 show that many of the left, middle and right image views, in order,
     * and wire each one to getBig with its index; any other size changes nothing.
     */
    private void showPhoto(final ViewHolderHelper helper, final List<String> shareImagesUrl) {

        if (shareImagesUrl.size() == 1) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, false);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://media.example/" + shareImagesUrl.get(0));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
        }
        if (shareImagesUrl.size() == 2) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, false);
            helper.setImageUrl(R.id.iv_left, "https://media.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://media.example/" + shareImagesUrl.get(1));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                }
            });
        }
        if (shareImagesUrl.size() == 3) {
            helper.setVisible(R.id.iv_left, true);
            helper.setVisible(R.id.iv_middle, true);
            helper.setVisible(R.id.iv_right, true);
            helper.setImageUrl(R.id.iv_left, "https://media.example/" + shareImagesUrl.get(0));
            helper.setImageUrl(R.id.iv_middle, "https://media.example/" + shareImagesUrl.get(1));
            helper.setImageUrl(R.id.iv_right, "https://media.example/" + shareImagesUrl.get(2));
            helper.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_left), 0, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_middle, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_middle), 1, shareImagesUrl);
                }
            });
            helper.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBig((ImageView) helper.getView(R.id.iv_right), 2, shareImagesUrl);
                }
            });
        }


    }

    /**
     * Toggles playback on the shared MediaPlayUtil instance. If anything is playing, a tap stops
     * it, even a tap on a different row, and the icons of this row and of the playing row are
     * reset. Otherwise playback starts.
     */
    private void playRecord(String voiceUrl, final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        //如果正在播放则停止播放
        if (MediaPlayUtil.getInstance().isPlaying()) {
            //停止播放
            MediaPlayUtil.getInstance().stop();
            // mPlayingVoiceAnim is still null if nothing was started through startAnim, so the
            // reset of the previously playing row is skipped in that case.
            if (mPlayingVoiceAnim != null) {
                ((AnimationDrawable) mPlayingVoiceAnim.getBackground()).stop();
                mPlayingVoiceAnim.setVisibility(View.GONE);
                mPlayingVoice.setVisibility(View.VISIBLE);
            }
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
        } else {
            // The animation starts before the network playback call, and the clip address is the
            // fixed media prefix followed by voiceUrl.
            startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://media.example/" + voiceUrl);
        }
    }

    /**
     * 播放动画
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) mIvVoiceAnim
                .getBackground();
        // This row is recorded as the playing one, so a later tap anywhere can find and reset it.
        mPlayingVoiceAnim = mIvVoiceAnim;
        mPlayingVoice = mIvVoice;
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        animationDrawable.start();
        // Setting this listener replaces any earlier one on the singleton. On completion it only
        // swaps visibility back to the static icon, and the drawable is stopped on the next bind
        // or stop.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The viewer receives the tapped view's on-screen position and size, the full URL list and the
     * tapped index. mContext must be an Activity, because of the cast below that passes 0, 0 to
     * overridePendingTransition.
     */
    public void getBig(ImageView view, int position, List<String> urls) {
        Intent intent = new Intent(mContext, DragPhotoActivity.class);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", view.getHeight());
        intent.putExtra("width", view.getWidth());
        intent.putExtra("urls", (Serializable) urls);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }

    /**
     * The item view is itself the ImageView, so the holder only casts and keeps it.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView;
        }
    }

    /**
     * Backs the nested horizontal strip. It keeps a reference to the post's URL list and an array
     * of bound ImageViews, which it hands to the full-screen viewer.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        private List<String> images;
        private ImageView[] imageViews;

        public ImageAdapter(List<String> images) {
            super();
            this.images = images;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ImageView imageView = new ImageView(mContext);
            // The size is fixed at 250 by 250 pixels, with 2 pixels of horizontal and 4 of
            // vertical margin.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(250, 250);
            layoutParams.setMargins(2, 4, 2, 4);
            imageView.setLayoutParams(layoutParams);
            ImageViewHolder holder = new ImageViewHolder(imageView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int currentPosition) {

            // The array is sized once, from the list size at the first bind. Each bind stores its
            // view at its position, so positions that have not been bound yet stay null when the
            // viewer is opened.
            if (imageViews == null) {
                imageViews = new ImageView[images.size()];
            }
            imageViews[currentPosition] = holder.image;
            this.showImage(this.images.get(currentPosition), holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageShowActivity.startImageActivity((Activity) mContext, imageViews, images, currentPosition);
                }
            });
        }

        /**
         * 网络加载图片
         */
        public void showImage(String url, final ImageView imageView) {
            // All spaces are removed, so "a b.jpg" becomes "ab.jpg". If the URL is null or empty
            // after that, the method returns and leaves the ImageView untouched.
            if (!TextUtils.isEmpty(url)) {
                if (url.length() > 0) {
                    url = url.replaceAll(" ", "");
                }
            }
            if (TextUtils.isEmpty(url)) {
                return;
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // book_pic is shown while the image loads and if loading fails.
                // DiskCacheStrategy.SOURCE caches the downloaded source data, and dontAnimate
                // disables the crossfade.
                Glide.with(mContext).load("https://media.example/" + url)
                        .dontAnimate()
                        .placeholder(R.drawable.book_pic)
                        /**设置缓存*/
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.drawable.book_pic)
                        .into(imageView);
            }
        }
    }
}
