/*
 * Lets the user write a reading share made of a title, text or one recorded voice clip, and up to
 * three pictures, then publish it through the presenter. Drafts are kept in ACache under
 * shareTitle, shareContent, sharePic and voiceData: initView restores them, and the back dialog
 * saves or clears them. Each picture or voice file is uploaded through OssManager as soon as it is
 * added. At publish time the remote paths are rebuilt from the local paths by getImageFolderName
 * and getVoiceFolderName, which call uploadDay so the day in each path matches the upload. Title
 * suggestions come from the reading history returned to returnBookHis, and a matching title sets
 * the book id that is sent.
 */
package com.brileto.www.ui.feature.loveread.activity.readshare;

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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.bean.VoiceData;
import com.brileto.www.contract.HomeShareContract;
import com.brileto.www.ui.adapter.ReadRemindAdapter;
import com.brileto.www.ui.adapter.SelectPicAdapter;
import com.brileto.www.ui.feature.loveread.model.HomeShareModel;
import com.brileto.www.ui.feature.loveread.presenter.HomeSharePresenter;
import com.brileto.www.utils.ACache;
import com.brileto.www.utils.KeywordUtil;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.OssManager;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.LastInputEditText;
import com.brileto.www.widget.NotCopyEditText;
import com.brileto.www.widget.ReadRemindWindow;
import com.brileto.www.widget.SelectPicPopupWindow;
import com.brileto.www.widget.TestRecordWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import rx.functions.Action1;

