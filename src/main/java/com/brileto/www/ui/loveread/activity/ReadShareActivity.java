/*
 * Screen for writing a reading share made of a title, either body text or a recorded voice clip,
 * and up to three pictures, published through HomeSharePresenter. initView restores a draft from
 * ACache, registers RxBus handlers for recording, picture removal and title picks, and requests
 * the reading history that feeds both the title suggestions and the book id sent on publish.
 * Pictures and voice are uploaded through OssManager as soon as they are added. Publishing sends
 * only the remote paths rebuilt by getImageFolderName and getVoiceFolderName, and their stored
 * per-file upload day keeps those paths equal to the upload paths. Leaving with any input offers
 * to save a draft, and a successful publish clears it.
 */
package com.brileto.www.ui.loveread.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.brileto.www.base.BaseActivity;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.bean.VoiceData;
import com.brileto.www.ui.loveread.adapter.ReadRemindAdapter;
import com.brileto.www.ui.loveread.adapter.SelectPicAdapter;
import com.brileto.www.ui.loveread.contract.HomeShareContract;
import com.brileto.www.ui.loveread.model.HomeShareModel;
import com.brileto.www.ui.loveread.presenter.HomeSharePresenter;
import com.brileto.www.utils.ACache;
import com.brileto.www.utils.KeywordUtil;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.OssManager;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUitl;
import com.brileto.www.widget.LastInputEditText;
import com.brileto.www.widget.ReadRemindWindow;
import com.brileto.www.widget.SelectPicPopupWindow;
import com.brileto.www.widget.TestRecordWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.functions.Action1;

/**
 * @desc 阅读分享
 */
