/*
 * Lets the user log reading progress on one book: a new current page plus either a text note or a
 * single voice clip, and up to three photos. initView reads its arguments and asks the presenter
 * for the saved progress, which returnReadProgress stores in mData for the page checks. Photos and
 * the voice clip are uploaded the moment they are picked, and submitBookCheck later sends only
 * their remote names from getImageFolderName and getVoiceFolderName. A successful submit resets
 * the form, refetches progress and posts refresh events on the RxBus, while the note watcher keeps
 * text and voice mutually exclusive.
 */
package com.brileto.www.ui.loveread.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseFragment;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.bean.VoiceData;
import com.brileto.www.ui.loveread.adapter.SelectPicAdapter;
import com.brileto.www.ui.loveread.contract.ReadProgressContract;
import com.brileto.www.ui.loveread.model.ReadProgressModel;
import com.brileto.www.ui.loveread.presenter.ReadProgressPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.OssManager;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;
import com.brileto.www.widget.SelectPicPopupWindow;
import com.brileto.www.widget.TestRecordWindow;
import com.tencent.bugly.crashreport.crash.c;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.functions.Action1;

@RuntimePermissions
public class BookCheckFragment extends BaseFragment<ReadProgressPresenter, ReadProgressModel> implements ReadProgressContract.View, View.OnClickListener {
    @Bind(R.id.rl_total)
    RelativeLayout rl_total;
    @Bind(R.id.tv_progress)
    TextView tv_progress;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.et_current)
    EditText et_current;
    @Bind(R.id.et_read)
    EditText et_read;
    @Bind(R.id.irc_pic)
    IRecyclerView irc_pic;
    @Bind(R.id.iv_select_pic)
    ImageView iv_select_pic;
    @Bind(R.id.iv_voice_record)
    ImageView iv_voice_record;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.voice_layout)
    RelativeLayout voice_layout;
    @Bind(R.id.iv_voice_image)
    ImageView mIvVoice;
    @Bind(R.id.iv_voice_image_anim)
    ImageView mIvVoiceAnim;
    @Bind(R.id.chat_tv_voice_len)
    TextView chat_tv_voice_len;
    @Bind(R.id.iv_del)
    ImageView iv_del;

    /**
     * Identifiers from the fragment arguments; together with mToken they are sent with both the
     * progress request and the submission.
     */
    private int mBookId;
    private int mReadId;
    private String mToken;
    /**
     * First taken from the endtime argument and replaced by any later choose_end_time event;
     * submitted as it stands.
     */
    private String mEndtime;
    private static final int REQUEST_CODE_LOCAL = 22;
    private static final int REQUEST_CODE_CAMERA = 23;
    /**
     * Points at this fragment; set in initView and handed to the permission dispatcher calls.
     */
    private BookCheckFragment mTarget;
    /**
     * Local paths of the compressed photos shown in the grid, capped at three by the add paths;
     * after every change the adapter is told to redraw.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Remote names derived from imgUrls, rebuilt from scratch on each submit.
     */
    private List<String> localuploadurls = new ArrayList<>();
    private SelectPicAdapter mSelectPicAdapter;
    /**
     * Saved progress from the last response; null until the first one arrives, and while null the
     * page clamp and the submit checks do nothing.
     */
    private ReadProgressBean.ReadProgress mData;
    private SelectPicPopupWindow mPopupWindow;
    /**
     * Target file of the pending camera capture, read back in onActivityResult.
     */
    private File cameraFile;

    private TestRecordWindow mVoiceRecordWindow;//录音窗口
    private VoiceData voiceData;
    /**
     * Local path of the recorded clip; the empty string means no clip, which also makes
     * getVoiceFolderName return it unchanged.
     */
    private String voicePath = "";
    private MediaPlayUtil mMediaPlayUtil;
    private AnimationDrawable mImageAnim;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookcheck;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        this.mTarget = this;
        mMediaPlayUtil = MediaPlayUtil.getInstance();
        Bundle bundle = getArguments();
        mBookId = bundle.getInt("BOOKID");
        mReadId = bundle.getInt("READID");
        mToken = bundle.getString("TOKEN");
        mEndtime = bundle.getString("endtime");

        // Statuses 1 and 5 lock every input, submit included; any other value leaves them
        // editable.
        int bookstatus = bundle.getInt("bookstatus");
        LogUtils.loge("bookstatus" + bookstatus);
        if (bookstatus == 1 || bookstatus == 5)
            setUIEnable(false);//状态为1或5时不能编辑
        else
            setUIEnable(true);//否则可以编辑
        LogUtils.loge("结束时间" + mEndtime);
        // The answer arrives in returnReadProgress; until then mData stays null.
        mPresenter.readProgressRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
        setViewListener();
        // Three-column vertical grid for the picked photos.
        irc_pic.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        mSelectPicAdapter = new SelectPicAdapter(getActivity(), imgUrls);
        irc_pic.setAdapter(mSelectPicAdapter);
        mRxManager.on("record_succeed", new Action1<VoiceData>() {
            @Override
            public void call(VoiceData voicedata) {
                // Clearing the note must come first: it fires the note watcher, which hides the
                // voice row and nulls voiceData and voicePath, so the assignments below would be
                // wiped if they ran before it.
                et_read.setText("");
                voiceData = voicedata;
                voice_layout.setVisibility(View.VISIBLE);
                chat_tv_voice_len.setText(voicedata.getTime() + "");
                // The decoded value serves as the local path of the clip, which is uploaded right
                // away under its remote name.
                voicePath = StringUtil.decoderBase64File(voiceData.getVoice());
                LogUtils.loge("音频路径" + voicePath);
                OssManager ossManager_new = AppApplication.getOssManager_new();
                ossManager_new.upload(getVoiceFolderName(voicePath), voicePath);
            }
        });

        mRxManager.on("removepic", new Action1<String>() {
            @Override
            public void call(String url) {
                // Removes the first path equal to url; nothing here undoes that photo's upload.
                imgUrls.remove(url);
                mSelectPicAdapter.notifyDataSetChanged();
            }
        });

        et_current.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty page greys the submit button; any digits make it active.
                if (StringUtil.isEmpty(s.toString())) {
                    bt_submit.setBackgroundResource(R.drawable.shape_bg_readtask2);
                    bt_submit.setTextColor(getResources().getColor(R.color.login_hint));
                } else {
                    // Typing past the book's length clamps the text, e.g. pageCount 200 and input
                    // 250 becomes 200 with the cursor at the end; setText re-enters this watcher,
                    // but 200 no longer exceeds the limit so it stops there.
                    if (mData != null && Integer.parseInt(s.toString()) > mData.pageCount) {
                        et_current.setText(mData.pageCount + "");
                        et_current.setSelection(et_current.getText().toString().length());
                    }

                    bt_submit.setBackgroundResource(R.drawable.shape_bg_readtask);
                    bt_submit.setTextColor(getResources().getColor(R.color.main_color));
                }
            }
        });

        mRxManager.on("choose_end_time", new Action1<String>() {
            @Override
            public void call(String s) {
                // Later submits send this value instead of the argument.
                mEndtime = s;
                LogUtils.loge("传递的时间" + c.e);
            }
        });
    }


    /***
     * 设置输入控件是否可编辑
     * @param enable
     */
    private void setUIEnable(boolean enable) {
        // Both flags are set on each control so taps are ignored even where a click listener is
        // attached.
        et_current.setClickable(enable);
        et_current.setEnabled(enable);

        et_read.setClickable(enable);
        et_read.setEnabled(enable);

        iv_select_pic.setClickable(enable);
        iv_select_pic.setEnabled(enable);

        iv_voice_record.setClickable(enable);
        iv_voice_record.setEnabled(enable);

        bt_submit.setEnabled(enable);
        bt_submit.setClickable(enable);
    }


    private void setViewListener() {
        // One shared handler, onClick, tells these five views apart by id.
        iv_select_pic.setOnClickListener(this);
        iv_voice_record.setOnClickListener(this);
        voice_layout.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        et_read.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Over 300 characters only shows a warning; the text itself is not cut.
                if (s.toString().length() > 300)
                    ToastUitl.showShort("文本长度不能超过300");
                // Any change to the note, including clearing it in code, discards the recorded
                // clip, so a submission carries either text or voice.
                voice_layout.setVisibility(View.GONE);
                voiceData = null;
                voicePath = "";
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

    /***
     * 返回阅读进度接口
     * @param readProgressBean
     */
    @Override
    public void returnReadProgress(ReadProgressBean readProgressBean) {
        mData = readProgressBean.data;
        LogUtils.loge("返回的阅读进度信息为" + mData.toString());
        int width = rl_total.getWidth();
        // The filled bar is the share of the track width already read, multiplied before dividing
        // so integer math keeps precision: currentPage 50, pageCount 200 and width 400 give
        // 50*400/200 = 100 pixels.
        tv_progress.setWidth(mData.currentPage * width / mData.pageCount);
        // The last saved page is only a hint, so the field starts empty and the submit button
        // grey.
        et_current.setHint(mData.currentPage + "");
        tv_total.setText("/ " + mData.pageCount);
        // Once every page has been read, further page entry is blocked.
        if (mData.pageCount == mData.currentPage) {
            et_current.setEnabled(false);
            et_current.setClickable(false);
        }
    }

    /***
     * 返回登记返回结果
     */
    @Override
    public void returnBookCheck(BaseResponse<String> stringBaseResponse) {
        LogUtils.loge("登记返回结果" + stringBaseResponse);
        // Only rspCode "200" counts as success; any other code leaves the form as it was.
        if (stringBaseResponse.rspCode.equals("200")) {
            // Refetching updates the bar, the hint and mData so the next submit is checked against
            // the new page.
            mPresenter.readProgressRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
            et_current.clearFocus();
            et_current.setCursorVisible(false);
            // Clearing the note also drops any voice clip through the note watcher.
            et_read.setText("");
            bt_submit.setBackgroundResource(R.drawable.shape_bg_readtask2);
            bt_submit.setTextColor(getResources().getColor(R.color.login_hint));
            voice_layout.setVisibility(View.GONE);
            imgUrls.clear();
            mSelectPicAdapter.notifyDataSetChanged();
            // Two events let other screens react; the payload is just true.
            RxBus.getInstance().post("check_succeed", true);
            RxBus.getInstance().post("refresh_lovereadfragment", true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit://提交登记
                // Emoji text is refused, while empty text or missing progress does nothing. The
                // page must be above the last saved page and not above the total: with currentPage
                // 50 and pageCount 200, both 50 and 201 are reset to 50 with a warning, while 120
                // goes to submitBookCheck.
                String s = et_current.getText().toString();
                if (KeyBordUtil.isEmoji(s)) {
                    ToastUitl.showShort("不能输入表情");
                } else {
                    if (!StringUtil.isEmpty(s) && mData != null) {
                        if (Integer.parseInt(s.toString()) > mData.pageCount) {
                            et_current.setText(mData.currentPage + "");
                            ToastUitl.showShort("不能超过总页数");
                        } else if (Integer.parseInt(s.toString()) < mData.currentPage || Integer.parseInt(s.toString()) == mData.currentPage){
                            et_current.setText(mData.currentPage + "");
                            ToastUitl.showShort("不能少于上次阅读页数");
                        } else
                            submitBookCheck();
                    }
                }
                break;
            case R.id.voice_layout:
                // Tapping the clip row toggles playback: when playing it stops and restores the
                // still icon, otherwise it starts the animation and plays the decoded clip path.
                if (mMediaPlayUtil.isPlaying()) {
                    mMediaPlayUtil.stop();
                    mImageAnim.stop();
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                } else {
                    startAnim();
                    mMediaPlayUtil.play(StringUtil.decoderBase64File(voiceData.getVoice()));
                }
                break;
            case R.id.iv_del:
                // Playback stops before the local clip file is deleted, then the voice state is
                // reset to the no-clip values.
                mMediaPlayUtil.stop();
                deleteSoundFileUnSend();
                voice_layout.setVisibility(View.GONE);
                voiceData = null;
                voicePath = "";
                break;
            case R.id.iv_select_pic:
                // A new popup is built on each tap; its item handler closes it before acting.
                mPopupWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);


                //显示窗口
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.iv_voice_record://录音
                // Goes through the dispatcher so voiceRecord runs only after storage and
                // microphone permissions are granted.
                BookCheckFragmentPermissionsDispatcher.voiceRecordWithCheck(BookCheckFragment.this.mTarget, v);
                break;
        }
    }

    private void submitBookCheck() {
        // Cleared first so names from an earlier submit do not pile up.
        localuploadurls.clear();
        for (String url :
                imgUrls) {
            localuploadurls.add(getImageFolderName(url));
        }
        SubmitReadShareBean submitReadShareBean = null;
        // The branches differ only in the last argument: the clip length, or 0 with no clip, in
        // which case voicePath is empty and the voice name passed is the empty string.
        // mData.currentPage goes in as the previous page and the typed value as the new one.
        if (voiceData == null)
            submitReadShareBean = new SubmitReadShareBean(mToken, (mBookId), mReadId, mData.currentPage, Integer.parseInt(et_current.getText().toString()), et_read.getText().toString(), mEndtime, localuploadurls, getVoiceFolderName(voicePath), 0);
        else
            submitReadShareBean = new SubmitReadShareBean(mToken, (mBookId), mReadId, mData.currentPage, Integer.parseInt(et_current.getText().toString()), et_read.getText().toString(), mEndtime, localuploadurls, getVoiceFolderName(voicePath), voiceData.getTime());

        LogUtils.loge("提交的参数为" + submitReadShareBean.toString());
        mPresenter.bookCheckRequest(submitReadShareBean);
    }

    /**
     * 选择图片监听
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Dismissing first means the popup is gone whichever item was chosen.
            mPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    // 拍照
                    BookCheckFragmentPermissionsDispatcher.selectPicFromCameraWithCheck(mTarget);
                    break;
                case R.id.tv_local:
                    // 本地相册选择
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }

    };

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void voiceRecord(View v) {
        mVoiceRecordWindow = new TestRecordWindow(getActivity());
        mVoiceRecordWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 从图库获取图片
     */
    private void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 拍照获取图片
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Named by the current time in milliseconds inside the app folder.
        cameraFile = new File(getImagePath(),
                System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        // Before Android N the camera gets a file Uri; from N on, a file Uri handed to another app
        // throws FileUriExposedException, so the path is registered with the media store and its
        // content Uri is passed instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(cameraFile));
            startActivityForResult(intent,
                    REQUEST_CODE_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = this.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent,
                    REQUEST_CODE_CAMERA);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ContentValues", "isNameChanged  ===requestCode==" + requestCode);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {  // 发送照片
                if (cameraFile != null && cameraFile.exists()) {
                    String url = cameraFile.getAbsolutePath();
                    // The captured file is compressed, and only the compressed copy's path is kept
                    // and uploaded.
                    File newFile = FileUtil.compressPic(getActivity(), new File(url));
                    LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
                    String newUrl = newFile.getAbsolutePath();
                    // At three photos the new one is refused with a warning.
                    if (imgUrls.size() < 3) {
                        imgUrls.add(newUrl);
                        mSelectPicAdapter.notifyDataSetChanged();
                        OssManager ossManager_new = AppApplication.getOssManager_new();
                        ossManager_new.upload(getImageFolderName(newUrl), newUrl);
                    } else {
                        ToastUitl.showShort("一次最多只能上传三张照片哦,亲!");
                    }
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {  // 发送本地图片
                // A gallery result carries the picked image Uri in data; a missing one is ignored.
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage);
                    }
                }
            }
            LogUtils.loge("图片路径集合为" + imgUrls.toString());
        }
    }

    /**
     * Builds the app folder under the external storage root, creates it if needed and returns its
     * path.
     */
    private String getImagePath() {
        String path = Environment
                .getExternalStorageDirectory() + "/AiLingDu/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();

    }

    @SuppressWarnings("deprecation")
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The media store DATA column gives the file path behind the Uri; if the query returns no
        // cursor, the Uri's own path is used as a file path instead.
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            String newUrl;
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                File newFile = FileUtil.compressPic(getActivity(), new File(picturePath));
                newUrl = newFile.getAbsolutePath();
                LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
            } finally {
                // Closing in finally frees the cursor even when reading or compressing throws.
                cursor.close();
            }
            // In this branch the image is compressed before the cap check, and at three photos it
            // is dropped without a message.
            if (imgUrls.size() < 3) {
                imgUrls.add(newUrl);
                mSelectPicAdapter.notifyDataSetChanged();
                OssManager ossManager_new = AppApplication.getOssManager_new();
                ossManager_new.upload(getImageFolderName(newUrl), newUrl);
            }
        } else {
            if (imgUrls.size() < 3) {
                File file = new File(selectedImage.getPath());
                File newFile = FileUtil.compressPic(getActivity(), file);
                String newUrl = newFile.getAbsolutePath();
                LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
                imgUrls.add(newUrl);
                mSelectPicAdapter.notifyDataSetChanged();
                OssManager ossManager_new = AppApplication.getOssManager_new();
                ossManager_new.upload(getImageFolderName(newUrl), newUrl);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which then runs the waiting voiceRecord or
        // selectPicFromCamera call once all its permissions are granted.
        BookCheckFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void startAnim() {
        // The animation is the background drawable of mIvVoiceAnim, so that view's background must
        // be an AnimationDrawable or the cast fails.
        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim.start();
        // 播放完成后恢复图标
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the still icon returns, matching the stop branch in onClick.
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }


    public void deleteSoundFileUnSend() {
        // The file path is decoded again from voiceData, so a clip must be present; an empty
        // decoded path skips the delete.
        String mSoundData = StringUtil.decoderBase64File(voiceData.getVoice());

        if (!"".equals(mSoundData)) {
            try {
                File file = new File(mSoundData);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getVoiceFolderName(String url) {
        // Remote name for the clip: readshare, the MD5 value stored in shared preferences, voice,
        // 2002, today's date in TimeUtil.dateFormatYMD2, then the file name from proceedUrl. An
        // empty url comes back as is, which submit relies on when no clip exists.
        if (!StringUtil.isEmpty(url)) {
            String md5 = SPUtils.getSharedStringData(getActivity(), "MD5");
            long l = System.currentTimeMillis();
            String date = TimeUtil.formatData(TimeUtil.dateFormatYMD2, l);
            url = "readshare" + "/" + md5 + "/" + "voice" + "/" + "2002" +"/"+ date + "/" + proceedUrl(url);
        }
        return url;
    }
    public String getImageFolderName(String url) {
        // Same layout as getVoiceFolderName with image in place of voice; it is called when a
        // photo is uploaded and again for each photo on submit.
        if (!StringUtil.isEmpty(url)) {
            String md5 = SPUtils.getSharedStringData(getActivity(), "MD5");
            long l = System.currentTimeMillis();
            String date = TimeUtil.formatData(TimeUtil.dateFormatYMD2, l);
            url = "readshare" + "/" + md5 + "/" + "image" + "/" + "2002" + "/" + date + "/" + proceedUrl(url);
        }
        return url;
    }
    public String proceedUrl(String url) {
        // Returns the text after the last slash: "a/b/c.jpg" gives "c.jpg", a string with no slash
        // comes back whole, and since split drops trailing empty parts, "a/b/" gives "b".
        String[] split = url.split("/");
        return split[split.length - 1];
    }
}