@RuntimePermissions
public class ReadShareActivity extends BaseActivity<HomeSharePresenter, HomeShareModel> implements HomeShareContract.View, View.OnClickListener {
    private static final String TAG = "ReadShareActivity";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.et_title)
    LastInputEditText et_title;
    @BindView(R.id.et_read)
    NotCopyEditText et_read;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Holds this activity, set in initView, so the permission dispatcher can be called from inside
     * anonymous listeners.
     */
    private ReadShareActivity target;
    @BindView(R.id.irc_pic)
    IRecyclerView irc_pic;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.iv_select_pic)
    ImageView iv_select_pic;
    @BindView(R.id.chat_tv_voice_len)
    TextView chat_tv_voice_len;
    private SelectPicAdapter mSelectPicAdapter;
    @BindView(R.id.iv_voice_record)
    ImageView iv_voice_record;
    private SelectPicPopupWindow mPopupWindow;
    private TestRecordWindow mVoiceRecordWindow;
    /**
     * Local paths of the compressed pictures, in display order; the adapter shares this list, so
     * any change is followed by notifyDataSetChanged. The add paths stop at three entries.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    private File cameraFile;
    /**
     * Request codes that route onActivityResult to the gallery branch or the camera branch.
     */
    private static final int REQUEST_CODE_LOCAL = 0x16;
    private static final int REQUEST_CODE_CAMERA = 0x17;
    /**
     * Title text before the current edit, captured in beforeTextChanged so afterTextChanged can
     * tell typing from deleting.
     */
    private String contentBefore;
    /**
     * The recorded clip; null means the share has no voice, and publish then sends a duration of
     * 0.
     */
    private VoiceData voiceData;
    /**
     * Remote picture paths rebuilt on each publish from imgUrls, one per entry.
     */
    private List<String> localuploadurls = new ArrayList<>();
    /**
     * Decoded local file of the clip; an empty string means no voice, and getVoiceFolderName then
     * returns it unchanged so an empty voice path is sent.
     */
    private String voicePath = "";
    private String mToken;
    /**
     * Reading history with names already wrapped by returnBookHis; empty until the request started
     * in initView returns.
     */
    private List<BookHisBean.BookHis> mBookHisList = new ArrayList<>();
    private ReadRemindWindow mReadRemindWindow;
    /**
     * Highlighted suggestion titles for the drop-down, rebuilt on every title edit that adds
     * characters.
     */
    private List<SpannableString> names = new ArrayList<>();
    private int mReadId;
    private int mBookId;
    private ReadProgressBean.ReadProgress mData;
    private String mEndtime;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readshare;
    }

    /**
     * Restores the draft before any watcher is attached. et_read.setText runs before the et_read
     * watcher is added, so setting the cached text does not wipe the cached voice.
     */
    @Override
    public void initView() {
        /*取出缓存的分享信息，没有就返回null*/
        String shareTitle = (String) ACache.get(mContext).getAsString("shareTitle");
        String shareContent = (String) ACache.get(mContext).getAsString("shareContent");
        VoiceData voiceDatafromCache = (VoiceData) ACache.get(mContext).getAsObject("voiceData");

        // A cached clip is decoded back to a local file so it can be played and its remote path
        // rebuilt at publish.
        if (voiceDatafromCache != null) {
            voiceData = voiceDatafromCache;
            voice_layout.setVisibility(View.VISIBLE);
            chat_tv_voice_len.setText(voiceData.getTime() + "");
            voicePath = StringUtil.decoderBase64File(voiceData.getVoice());//解码音频
        }
        ArrayList<String> imgPathfromCache = (ArrayList<String>) ACache.get(mContext).getAsObject("sharePic");

        if (imgPathfromCache != null) {
            imgUrls = imgPathfromCache;
            LogUtils.loge("图片路径" + imgPathfromCache.toString());
        }
        et_read.setText(shareContent);
        et_title.setText(shareTitle);
        mReadRemindWindow = new ReadRemindWindow(getApplicationContext());
        // A chosen suggestion arrives on the setsharetitle event; setting the title also runs the
        // title watcher, and the popup is then dismissed.
        mRxManager.on("setsharetitle", new Action1<String>() {
            @Override
            public void call(String name) {
                et_title.setText(name);
                mReadRemindWindow.dismiss();
            }
        });

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                contentBefore = s.toString();
                Log.e(TAG, "contentBefore = " + contentBefore);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                Log.e(TAG, "et_title_s = " + s.toString());
                if (s.length() > 30) {
                    ToastUtil.showShort("标题长度不能超过30个字");
                    return;
                }
                Log.e(TAG, "et_title_contentBefore.length() = " + contentBefore.length());
                // If contentBefore were null here the length call would throw; beforeTextChanged
                // always runs first and sets it.
                if (s.toString().length() > contentBefore.length()) {
                    if (!StringUtil.isEmpty(s.toString())) {
                        names.clear();
                        if (mBookHisList != null) {
                            for (BookHisBean.BookHis bookhis : mBookHisList) {
                                Log.e(TAG, "et_title_bookName = " + bookhis.bookName);
                                if (bookhis.bookName.contains(s.toString())) {
                                    SpannableString ss = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.main_color), bookhis.bookName, s.toString());
                                    names.add(ss);
                                }
                            }
                            LogUtils.loge("数据为" + (names.toString()));
                        }
                    } else {
                        names.clear();
                        LogUtils.loge("数据为" + (names.toString()));
                    }
                    if (names.size() > 0) {
                        // The popup is reused: its list gets a new layout manager and adapter on
                        // every refresh, and focus goes back to the title so typing can continue.
                        mReadRemindWindow.showAsDropDown(rl_title);
                        RecyclerView rcy = mReadRemindWindow.rcy;
                        rcy.setLayoutManager(new LinearLayoutManager(mContext));
                        rcy.setAdapter(new ReadRemindAdapter(mContext, names));
                        et_title.setFocusable(true);
                        et_title.setFocusableInTouchMode(true);
                        et_title.requestFocus();
                        et_title.findFocus();
                    } else {
                        mReadRemindWindow.dismiss();
                    }
                }
            }
        });

        et_read.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e(TAG, "et_read_s = " + s.toString());
                voice_layout.setVisibility(View.GONE);
                voiceData = null;
                voicePath = "";
            }
        });
        /*设置不能长按复制*/
        et_read.setLongClickable(false);
        et_read.setTextIsSelectable(false);
        et_read.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);//不使用全屏输入界面
        // Returning false from onCreateActionMode stops the copy and paste menu, together with the
        // two calls above that turn off long press and selection.
        et_read.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // Loads the reading history that feeds both the title suggestions and the book id chosen
        // at publish.
        mPresenter.bookHisRequest(new GetBookDetialBean(mToken));//请求已读
        target = this;
        setViewListener();
        mMediaPlayUtil = MediaPlayUtil.getInstance();

        // Three-column grid of the selected pictures, bound to imgUrls itself.
        irc_pic.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mSelectPicAdapter = new SelectPicAdapter(mContext, imgUrls);
        irc_pic.setAdapter(mSelectPicAdapter);
        mRxManager.on("record_succeed", new Action1<VoiceData>() {
            // et_read.setText("") runs first because it fires the text watcher, which clears
            // voiceData and voicePath; the new clip is stored only after that.
            @Override
            public void call(VoiceData bean) {
                et_read.setText("");
                et_read.setVisibility(View.INVISIBLE);
                voiceData = bean;
                voice_layout.setVisibility(View.VISIBLE);
                chat_tv_voice_len.setText(bean.getTime() + "");
                voicePath = StringUtil.decoderBase64File(voiceData.getVoice());//解码音频
                LogUtils.loge("音频路径" + voicePath);//本地路径
                //上传音频到OSS
                OssManager ossManager = AppApplication.getOssManager_new();
                // The voice is uploaded as soon as it is recorded. Publishing later only sends the
                // remote path, computed again by getVoiceFolderName from the same upload day.
                ossManager.upload(getVoiceFolderName(voicePath), voicePath);
            }
        });
        // A picture removed from the grid arrives as its local path; the first equal entry is
        // taken out of imgUrls.
        mRxManager.on("removepic", new Action1<String>() {
            @Override
            public void call(String path) {
                imgUrls.remove(path);
                mSelectPicAdapter.notifyDataSetChanged();
            }
        });
    }

    /*添加监听*/
    private void setViewListener() {
        iv_select_pic.setOnClickListener(this);
        iv_voice_record.setOnClickListener(this);
        voice_layout.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void returnBookHis(BookHisBean bookHisBean) {   //返回已读的文章
        Log.e(TAG, "返回的已读数据为_bookHisBean = " + bookHisBean);
        LogUtils.loge("返回的已读数据为" + bookHisBean.toString());
        mBookHisList = bookHisBean.data;
        for (BookHisBean.BookHis bookhis : mBookHisList) {
            bookhis.setBookName("读《" + bookhis.getBookName() + "》有感");
        }
    }

    @Override
    public void returnPublisResult(BaseResponse<String> baseResponse) {
        LogUtils.loge("返回的发布结果" + baseResponse.toString());
        // On code 200 the draft is cleared, the love-read list is told to refresh through RxBus,
        // and the screen closes; any other code only shows the server message.
        if (baseResponse.rspCode.equals("200")) {
            ACache.get(mContext).put("shareTitle", "");
            ACache.get(mContext).put("shareContent", "");
            ACache.get(mContext).put("sharePic", (byte[]) null);
            ACache.get(mContext).put("voiceData", (byte[]) null);
            RxBus.getInstance().post("refresh_lovereadfragment",true);
            finish();

        } else {
            ToastUtil.showShort(baseResponse.rspMsg);
        }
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

    /*播放音频时的动画*/
    private AnimationDrawable mImageAnim;
    @BindView(R.id.voice_layout)
    RelativeLayout voice_layout;
    @BindView(R.id.iv_voiceanim)
    ImageView mIvVoiceAnim;
    @BindView(R.id.iv_voice)
    ImageView mIvVoice;
    private MediaPlayUtil mMediaPlayUtil;

    /**
     * 启动动画
     */
    public void startAnim() {
        // 开启动画
        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim.start();
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成
                if (mIvVoice != null && mIvVoiceAnim != null) {
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                }
            }
        });
    }

    /*删除未发送的音频文件*/
    public void deleteSoundFileUnSend() {
        String voicePath = StringUtil.decoderBase64File(voiceData.getVoice());
        if (!"".equals(voicePath)) {
            try {
                File dirfile = new File(voicePath);
                dirfile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //根据md5生成图片的远程路径
    public String getImageFolderName(String localpath) {
        if (!StringUtil.isEmpty(localpath)) {
            String md5 = SPUtils.getSharedStringData(mContext, "MD5");
            String folederName = "readshare/" + md5 + "/image/" + "2002/" + uploadDay(localpath) + "/" + proceedUrl(localpath);
            return folederName;
        }
        return localpath;
    }

    //根据md5生成音频的远程路径
    public String getVoiceFolderName(String localpath) {
        if (!StringUtil.isEmpty(localpath)) {
            String md5 = SPUtils.getSharedStringData(mContext, "MD5");
            String folederName = "readshare/" + md5 + "/voice/" + "2002/" + uploadDay(localpath) + "/" + proceedUrl(localpath);
            return folederName;
        }
        return localpath;
    }

    // The day of a file's first upload, kept per local path, so a draft published on a later day
    // still sends the paths its files were uploaded to.
    private String uploadDay(String localpath) {
        // The first call for a path stores today's date under UPLOAD_DAY plus the path, and later
        // calls return that stored day, so the upload and the later publish build the same remote
        // path.
        String day = SPUtils.getSharedStringData(mContext, "UPLOAD_DAY" + localpath);
        if (StringUtil.isEmpty(day)) {
            day = TimeUtil.formatData(TimeUtil.dateFormatYMD2, System.currentTimeMillis());
            SPUtils.setSharedStringData(mContext, "UPLOAD_DAY" + localpath, day);
        }
        return day;
    }

    //取本地路径的文件名
    public String proceedUrl(String localpath) {
        String[] split = localpath.split("/");
        return split[split.length - 1];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Leaves at once only when title, text, voice and pictures are all empty;
                // otherwise the draft dialog decides whether to keep them.
                if (StringUtil.isEmpty(et_read.getText().toString()) && StringUtil.isEmpty(et_title.getText().toString())
                        && StringUtil.isEmpty(voicePath) && imgUrls.isEmpty()) {
                    finish();
                } else {
                    alertDialog();
                }
                break;
            case R.id.iv_del:
                // Stops playback and deletes the local clip file, then shows the text field again.
                mMediaPlayUtil.stop();
                deleteSoundFileUnSend();
                voice_layout.setVisibility(View.GONE);
                et_read.setVisibility(View.VISIBLE);
                voiceData = null;
                voicePath = "";
                break;
            case R.id.iv_select_pic:
                mPopupWindow = new SelectPicPopupWindow(mContext, itemsOnClick);
                mPopupWindow.showAtLocation(v,
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_voice_record:
                ReadShareActivityPermissionsDispatcher.voiceRecordWithCheck(target,v);
                break;
            case R.id.tv_publish:
                // Publishing needs a title and no emoji in title or text; both checks return
                // before anything is sent.
                if (StringUtil.isEmpty(et_title.getText().toString())) {
                    ToastUtil.showShort("标题不能为空");
                    return;
                }
                if (KeyBordUtil.isEmoji(et_read.getText().toString()) || KeyBordUtil.isEmoji(et_title.getText().toString())) {
                    ToastUtil.showShort("不能输入表情");
                    return;
                }
                // Remote paths are rebuilt from the local paths and their upload days at publish
                // time, one entry per image in imgUrls order.
                localuploadurls.clear();
                for (String localurl : imgUrls) {
                    localuploadurls.add(getImageFolderName(localurl));
                }
                LogUtils.loge("上传到服务器的图片路径为" + localuploadurls.toString());
                // The share is linked to the book from the reading history whose title it carries,
                // as a suggestion inserts it. Any other title names no book.
                mBookId = 0;
                // The book id is the one whose history title equals the trimmed title; with
                // several equal names the last one wins, and no match leaves 0.
                for (BookHisBean.BookHis bookhis : mBookHisList) {
                    if (bookhis.bookName.equals(et_title.getText().toString().trim())) {
                        mBookId = bookhis.bookId;
                    }
                }

                // Both branches pass the same fields except the duration, which is the clip time
                // when voiceData is set and 0 otherwise.
                SubmitReadShareBean submitReadArticleBean = voiceData == null ?
                        new SubmitReadShareBean(mToken, et_title.getText().toString().trim(), mBookId,
                                et_read.getText().toString(), localuploadurls,
                                getVoiceFolderName(voicePath), 0)
                        : new SubmitReadShareBean(mToken, et_title.getText().toString().trim(), mBookId,
                        et_read.getText().toString(), localuploadurls,
                        getVoiceFolderName(voicePath), voiceData.getTime());
                mPresenter.publisShareRequest(submitReadArticleBean);
                break;
            case R.id.voice_layout:
                // Tapping the clip toggles playback: a playing clip is stopped and its animation
                // reset, otherwise the animation starts and the decoded file plays.
                if (mMediaPlayUtil.isPlaying()) {
                    mMediaPlayUtil.stop();
                    // 停止动画
                    mImageAnim.stop();
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                } else {
                    // 播放动画
                    startAnim();
                    mMediaPlayUtil.play(StringUtil.decoderBase64File(voiceData.getVoice()));
                    LogUtils.loge("");
                }
                break;
            default:
                break;
        }
    }

    /* 底部弹出框 点击事件 */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            //隐藏弹出窗口
            mPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    ReadShareActivityPermissionsDispatcher.selectPicFromCameraWithCheck(target);
                    break;
                case R.id.tv_local:
                    ReadShareActivityPermissionsDispatcher.selectPicFromLocalWithCheck(target);
                    break;
                default:
                    break;
            }
        }
    };

    //从本地选择照片
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    void selectPicFromLocal() {
        Intent intent;
        // Below API 19 a generic image content request is used; newer versions pick straight from
        // the MediaStore images collection.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    //照相获取图片
    @NeedsPermission(Manifest.permission.CAMERA)
    void selectPicFromCamera() {
        // The photo is written to a timestamp-named JPEG under getImagePath, and cameraFile keeps
        // that path for onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = new File(getImagePath(), System.currentTimeMillis()
                + ".jpg");

        cameraFile.getParentFile().mkdirs();
        // From API 24 a file Uri can't be handed to another app, so a MediaStore row whose data
        // column points at cameraFile gives a content Uri instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(cameraFile));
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run the pending @NeedsPermission method once
        // the permission is granted.
        ReadShareActivityPermissionsDispatcher.onRequestPermissionsResult(target, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // capture new image
                if (cameraFile != null && cameraFile.exists()) {
                    String path = cameraFile.getAbsolutePath();
                    File oldfile = new File(path);
                    // The capture is compressed and the compressed copy is what gets listed and
                    // uploaded at once; when three pictures are already listed it is only
                    // reported.
                    File newFile = FileUtil.compressPic(mContext, oldfile);
                    String path_1 = newFile.getAbsolutePath();
                    LogUtils.loge("新图大小" + path_1 + " " + FileUtil.getFileSize(newFile));
                    if (imgUrls.size() < 3) {
                        imgUrls.add(path_1);
                        mSelectPicAdapter.notifyDataSetChanged();
                        LogUtils.loge("上传到阿里云的图片路径为" + getImageFolderName(path_1));
                        AppApplication.getOssManager_new().upload(getImageFolderName(path_1), path_1);
                    } else {
                        ToastUtil.showShort("一次最多只能上传三张照片哦,亲!");
                    }
                }

            } else if (requestCode == REQUEST_CODE_LOCAL) {
                // send local image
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

    private String getImagePath() {
        // The folder sits at the root of external storage and is created on first use.
        String path = Environment.getExternalStorageDirectory() + "/AiLingDu/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    protected void sendPicByUri(Uri selectedImage) {
        // Resolves a picked content Uri to a file path through the MediaStore data column; a
        // missing row or column ends quietly after closing the cursor.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            if (picturePath == null) {
                cursor.close();
                return;
            }
            File oldfile = new File(picturePath);
            // Here the picture is compressed before the three-picture limit is checked, so a
            // fourth pick is still compressed but not added.
            File newFile = FileUtil.compressPic(mContext, oldfile);
            String path_1 = newFile.getAbsolutePath();
            LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
            cursor.close();
            if (imgUrls.size() < 3) {
                imgUrls.add(path_1);
                mSelectPicAdapter.notifyDataSetChanged();
                AppApplication.getOssManager_new().upload(getImageFolderName(path_1), path_1);
            } else {
                ToastUtil.showShort("最多选取三张图片");
            }
        } else {
            // Without a cursor the Uri's own path is treated as a file path, and the limit is
            // checked before compressing.
            if (imgUrls.size() < 3) {
                File file = new File(selectedImage.getPath());
                File newFile = FileUtil.compressPic(mContext, file);
                String path_1 = newFile.getAbsolutePath();
                LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
                imgUrls.add(path_1);
                mSelectPicAdapter.notifyDataSetChanged();
                AppApplication.getOssManager_new().upload(getImageFolderName(path_1), path_1);
            } else {
                ToastUtil.showShort("最多选取三张图片");
            }
        }
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void voiceRecord(View view) {
        mVoiceRecordWindow = new TestRecordWindow(mContext);
        mVoiceRecordWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void alertDialog() {
        // Save writes title, text, picture paths and clip to ACache for the next initView; the
        // other button writes empty strings and null values so nothing is restored.
        new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setTitle("温馨提示").setMessage("是否保存为草稿?").
                setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ACache.get(mContext).put("shareTitle", et_title.getText().toString());
                        ACache.get(mContext).put("shareContent", et_read.getText().toString());
                        LogUtils.loge("即将保存的imgUrls" + imgUrls + "");
                        ACache.get(mContext).put("sharePic", imgUrls);
                        ACache.get(mContext).put("voiceData", voiceData);
                        finish();
                    }
                }).setNegativeButton("不保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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
        // The hardware back key follows the same rule as the back icon, and both paths return true
        // so the default finish does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //覆盖掉点击返回的事件
            if (StringUtil.isEmpty(et_read.getText().toString()) && StringUtil.isEmpty(et_title.getText().toString())
                    && StringUtil.isEmpty(voicePath) && imgUrls.isEmpty()) { //草稿为空就直接退出
                finish();
                return true;
            }
            alertDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stopping playback and dropping the completion listener keeps the shared player from
        // calling back into this destroyed screen.
        if (mMediaPlayUtil != null) {
            mMediaPlayUtil.stop();
            mMediaPlayUtil.setPlayOnCompleteListener(null);
        }
        super.onDestroy();
    }

}
