/*
 * Shows one shared post fetched through the presenter and lets the viewer like it, comment on it,
 * play its voice clip, open its photos full screen and delete it. initView reads the post id and
 * token, starts the detail request and wires the listeners; returnShareDetial stores the reply in
 * mData and bindData2View fills the screen from it. A like or comment that the server accepts with
 * code "200" triggers a fresh detail request, so the same bind path redraws the screen. A
 * successful delete notifies two other screens over RxBus and closes this one. Voice playback goes
 * through the shared MediaPlayUtil instance, which onDestroy stops and detaches.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.contract.ShareDetialContract;
import com.brileto.www.ui.feature.loveread.model.ShareDetialModel;
import com.brileto.www.ui.feature.loveread.presenter.ShareDetialPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.MessageEditText;

import java.io.Serializable;
import java.util.List;

import butterknife.BindView;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:单条分享种子详情
 */

public class ShareDetialActivity extends BaseActivity<ShareDetialPresenter, ShareDetialModel> implements ShareDetialContract.View, View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.cir_img)
    ImageView cir_img;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.iv_zan_flag)
    ImageView iv_zan_flag;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.voice_layout)
    RelativeLayout voice_layout;
    @BindView(R.id.iv_voice_image)
    ImageView mIvVoice;
    @BindView(R.id.iv_voice_image_anim)
    ImageView mIvVoiceAnim;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_middle)
    ImageView iv_middle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_support)
    LinearLayout ll_support;
    @BindView(R.id.tv_zan_name)
    TextView tv_zan_name;
    @BindView(R.id.iv_reply)
    ImageView iv_reply;
    @BindView(R.id.ll_comment_container)
    LinearLayout ll_comment_container;
    @BindView(R.id.et_message)
    MessageEditText et_message;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;


    /**
     * Read from the launching intent under "SHAREID" and used for the detail and delete requests,
     * while likes and comments target mShareContentId instead.
     */
    private String mShareId;//动态id
    private String mToken;
    /**
     * Null until the first detail reply arrives; handlers that read it either check for null or
     * are only wired once it is set.
     */
    private ShareDetialBean.ShareDetial mData;
    /**
     * Content id taken from the last reply and sent as the target of likes and comments; it stays
     * zero until data is bound.
     */
    private int mShareContentId;
    private String mVoiceUrl;
    /**
     * Taken from the voice animation view's background in bindData2View, so it stays null until
     * the first reply is bound.
     */
    private AnimationDrawable mImageAnim;
    /**
     * True while the message field holds focus; the sampling runnable keeps rescheduling itself
     * only while this is set.
     */
    private boolean softPanelIsShow = false;
    /**
     * The reply icon last tapped, whose position on screen the sampling runnable reads.
     */
    private View commentView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sharedetial;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The detail request goes out before any listener is set, so mData stays null until
        // returnShareDetial runs.
        mShareId = getIntent().getStringExtra("SHAREID");
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        mPresenter.shareDetialRequest(mToken, mShareId);

        iv_back.setOnClickListener(this);
        ll_zan.setOnClickListener(this);
        voice_layout.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        iv_reply.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        et_message.setOnFocusChangeListener(this);
        // The field's back callback hides the input bar and clears the draft through
        // closeSoftPanel.
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text gives the send button the white-text style; clearing the text,
                // including the clear done by closeSoftPanel, restores the hint-colored style.
                if (!StringUtil.isEmpty(s.toString())) {
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });
    }

    //单条分享详情
    @Override
    public void returnShareDetial(ShareDetialBean shareDetialBean) {
        LogUtils.loge("单条分享详情" + shareDetialBean.toString());
        mData = shareDetialBean.data;
        bindData2View(mData);
    }

    /**
     * Overwrites every view from a reply and runs again after each accepted like or comment, so
     * anything it adds to a container must be removed first.
     */
    private void bindData2View(final ShareDetialBean.ShareDetial detial) {
        //头像
        ImageLoaderUtils.displayRound(mContext, cir_img, "https://static.app.example/" + detial.shareContent.imageUrl);
        //姓名
        tv_name.setText(detial.shareContent.username);
        //时间
        tv_time.setText(detial.shareContent.publishDate);
        //标题
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Adds subpixel text positioning on top of the bold face without dropping the paint flags
        // already set.
        tv_title.setPaintFlags(tv_title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        tv_title.setText(detial.shareContent.contentTitle);
        //文字内容
        tv_content.setText(detial.shareContent.shareContent);
        //点赞数
        tv_zan_count.setText(detial.supportCount + "");
        tv_zan_name.setText(detial.supportUserName);
        //评论
        ll_comment_container.removeAllViews();
        // The container was emptied just before this check, so a reload after a new comment
        // redraws the list instead of appending to it; an empty list hides the container.
        if (detial.commentList.size() == 0) {
            ll_comment_container.setVisibility(View.GONE);
        } else {
            ll_comment_container.setVisibility(View.VISIBLE);
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; this one params object, with a 20 px top
        // gap, is shared by every comment row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = 20;
        for (ShareDetialBean.Comment comment : detial.commentList) {
            View view = View.inflate(mContext, R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) view.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText(comment.username + ":");
            tv_comment_content.setText(comment.commentContent);
            ll_comment_container.addView(view, layoutParams);
        }

        //隐藏/显示布局
        if (StringUtil.isEmpty(detial.shareContent.shareContent)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }
        // A count of zero hides both the liker names row and the like flag; any positive count
        // shows both.
        if (detial.supportCount == 0) {
            ll_support.setVisibility(View.GONE);
            iv_zan_flag.setVisibility(View.GONE);
        } else {
            ll_support.setVisibility(View.VISIBLE);
            iv_zan_flag.setVisibility(View.VISIBLE);
        }
        //图片布局
        List<String> list = detial.shareContent.shareImagesUrl;
        if (list.size() == 0) {
            ll_photo.setVisibility(View.GONE);
        } else {
            ll_photo.setVisibility(View.VISIBLE);
        }
        // Only lists of exactly one, two or three entries load images, each into the slot matching
        // its index, so the position that getBig receives on a click equals that index; each
        // loaded slot also gets its click listener here.
        if (list.size() == 1) {
            ImageLoaderUtils.display(mContext, iv_left, "https://media.app.example/" + list.get(0));
            iv_left.setOnClickListener(this);
        }
        if (list.size() == 2) {
            ImageLoaderUtils.display(mContext, iv_left, "https://media.app.example/" + list.get(0));
            ImageLoaderUtils.display(mContext, iv_middle, "https://media.app.example/" + list.get(1));
            iv_left.setOnClickListener(this);
            iv_middle.setOnClickListener(this);
        }
        if (list.size() == 3) {
            ImageLoaderUtils.display(mContext, iv_left, "https://media.app.example/" + list.get(0));
            ImageLoaderUtils.display(mContext, iv_middle, "https://media.app.example/" + list.get(1));
            ImageLoaderUtils.display(mContext, iv_right, "https://media.app.example/" + list.get(2));
            iv_left.setOnClickListener(this);
            iv_middle.setOnClickListener(this);
            iv_right.setOnClickListener(this);
        }
        if (StringUtil.isEmpty(detial.shareContent.voiceUrl)) {
            voice_layout.setVisibility(View.GONE);
        } else {
            voice_layout.setVisibility(View.VISIBLE);
        }
        //声音
        mShareContentId = detial.shareContent.shareContentId;
        mVoiceUrl = detial.shareContent.voiceUrl;
        // The cast requires this view's background to be an AnimationDrawable; the result is the
        // drawable that playRecord stops.
        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
    }



    /**
     * Opens the viewer at the tapped index with the whole URL list; the Serializable cast requires
     * the list's runtime class to be serializable.
     */
    public void getBig(int position,List<String> bmp){
        Intent intent = new Intent(mContext, ShowPictureActivity.class);
        intent.putExtra("urls", (Serializable) bmp);
        intent.putExtra("position",position);
        startActivity(intent);
    }

    //点赞
    private void clickZan(final int mShareContentId) {
        // Reads the token from preferences again instead of using mToken; the request runs on an
        // IO thread and its results are delivered on the main thread.
        Api.getDefault(0, mContext, "2002").support(Api.getCacheControl(), AppApplication.getCode() + "", new SupportBean(SPUtils.getSharedStringData(mContext, "TOKEN"), mShareContentId + ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.loge("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and the count on screen stays as it was.
                        LogUtils.loge("点赞失败" + e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success the whole detail is fetched again, so the count and liker
                        // names come from the server; other codes are ignored.
                        if (baseResponse.rspCode.equals("200")) {
                            LogUtils.loge("点赞成功");
                            mPresenter.shareDetialRequest(mToken, mShareId);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zan:
                //点赞
                if (mData != null) {
                    clickZan(mShareContentId);
                }
                break;
            case R.id.voice_layout:
                //播放语音
                playRecord(mVoiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
                break;
            case R.id.tv_delete:
                //删除
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setTitle("温馨提示")
                        .setMessage("删除后该条记录以及回复将不再保存,确定要删除该条动态吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.removeRequest(new RemoveDetialBean(mToken, mShareId));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.iv_reply:
                //点击评论
                commentView = view;
                et_message.setHint("说点什么吧");
                openSoftPanel();
                break;
            case R.id.tv_send:
                //发送
                sendComment();
                break;
            case R.id.iv_left:
                //大图
                getBig(0, mData.shareContent.shareImagesUrl);
                break;
            case R.id.iv_middle:
                //大图
                getBig(1, mData.shareContent.shareImagesUrl);
                break;
            case R.id.iv_right:
                //大图
                getBig(2, mData.shareContent.shareImagesUrl);
                break;
        }
    }

    private void sendComment() {
        // The emptiness test uses the raw text but the trimmed text is sent; sending closes the
        // bar and clears the draft, and the new comment appears once returnCommentResult reloads
        // the detail.
        if (!StringUtil.isEmpty(et_message.getText().toString())) {
            mPresenter.commentRequest(new CommentBean(mToken, et_message.getText().toString().trim(), mShareContentId + "", "0"));
            closeSoftPanel();
        } else {
            ToastUtil.showShort("评论不能为空!");
        }
    }

    //删除
    @Override
    public void returnRemoveResult(BaseResponse<String> removeResult) {
        LogUtils.loge("删除结果" + removeResult.toString());
        // On success both list screens are told over RxBus to refresh before this one closes; any
        // other code leaves the screen open with no message.
        if (removeResult.rspCode.equals("200")) {
            RxBus.getInstance().post("refresh_lovereadfragment", true);
            RxBus.getInstance().post("refresh_ReadZoneActivity", true);
            finish();
        }
    }

    //评论
    @Override
    public void returnCommentResult(BaseResponse baseResponse) {
        // A successful comment triggers a fresh detail request, which redraws the comment list
        // through bindData2View.
        if (baseResponse.rspCode.equals("200")) {
            mPresenter.shareDetialRequest(mToken, mShareId);
        }
    }

    //------语音播放---------
    private void playRecord(String url, ImageView imageView, ImageView imageView1, AnimationDrawable animationDrawable) {
        // The check asks the shared player, so audio started elsewhere through MediaPlayUtil also
        // counts as playing and is stopped here; stopping swaps the animated view back to the
        // static icon.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            animationDrawable.stop();
            imageView1.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            startAnim(imageView, imageView1, animationDrawable);
            // The animation starts before playback so the icon changes at once; the stored
            // relative path is appended to a fixed media host.
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://media.app.example/" + url);
        }
    }

    public void startAnim(final ImageView imageView, final ImageView imageView1, final AnimationDrawable animationDrawable) {
        // Starts the drawable read from the view itself rather than the animationDrawable
        // parameter; on completion the listener only swaps the two views' visibility back.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        imageView.setVisibility(View.VISIBLE);
        imageView1.setVisibility(View.GONE);
        drawable.start();
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                imageView1.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Stopping playback and clearing the completion listener leaves the shared player with no
        // callback that touches this activity's views.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
        }
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(null);
        super.onDestroy();
    }

    //关闭软键盘布局
    private void closeSoftPanel() {
        // Making the field unfocusable drops its focus, which runs onFocusChange(false) and hides
        // the keyboard; clearing the text also resets the send button style.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    //打开软键盘
    private void openSoftPanel() {
        // The bar is shown and the field made focusable before requestFocus, because a hidden or
        // unfocusable view cannot take focus; gaining focus then shows the keyboard in
        // onFocusChange.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as the else branch
            // does.
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    /**
     * Created together with the activity on the main thread, so the runnables posted to it run
     * there.
     */
    private Handler handler = new Handler();
    /**
     * Last sampled bottom edge of the visible frame; zero means no sample is held yet.
     */
    private int mShowLastHeight;
    // 反复采样可见区域高度，两次相同且不等于屏幕高度时认为软键盘已弹出
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            // Example: on a 1920 px screen, a rising keyboard gives samples 1920, 1200, 1200; the
            // second 1200 matches the previous sample and differs from 1920, so the panel counts
            // as shown.
            int decorViewHeight = getDecorViewHeight();
            if (mShowLastHeight == decorViewHeight && decorViewHeight != DisplayUtil.getScreenHeight(mContext)) {
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);

                int[] location2 = new int[2];
                commentView.getLocationOnScreen(location2);
                //评论的Y坐标
                final int replyY = location2[1];
                final int replyHeight = commentView.getHeight();
                //输入框的Y坐标
                final int footY = location[1];
                commentView.getLocationOnScreen(location2);
                // Resetting to zero and removing the callbacks ends sampling, so the next opening
                // starts from a fresh sample.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                mShowLastHeight = decorViewHeight;
                // While the field keeps focus the sampling repeats every 10 ms until two samples
                // agree.
                if (softPanelIsShow)
                    handler.postDelayed(this, 10);
            }
        }
    };

    /**
     * Returns the bottom edge of the window's visible frame, which moves up when the keyboard
     * covers part of the window.
     */
    private int getDecorViewHeight() {
        Rect localRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        return localRect.bottom;
    }

}
