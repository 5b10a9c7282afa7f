/*
 * Shows one shared post in detail and lets the reader like it, comment on it, delete it, play its
 * voice clip and open its photos full size. initView reads the share id and saved token, asks the
 * presenter for the detail and wires up the listeners. The presenter answers through
 * returnShareDetial, which fills every view via bindData2View. Liking, commenting and deleting
 * each send a request, and on response code "200" either fetch the detail again so the screen
 * redraws or broadcast refresh events and close. The comment bar's visibility, the input field's
 * focus and the soft keyboard are kept in step by openSoftPanel, closeSoftPanel and onFocusChange.
 */
package com.brileto.www.ui.loveread.activity;

import android.content.Context;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.api.ApiService;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.ui.loveread.contract.ShareDetialContract;
import com.brileto.www.ui.loveread.model.ShareDetialModel;
import com.brileto.www.ui.loveread.presenter.ShareDetialPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;
import com.brileto.www.widget.MessageEditText;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the contract's View for the presenter and as the click and focus listener for its own
 * views. onClick therefore dispatches on view id, and onFocusChange serves only et_message.
 */
public class ShareDetialActivity extends BaseActivity<ShareDetialPresenter, ShareDetialModel> implements ShareDetialContract.View, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * The annotated fields below are filled by the view binder from the layout and are null before
     * binding and after unbinding.
     */
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_delete)
    TextView tv_delete;
    @Bind(R.id.cir_img)
    ImageView cir_img;
    @Bind(R.id.ll_zan)
    LinearLayout ll_zan;
    @Bind(R.id.iv_zan_flag)
    ImageView iv_zan_flag;
    @Bind(R.id.tv_zan_count)
    TextView tv_zan_count;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.voice_layout)
    RelativeLayout voice_layout;
    @Bind(R.id.iv_voice_image)
    ImageView mIvVoice;
    @Bind(R.id.iv_voice_image_anim)
    ImageView mIvVoiceAnim;
    @Bind(R.id.ll_photo)
    LinearLayout ll_photo;
    @Bind(R.id.iv_left)
    ImageView iv_left;
    @Bind(R.id.iv_middle)
    ImageView iv_middle;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    @Bind(R.id.ll_support)
    LinearLayout ll_support;
    @Bind(R.id.tv_zan_name)
    TextView tv_zan_name;
    @Bind(R.id.iv_reply)
    ImageView iv_reply;
    @Bind(R.id.ll_comment_container)
    LinearLayout ll_comment_container;
    @Bind(R.id.et_message)
    MessageEditText et_message;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @Bind(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Id of the share, passed in under the "SHAREID" extra. It is reused for every detail reload
     * and for deletion.
     */
    private String mShareId;
    /**
     * Login token, read once in initView from saved preferences. clickZan reads the preference
     * again instead of using this field.
     */
    private String mToken;
    /**
     * Latest detail payload, replaced on every reload. Image clicks read its URL list, so it must
     * be set before those listeners can fire.
     */
    private ShareDetialBean.ShareDetial mData;
    /**
     * Content id taken from the payload and used by likes and comments. It stays 0 until the first
     * detail arrives.
     */
    private int mShareContentId;
    private String mVoiceUrl;
    /**
     * Frame animation taken from the animated voice icon's background in bindData2View.
     */
    private AnimationDrawable mImageAnim;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sharedetial;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so the presenter can call back into this
        // activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The detail request goes out before the listeners are attached. Its result arrives later
        // through returnShareDetial.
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
        // When the edit text reports its back callback, the bar is closed and the draft cleared,
        // not just the keyboard hidden.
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
                // Restyles the send button after each edit. Non-empty text gets the
                // shape_send_unable background with white text, and empty text gets
                // shape_send_enable with the hint colour. The setText("") in closeSoftPanel also
                // lands here, which resets the look.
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
    public void returnShareDetial(ShareDetialBean shareDetialBean) {
        // The root is made visible only here, after a detail payload has arrived.
        ll_root.setVisibility(View.VISIBLE);
        mData = shareDetialBean.data;
        LogUtils.loge("单条分享详情" + shareDetialBean.toString());
        bindData2View(mData);
    }

    private void bindData2View(ShareDetialBean.ShareDetial data) {
        // The avatar path in the payload is relative, so it is joined to a fixed host before
        // loading.
        ImageLoaderUtils.displayRound(mContext, cir_img, "https://static-assets.example/" + data.shareContent.imageUrl);
        tv_name.setText(data.shareContent.username);
        tv_time.setText(data.shareContent.publishDate);
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // ORing onto the current flags adds subpixel rendering while keeping any paint flags
        // already set.
        tv_title.setPaintFlags(tv_title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        tv_title.setText(data.shareContent.contentTitle);
        tv_content.setText(data.shareContent.shareContent);
        // Appending "" turns the int into text. Passing the int alone would make setText treat it
        // as a string resource id.
        tv_zan_count.setText(data.supportCount + "");
        tv_zan_name.setText(data.supportUserName);
        // The container is cleared first because this method runs again after each like or
        // comment. Without it, comment rows would pile up on every reload.
        ll_comment_container.removeAllViews();
        if (data.commentList.size() == 0) {
            ll_comment_container.setVisibility(View.GONE);
        } else {
            ll_comment_container.setVisibility(View.VISIBLE);
        }
        // One params object is shared by all comment rows, and the 20 margin is in pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 20;
        for (ShareDetialBean.Comment comment : data.commentList) {
            View commentView = View.inflate(mContext, R.layout.item_comments, null);
            TextView tv_comment_name = (TextView) commentView.findViewById(R.id.tv_comment_name);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            tv_comment_name.setText(comment.username + ":");
            tv_comment_content.setText(comment.commentContent);
            ll_comment_container.addView(commentView, params);
        }

        if (StringUtil.isEmpty(data.shareContent.shareContent)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }
        // A count of zero hides both the liker list and the like marker, and any positive count
        // shows both.
        if (data.supportCount == 0) {
            ll_support.setVisibility(View.GONE);
            iv_zan_flag.setVisibility(View.GONE);
        } else {
            ll_support.setVisibility(View.VISIBLE);
            iv_zan_flag.setVisibility(View.VISIBLE);
        }
        List<String> shareImagesUrl = data.shareContent.shareImagesUrl;
        if (shareImagesUrl.size() == 0) {
            ll_photo.setVisibility(View.GONE);
        } else {
            ll_photo.setVisibility(View.VISIBLE);
        }
        // Only exact counts of one, two or three load images. Each loaded slot also gets a click
        // listener, so a slot with no image is never made clickable here. For two URLs, for
        // example, iv_left and iv_middle load indexes 0 and 1, and iv_right is left alone.
        if (shareImagesUrl.size() == 1) {
            ImageLoaderUtils.display(mContext, iv_left, "https://media.example/" + shareImagesUrl.get(0));
            iv_left.setOnClickListener(this);
        }
        if (shareImagesUrl.size() == 2) {
            ImageLoaderUtils.display(mContext, iv_left, "https://media.example/" + shareImagesUrl.get(0));
            ImageLoaderUtils.display(mContext, iv_middle, "https://media.example/" + shareImagesUrl.get(1));
            iv_left.setOnClickListener(this);
            iv_middle.setOnClickListener(this);
        }
        if (shareImagesUrl.size() == 3) {
            ImageLoaderUtils.display(mContext, iv_left, "https://media.example/" + shareImagesUrl.get(0));
            ImageLoaderUtils.display(mContext, iv_middle, "https://media.example/" + shareImagesUrl.get(1));
            ImageLoaderUtils.display(mContext, iv_right, "https://media.example/" + shareImagesUrl.get(2));
            iv_left.setOnClickListener(this);
            iv_middle.setOnClickListener(this);
            iv_right.setOnClickListener(this);
        }
        if (StringUtil.isEmpty(data.shareContent.voiceUrl)) {
            voice_layout.setVisibility(View.GONE);
        } else {
            voice_layout.setVisibility(View.VISIBLE);
        }
        // Stored so that later like and comment clicks use the latest payload's id and clip.
        mShareContentId = data.shareContent.shareContentId;
        mVoiceUrl = data.shareContent.voiceUrl;
        // Kept in a field so the voice tap can pass the same animation to playRecord for stopping.
        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
    }

    /**
     * 查看大图
     */
    public void getBig(int postion, List<String> urls) {
        // The list is cast to Serializable for the extra, so the runtime list must implement it.
        // The position passed is the tapped slot index: 0, 1 or 2.
        Intent intent = new Intent(mContext, ShowPictureActivity.class);
        intent.putExtra("urls", (Serializable) urls);
        intent.putExtra("position", postion);
        startActivity(intent);
    }

    /**
     * 点赞功能
     */
    private void clickZan(int shareContentId) {
        // Builds its own API client instead of going through the presenter. The request runs on an
        // IO thread, and its result is delivered on the main thread.
        ApiService apiService = Api.getDefault(0, mContext, "2002");
        apiService.support(Api.getCacheControl(), AppApplication.getCode() + "", new SupportBean(SPUtils.getSharedStringData(mContext, "TOKEN"), shareContentId + ""))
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
                        // Only code "200" counts as success. The detail is then requested again so
                        // the like count and liker names redraw. Errors and other codes are only
                        // logged.
                        if (baseResponse.rspCode.equals("200")) {
                            LogUtils.loge("点赞成功");
                            mPresenter.shareDetialRequest(mToken, mShareId);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.voice_layout:
                playRecord(mVoiceUrl, mIvVoiceAnim, mIvVoice, mImageAnim);
                break;
            case R.id.tv_delete:
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setTitle("温馨提示")
                        .setMessage("删除后该条记录以及回复将不再保存,确定要删除该条动态吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Deletion is sent only after the user confirms, and the answer
                                // comes back through returnRemoveResult.
                                mPresenter.removeRequest(new RemoveDetialBean(mToken, mShareId));
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.iv_reply:
                // Remembers the reply button so showSoftPanel can measure its position against the
                // input bar.
                commentView = v;
                et_message.setHint("说点什么吧");
                openSoftPanel();

                break;

            case R.id.ll_zan:
                // Uses the content id from the last payload, which is still 0 before any detail
                // has loaded.
                clickZan(mShareContentId);
                break;
            // Each slot's index matches the URL index that bindData2View loaded into it.
            case R.id.iv_left:
                getBig(0, mData.shareContent.shareImagesUrl);
                break;
            case R.id.iv_middle:
                getBig(1, mData.shareContent.shareImagesUrl);
                break;
            case R.id.iv_right:
                getBig(2, mData.shareContent.shareImagesUrl);
                break;
        }
    }

    private void sendComment() {
        // A comment is sent only when the field is non-empty, and the text is trimmed before it
        // goes into CommentBean. Closing the panel right after also clears the field. The screen
        // refresh waits for returnCommentResult.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mPresenter.commentRequest(new CommentBean(mToken, et_message.getText().toString().trim(), mShareContentId + "", "0"));
            closeSoftPanel();
        }
    }

    @Override
    public void returnRemoveResult(BaseResponse<String> stringBaseResponse) {
        LogUtils.loge("删除结果" + stringBaseResponse.toString());
        // On success, both list screens are told to refresh through RxBus under their event names,
        // and then this screen closes. On failure, nothing happens beyond the log line.
        if (stringBaseResponse.rspCode.equals("200")) {
            RxBus.getInstance().post("refresh_lovereadfragment", true);
            RxBus.getInstance().post("refresh_ReadZoneActivity", true);
            finish();
        }
    }

    @Override
    public void returnCommentResult(BaseResponse response) {
        // A successful comment triggers a full detail reload, which rebuilds the comment rows
        // through bindData2View.
        if (response.rspCode.equals("200")) {
            mPresenter.shareDetialRequest(mToken, mShareId);
        }
    }


    /**
     * Toggles playback, and its parameters shadow the fields of the same names. While audio is
     * playing, a tap stops it, stops the animation and shows the static icon again. Otherwise the
     * animation starts first and the clip is streamed from the media host joined to the relative
     * path.
     */
    private void playRecord(String url, ImageView mIvVoiceAnim, ImageView mIvVoice, AnimationDrawable mImageAnim) {
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            mImageAnim.stop();
            mIvVoice.setVisibility(View.VISIBLE);
            mIvVoiceAnim.setVisibility(View.GONE);
        } else {
            startAnim(mIvVoiceAnim, mIvVoice, mImageAnim);
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://media.example/" + url);
        }
    }

    /**
     * 开始播放动画
     */
    public void startAnim(final ImageView mIvVoiceAnim, final ImageView mIvVoice, AnimationDrawable mImageAnim) {
        // Reads the animation from the view's background, then swaps the static icon for the
        // animated one before starting it.
        AnimationDrawable mImageAnim1 = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim1.start();
        // When the clip finishes, the static icon is shown and the animated one hidden. A
        // tap-to-stop in playRecord does the same swap itself.
        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 关闭键盘关闭下边输入栏,并且清空
     */
    private void closeSoftPanel() {
        // Removing focusability takes focus away from the field, so onFocusChange hides the
        // keyboard. The bar is then hidden and the draft cleared.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");

    }


    /**
     * 打开下边输入栏并让输入框获取焦点
     */
    private void openSoftPanel() {
        // The bar is shown before requestFocus because a view inside a GONE parent cannot take
        // focus. Gaining focus then makes onFocusChange force the keyboard up.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    /**
     * Created with the activity on the main thread, so runnables posted to it run there too.
     */
    private Handler handler = new Handler();
    /**
     * 监听软键盘显示隐藏
     */
    private int mShowLastHeight;
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            // Repeats every 10 ms while softPanelIsShow is set, until two readings in a row agree
            // and differ from the full screen height. On a 1920 px screen, readings of 1920, 1100
            // and 1100 repost twice and settle on the third check.
            int newHeight = getDecorViewHeight();
            if (mShowLastHeight != newHeight || newHeight == DisplayUtil.getScreenHeight(mContext)) {
                mShowLastHeight = newHeight;
                if (softPanelIsShow) {
                    handler.postDelayed(this, 10);
                }
            } else {
                // Once settled, measures how far the bottom of the tapped reply view lies below
                // the top of the input bar, then resets the stored height and cancels any pending
                // run. commentView must have been set by a reply tap before this branch runs.
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);
                int[] locationComment = new int[2];
                commentView.getLocationOnScreen(locationComment);
                int dy = (locationComment[1] + commentView.getHeight()) - location[1];
                commentView.getLocationOnScreen(locationComment);
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            }
        }
    };
    private View commentView;
    /**
     * True from the moment the field gains focus until it loses it again. It keeps the
     * height-polling loop running.
     */
    private boolean softPanelIsShow = false;


    /**
     * Returns the bottom edge of the visible window frame, which moves up when the keyboard covers
     * part of the screen.
     */
    private int getDecorViewHeight() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    @Override
    protected void onDestroy() {
        // Stops any audio still playing from this screen before the activity is torn down.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus sets the flag and forces the keyboard up. Losing focus clears the flag,
        // makes the field unfocusable again and hides the keyboard, so the field can only regain
        // focus through openSoftPanel.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }


}