@RuntimePermissions
public class ReadShareActivity extends BaseActivity<HomeSharePresenter, HomeShareModel> implements HomeShareContract.View, View.OnClickListener {
    /**
     * Filled by ReadShareActivity$$ViewBinder, which assigns these fields by name, so they stay
     * package-visible.
     */
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.et_title)
    LastInputEditText et_title;
    @Bind(R.id.et_read)
    EditText et_read;
    @Bind(R.id.irc_pic)
    IRecyclerView irc_pic;
    @Bind(R.id.iv_select_pic)
    ImageView iv_select_pic;
    @Bind(R.id.iv_voice_record)
    ImageView iv_voice_record;
    @Bind(R.id.voice_layout)
    RelativeLayout voice_layout;
    @Bind(R.id.iv_voice_image)
    ImageView mIvVoice;
    @Bind(R.id.iv_voice_image_anim)
    ImageView mIvVoiceAnim;
    @Bind(R.id.chat_tv_voice_len)
    TextView chat_tv_voice_len;
    @Bind(R.id.tv_publish)
    TextView tv_publish;
    @Bind(R.id.iv_del)
    ImageView iv_del;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * This activity, passed to the permission dispatcher calls; it is set in initView, so those
     * calls need initView to have run.
     */
    private ReadShareActivity mTarget;
    /**
     * Request codes told apart in onActivityResult.
     */
    private static final int REQUEST_CODE_LOCAL = 22;
    private static final int REQUEST_CODE_CAMERA = 23;
    /**
     * Kept as a field because the camera's result arrives later, in onActivityResult, which reads
     * the file from here.
     */
    private File cameraFile;
    private SelectPicAdapter mSelectPicAdapter;
    /**
     * Local paths of the chosen pictures, capped at three by the checks in onActivityResult and
     * sendPicByUri. The same list is saved as the draft's pictures.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * Remote paths rebuilt from imgUrls on every publish attempt.
     */
    private List<String> localuploadurls = new ArrayList<>();
    private SelectPicPopupWindow mPopupWindow;
    private TestRecordWindow mVoiceRecordWindow;
    private MediaPlayUtil mMediaPlayUtil;
    private AnimationDrawable mImageAnim;
    /**
     * voiceData and voicePath are set and cleared together; voicePath is the local file decoded
     * from the clip's base64 data.
     */
    private VoiceData voiceData;
    private String mToken;
    private String voicePath="";
    private int mReadId;
    private String mEndtime;
    private ReadProgressBean.ReadProgress mData;
    /**
     * Stays null until returnBookHis runs, so code reading it checks for null. Book names in it
     * are rewritten into the form 读《name》有感.
     */
    private List<BookHisBean.BookHis> mBookHisList;
    private int mBookId;
    /**
     * Highlighted title suggestions shown in mReadRemindWindow.
     */
    private List<SpannableString> names=new ArrayList<>();
    private ReadRemindWindow mReadRemindWindow;
    private String content="";

    /**
     * Title text before the latest edit, compared with the new text so suggestions appear only
     * when the title grows.
     */
    private String contentBefore;


    @Override
    public int getLayoutId() {
        return R.layout.activity_readshare;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //检查保存的草稿
        String shareTitle = ACache.get(mContext).getAsString("shareTitle");
        String shareContent = ACache.get(mContext).getAsString("shareContent");
        // A restored clip is shown and decoded to a local file again, because voicePath is not
        // saved in the draft.
        VoiceData cacheVoiceData = (VoiceData) ACache.get(mContext).getAsObject("voiceData");
        if (cacheVoiceData != null) {
            voiceData = cacheVoiceData;
            voice_layout.setVisibility(View.VISIBLE);
            chat_tv_voice_len.setText("" + voiceData.getTime());
             voicePath = StringUtil.decoderBase64File(voiceData.getVoice());
        }
        // The cached list replaces imgUrls before the picture adapter is built further down, so
        // the adapter is constructed with the restored pictures.
        ArrayList<String> cacheImgUrls = (ArrayList<String>) ACache.get(mContext).getAsObject("sharePic");
        if (cacheImgUrls != null) {
            imgUrls = cacheImgUrls;
            LogUtils.loge("图片路径" + cacheImgUrls.toString());
        }
        // Both texts are restored before either TextWatcher is attached, so restoring the body
        // does not clear the restored clip and restoring the title does not open the suggestion
        // popup.
        et_read.setText(shareContent);
        et_title.setText(shareTitle);

        mReadRemindWindow = new ReadRemindWindow(getApplicationContext());


        // A title picked from the suggestions arrives here. setText runs the title watcher at
        // once, which can reopen the popup, so the dismiss comes after it.
        mRxManager.on("setsharetitle", new Action1<String>() {
            @Override
            public void call(String booktitle) {
                et_title.setText(booktitle);
                mReadRemindWindow.dismiss();
            }
        });


        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                 contentBefore=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Over 30 characters only shows a toast; the text is kept as typed and suggestions
                // are skipped for that edit.
                if (s.length()>30){  //标题不能超过30个字
                    ToastUitl.showShort("标题长度不能超过30个字");
                }else{
                    // Typing 读 then 读《 grows the text, so suggestions are recomputed; deleting a
                    // character shrinks it and leaves the popup as it was.
                    if (s.toString().length()>contentBefore.length()){    //增加字符才会提示弹框
                        if (!StringUtil.isEmpty(s.toString())) {
                            names.clear();
                            // 已读书籍列表可能尚未返回
                            if (mBookHisList != null) {
                                for (BookHisBean.BookHis bookHis : mBookHisList) {
                                    // Substring match on the rewritten names: typing 《X matches
                                    // 读《X》有感, and the matching part is highlighted in the main
                                    // color.
                                    if (bookHis.bookName.contains(s.toString())) {
                                        SpannableString spannableString = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.main_color), bookHis.bookName, s.toString());
                                        names.add(spannableString);
                                    }
                                }
                            }
                            LogUtils.loge("数据为" + names.toString());
                        }else{
                            names.clear();
                            LogUtils.loge("数据为" + names.toString());
                        }

                        // The popup is shown below the title bar, and focus is requested back on
                        // the title so typing can continue.
                        if (names.size()>0){
                            mReadRemindWindow.showAsDropDown(rl_title);
                            RecyclerView irc = mReadRemindWindow.rcy;
                            irc.setLayoutManager(new LinearLayoutManager(mContext));
                            irc.setAdapter(new ReadRemindAdapter(mContext,names));
                            et_title.setFocusable(true);
                            et_title.setFocusableInTouchMode(true);
                            et_title.requestFocus();
                            et_title.findFocus();
                        }else{
                            mReadRemindWindow.dismiss();
                        }
                    }
                }
            }
        });



        // The saved token goes into both the history request here and the publish request.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        mPresenter.bookHisRequest(new GetBookDetialBean(mToken));
        mTarget = this;
        setViewListener();
        mMediaPlayUtil = MediaPlayUtil.getInstance();
        // Three-column grid, one row for the three-picture limit.
        irc_pic.setLayoutManager(new GridLayoutManager(mContext,3, LinearLayoutManager.VERTICAL, false));
        mSelectPicAdapter=new SelectPicAdapter(mContext,imgUrls);
         irc_pic.setAdapter(mSelectPicAdapter);

        //录音成功通知
        mRxManager.on("record_succeed", new Action1<VoiceData>() {
            @Override
            public void call(VoiceData voicedata) {
                // A new recording hides the body text. Since any body text change drops the clip,
                // text and voice never stay together.
                et_read.setVisibility(View.INVISIBLE);
                voiceData = voicedata;
                voice_layout.setVisibility(View.VISIBLE);
                chat_tv_voice_len.setText("" + voicedata.getTime());
                voicePath = StringUtil.decoderBase64File(voiceData.getVoice());
                LogUtils.loge("音频路径"+voicePath);
                OssManager ossManager_new = AppApplication.getOssManager_new();
                // The clip is uploaded at once. getVoiceFolderName stores this file's upload day,
                // so the path sent on publish equals this upload path even on a later day.
                ossManager_new.upload(getVoiceFolderName(voicePath), voicePath);
            }
        });

        //删除图片
        mRxManager.on("removepic", new Action1<String>() {
            @Override
            public void call(String url) {
                // Removes the first entry equal to the given path and refreshes the grid.
                imgUrls.remove(url);
                mSelectPicAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setViewListener() {
        iv_select_pic.setOnClickListener(this);
        iv_voice_record.setOnClickListener(this);
        voice_layout.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Any change to the body text hides the voice layout and clears voiceData and voicePath;
        // the decoded file is left on disk.
        et_read.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
                voice_layout.setVisibility(View.GONE);
                voiceData = null;
                voicePath="";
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
    public void returnBookHis(BookHisBean bookHisBean) {
        LogUtils.loge("返回的已读数据为" + bookHisBean.toString());
        // Each name is rewritten to 读《name》有感, the form the suggestions show and the publish step
        // compares titles against.
        mBookHisList=bookHisBean.data;
        for (BookHisBean.BookHis bookHis : mBookHisList) {
            bookHis.setBookName("读《"+bookHis.getBookName()+"》有感");
        }
    }

    @Override
    public void returnPublisResult(BaseResponse<String> stringBaseResponse) {
        LogUtils.loge("返回的发布结果"+stringBaseResponse.toString());
        // On rspCode "200" the four draft keys are cleared, the love-read list is told to refresh,
        // and the screen closes. On any other code the message is shown and the draft stays.
        if (stringBaseResponse.rspCode.equals("200")){
            ACache.get(mContext).put("shareTitle","");
            ACache.get(mContext).put("shareContent","");
            ACache.get(mContext).put("sharePic",(byte[])null);
            ACache.get(mContext).put("voiceData",(byte[])null);
            RxBus.getInstance().post("refresh_lovereadfragment",true);
            finish();
        }else{
            ToastUitl.showShort(stringBaseResponse.rspMsg);
        }
    }



    //开始播放动画
    public void startAnim() {
        // The frame animation is the background of mIvVoiceAnim. On completion the listener swaps
        // the icons back; stopping by tap is handled in onClick.
        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim.start();
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    //删除未发送的录音文件
    public void deleteSoundFileUnSend() {
        //解码录音文件
        String mSoundData = StringUtil.decoderBase64File(voiceData.getVoice());
        if (!"".equals(mSoundData)) {
            try {
                //删掉这个临时文件
                File file = new File(mSoundData);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片在服务器上的存放路径
     *
     * @param url 本地路径
     * @return 存放路径
     */
    public String getImageFolderName(String url) {
        // For a local path /x/AiLingDu/1.jpg this gives readshare/<MD5>/image/2002/<upload
        // day>/1.jpg. An empty path is returned unchanged.
        if (!StringUtil.isEmpty(url)) {
            String md5 = SPUtils.getSharedStringData(mContext, "MD5");
            String date = uploadDay(url);
            url = "readshare/" + md5 + "/image/" + 2002 + "/" + date + "/" + proceedUrl(url);
        }
        return url;
    }

    /**
     * 语音在服务器上的存放路径
     *
     * @param url 本地路径
     * @return 存放路径
     */
    public String getVoiceFolderName(String url) {
        // Same layout as getImageFolderName under voice instead of image. The publish step passes
        // voicePath here even when no clip is set.
        if (!StringUtil.isEmpty(url)) {
            String md5 = SPUtils.getSharedStringData(mContext, "MD5");
            String date = uploadDay(url);
            url = "readshare/" + md5 + "/voice/" + 2002 + "/" + date + "/" + proceedUrl(url);
        }
        return url;
    }

    /**
     * The day of a file's first upload, kept per local path, so a draft published on a later day
     * still sends the paths its files were uploaded to.
     */
    private String uploadDay(String url) {
        // The key holds the whole local path. The first call stores today's date, and later calls
        // return it, so a picture added one day and published the next keeps its first date.
        String date = SPUtils.getSharedStringData(mContext, "UPLOAD_DAY" + url);
        if (StringUtil.isEmpty(date)) {
            date = TimeUtil.formatData(TimeUtil.dateFormatYMD2, System.currentTimeMillis());
            SPUtils.setSharedStringData(mContext, "UPLOAD_DAY" + url, date);
        }
        return date;
    }

    /**
     * 取路径中最后一段作为文件名
     *
     * @param url 路径
     * @return 文件名
     */
    public String proceedUrl(String url) {
        // Returns the text after the last slash, for example 1.jpg from /x/AiLingDu/1.jpg; a path
        // without a slash is returned whole.
        String strings[] = url.split("/");
        return strings[strings.length - 1];
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // An empty title, body, voice and picture list closes at once; anything else asks
                // whether to save a draft. onKeyDown uses the same check.
                if (StringUtil.isEmpty(et_read.getText().toString()) && StringUtil.isEmpty(et_title.getText().toString()) && StringUtil.isEmpty(voicePath) && imgUrls.isEmpty()) {
                    finish();
                } else {
                    alertDialog();
                }
                break;
            case R.id.tv_publish:
                if (StringUtil.isEmpty(et_title.getText().toString())){
                    ToastUitl.showShort("标题不能为空");
                }else if (KeyBordUtil.isEmoji(et_read.getText().toString()) || KeyBordUtil.isEmoji(et_title.getText().toString())){
                    ToastUitl.showShort("不能输入表情");
                }else{
                    // Remote paths are rebuilt from the current pictures; with their stored upload
                    // days they equal the paths used when each picture was uploaded.
                    localuploadurls.clear();
                    for (String url : imgUrls) {
                        localuploadurls.add(getImageFolderName(url));
                    }
                    LogUtils.loge("上传到服务器的图片路径为"+localuploadurls.toString());
                    // The share is linked to the book from the reading history whose title it
                    // carries, as a suggestion inserts it. Any other title names no book.
                    mBookId = 0;
                    if (mBookHisList != null) {
                        for (BookHisBean.BookHis bookHis : mBookHisList) {
                            if (bookHis.bookName.equals(et_title.getText().toString().trim())) {
                                mBookId = bookHis.bookId;
                            }
                        }
                    }
                    SubmitReadShareBean submitReadShareBean;
                    // The two branches differ only in duration: with no clip it is sent as 0.
                    if (voiceData==null){
                         submitReadShareBean = new SubmitReadShareBean(mToken,
                                 et_title.getText().toString().trim(), mBookId, et_read.getText().toString(),
                                localuploadurls, getVoiceFolderName(voicePath), 0);
                    }else{
                        submitReadShareBean = new SubmitReadShareBean(mToken,
                                et_title.getText().toString().trim(), mBookId, et_read.getText().toString(),
                                localuploadurls, getVoiceFolderName(voicePath), voiceData.getTime());
                    }
                    mPresenter.publisShareRequest(submitReadShareBean);
                }

                break;
            case R.id.voice_layout://播放或停止语音
                // A tap toggles playback: stop playback and the animation if playing, otherwise
                // start the animation and play the decoded clip.
                if (mMediaPlayUtil.isPlaying()) {
                    mMediaPlayUtil.stop();
                    mImageAnim.stop();    //停止语音动画
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                } else {
                    //启动播放动画
                    startAnim();
                    mMediaPlayUtil.play(StringUtil.decoderBase64File(voiceData.getVoice()));
                }
                break;
            case R.id.iv_del:
                //停止播放
                mMediaPlayUtil.stop();
                deleteSoundFileUnSend();
                voiceData = null;
                voicePath = "";
                voice_layout.setVisibility(View.GONE);
                et_read.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_select_pic:
                // The picker popup routes its camera and gallery items through itemsOnClick.
                mPopupWindow = new SelectPicPopupWindow(mContext, itemsOnClick);
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_voice_record:
                // The dispatcher checks storage and audio permissions and then calls voiceRecord.
                ReadShareActivityPermissionsDispatcher.voiceRecordWithCheck(mTarget,v);
                break;
            default:
                break;

        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void selectPicFromLocal() {
        Intent intent;
        // Below API 19 a generic image chooser is used; from 19 the media store picker is used.
        // Both return a Uri handled by sendPicByUri.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A time-stamped name under getImagePath, with its folder created first so the camera can
        // write there.
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        // Below API 24 a file Uri is passed to the camera. From 24, passing file Uris to other
        // apps raises an error, so a media store row pointing at the same path is inserted and its
        // content Uri is passed instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the dispatcher so a pending WithCheck call can go on once permission
        // is granted.
        ReadShareActivityPermissionsDispatcher.onRequestPermissionsResult(mTarget, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA: // 发送照片
                    // The file exists only if the camera actually saved a photo.
                    if (cameraFile != null && cameraFile.exists()) {
                        String url = cameraFile.getAbsolutePath();
                        File file = new File(url);
                        //压缩
                        file = FileUtil.compressPic(mContext, file);
                        url=file.getAbsolutePath();
                        LogUtils.loge("新图大小"+url+" "+FileUtil.getFileSize(file));
                        // The limit is checked after compressing, so with three pictures already
                        // chosen the compressed copy is made but not added.
                        if (imgUrls.size() < 3) {
                            imgUrls.add(url);
                            mSelectPicAdapter.notifyDataSetChanged();
                            // getImageFolderName is called twice here; the upload day stored on
                            // the first call makes both results equal.
                            LogUtils.loge("上传到阿里云的图片路径为"+getImageFolderName(url));
                            OssManager ossManager_new = AppApplication.getOssManager_new();
                            ossManager_new.upload(getImageFolderName(url), url);
                        } else {
                            ToastUitl.showShort("一次最多只能上传三张照片哦,亲!");
                        }
                    }
                    break;
                case REQUEST_CODE_LOCAL: // 发送本地图片
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            sendPicByUri(selectedImage);
                        }
                    }
                    break;
                default:
                    break;
            }
            LogUtils.loge("图片路径集合为" + imgUrls.toString());
        }
    }

    private String getImagePath() {
        // Fixed folder on external storage, created if missing, where camera photos are written.
        String path = Environment.getExternalStorageDirectory() + "/AiLingDu/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    protected void sendPicByUri(Uri selectedImage) {
        // Asks the content resolver for the image's file path via the media DATA column.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            String picturePath;
            try {
                // Any exception while reading the row or compressing is logged and the method
                // returns without adding a picture; the cursor is closed either way.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
                File file = new File(picturePath);//获取到路径
                file = FileUtil.compressPic(mContext, file);
                picturePath=file.getAbsolutePath();
                LogUtils.loge("新图大小"+FileUtil.getFileSize(file));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                cursor.close();
            }
            if (imgUrls.size() < 3) {
                imgUrls.add(picturePath);
                mSelectPicAdapter.notifyDataSetChanged();
                OssManager ossManager_new = AppApplication.getOssManager_new();
                ossManager_new.upload(getImageFolderName(picturePath), picturePath);
            }else{
                ToastUitl.showShort("最多选取三张图片");
            }
        } else {
            // With no cursor, the Uri's own path is taken as the file path.
            if (imgUrls.size() < 3) {
                File file = new File(selectedImage.getPath());//获取到路径
                file = FileUtil.compressPic(mContext, file);
                String path=file.getAbsolutePath();
                LogUtils.loge("新图大小"+FileUtil.getFileSize(file));
                imgUrls.add(path);
                mSelectPicAdapter.notifyDataSetChanged();
                OssManager ossManager_new = AppApplication.getOssManager_new();
                ossManager_new.upload(getImageFolderName(path), path);

            }else{
                ToastUitl.showShort("最多选取三张图片");
            }
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void voiceRecord(View v) {
        // The recording window's result comes back through the record_succeed event handled in
        // initView.
        mVoiceRecordWindow = new TestRecordWindow(mContext);
        mVoiceRecordWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each item first dismisses the popup, then asks the dispatcher to check permissions before
     * opening the camera or the gallery.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    ReadShareActivityPermissionsDispatcher.selectPicFromCameraWithCheck(mTarget);
                    break;
                case R.id.tv_local:
                    ReadShareActivityPermissionsDispatcher.selectPicFromLocalWithCheck(mTarget);
                    break;
                default:
                    break;
            }
        }
    };

    private void alertDialog() {
        // Save stores title, body, pictures and clip under the keys initView reads; do not save
        // clears those keys the same way a successful publish does. Both close the screen.
        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("温馨提示")
                .setMessage("是否保存为草稿?")
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ACache.get(mContext).put("shareTitle", et_title.getText().toString());
                        ACache.get(mContext).put("shareContent", et_read.getText().toString());
                        LogUtils.loge("即将保存的imgUrls"+imgUrls);
                        // Stored as an object and cast back to ArrayList<String> in initView.
                        ACache.get(mContext).put("sharePic", imgUrls);
                        ACache.get(mContext).put("voiceData", voiceData);
                        finish();
                    }
                })
                .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        ACache.get(mContext).put("shareTitle", "");
                        ACache.get(mContext).put("shareContent", "");
                        ACache.get(mContext).put("sharePic", (byte[]) null);
                        ACache.get(mContext).put("voiceData", (byte[]) null);
                        finish();
                    }
                }).create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key follows the same rule as the back icon and returns true, so the default
        // handling does not also close the screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (StringUtil.isEmpty(et_read.getText().toString()) && StringUtil.isEmpty(et_title.getText().toString()) && StringUtil.isEmpty(voicePath) && imgUrls.isEmpty()) {
                    finish();
                } else {
                    alertDialog();
                }
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // The shared player from getInstance outlives this screen, so playback is stopped and the
        // completion listener, which refers to this screen's views, is removed.
        if (mMediaPlayUtil != null) {
            mMediaPlayUtil.stop();
            mMediaPlayUtil.setPlayOnCompleteListener(null);
        }
        super.onDestroy();
    }
}
