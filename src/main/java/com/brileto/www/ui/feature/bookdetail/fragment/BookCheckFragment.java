/*
 * Lets a reader record reading progress on a book: a new current page, a short note or a voice
 * clip, and up to three photos, then sends them through the presenter. initView reads the book
 * identifiers from the arguments, asks for the saved progress, and subscribes to bus events for
 * recordings, image removal and end-time changes. returnReadProgress fills the progress bar and
 * page limits into mData, which later validation depends on. Images and voice clips are uploaded
 * to the OSS manager as soon as they are picked, and submitBookCheck sends storage keys built the
 * same way. The note and the voice clip replace each other, because each one's handler clears the
 * other.
 */
package com.brileto.www.ui.feature.bookdetail.fragment;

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
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.bean.VoiceData;
import com.brileto.www.contract.ReadProgressContract;
import com.brileto.www.ui.adapter.SelectPicAdapter;
import com.brileto.www.ui.feature.loveread.model.ReadProgressModel;
import com.brileto.www.ui.feature.loveread.presenter.ReadProgressPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.NotCopyEditText;
import com.brileto.www.widget.SelectPicPopupWindow;
import com.brileto.www.widget.TestRecordWindow;
import com.brileto.www.widget.bookregistration.TemplateDialog01;
import com.brileto.www.widget.bookregistration.TemplateDialog02;
import com.brileto.www.widget.bookregistration.TemplateDialog03;
import com.tencent.bugly.crashreport.crash.c;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the View side of ReadProgressContract, so the presenter delivers server results back
 * through returnReadProgress and returnBookCheck.
 */
public class BookCheckFragment extends BaseFragment<ReadProgressPresenter, ReadProgressModel>
        implements ReadProgressContract.View, View.OnClickListener {
    ImageView iv_select_pic;
    ImageView iv_voice_record;
    IRecyclerView irc_pic;
    Button bt_submit;
    private TestRecordWindow mVoiceRecordWindow;
    /**
     * Keeps a reference to this fragment so anonymous listeners, such as itemsOnClick, can hand it
     * to BookCheckFragmentPermissionsDispatcher.
     */
    private BookCheckFragment mTarget;
    private SelectPicPopupWindow mPopupWindow;
    NotCopyEditText et_read;
    EditText et_current;
    TextView tv_progress;
    TextView tv_total;
    ImageView iv_del;
    TextView chat_tv_voice_len;
    RelativeLayout voice_layout;
    private int mBookId;
    private int mReadId;
    private String mToken;
    /**
     * Starts from the "endtime" argument, is replaced by each "choose_end_time" bus event, and is
     * sent unchanged with every submission.
     */
    private String mEndtime;
    TextView tvRegisterCount;
    TextView tvTemplate01;
    TextView tvTemplate02;
    TextView tvTemplate03;
    ImageView mIvVoice;
    ImageView mIvVoiceAnim;
    RelativeLayout rl_total;
    private AnimationDrawable mImageAnim;
    private MediaPlayUtil mMediaPlayUtil;
    private SelectPicAdapter mSelectPicAdapter;
    /**
     * Stays null until the first returnReadProgress arrives, so the page-limit checks in the
     * watcher and in onClick skip themselves until then.
     */
    private ReadProgressBean.ReadProgress mData;
    /**
     * Holds the local paths of compressed images. The same list object is given to
     * SelectPicAdapter, so every add, remove or clear here must be followed by
     * notifyDataSetChanged. The code keeps it at three entries or fewer.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Rebuilt from imgUrls on every submission, so it only ever holds the keys for the current set
     * of images.
     */
    private List<String> localuploadurls = new ArrayList<>();
    /**
     * A null voiceData together with an empty voicePath means there is no clip. Every path that
     * clears one of them also clears the other.
     */
    private VoiceData voiceData;
    private String voicePath = "";
    /**
     * Tells the two onActivityResult branches apart: picking from the gallery or taking a photo
     * with the camera.
     */
    private static final int REQUEST_CODE_LOCAL = 22;//手机存储
    private static final int REQUEST_CODE_CAMERA = 23;//调用系统相机

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model that BaseFragment supplies.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookcheck;
    }

    @Override
    protected void initView() {
        mTarget = this;
        mMediaPlayUtil = MediaPlayUtil.getInstance();
        Bundle arguments = getArguments();
        // Requires an arguments bundle. Missing int keys read as 0 and missing string keys read as
        // null, and these values then go into every request.
        mBookId = arguments.getInt("BOOKID");
        mReadId = arguments.getInt("READID");
        mToken = arguments.getString("TOKEN");
        mEndtime = arguments.getString("endtime");
        int bookStatus = arguments.getInt("bookstatus");
        LogUtils.loge("bookstatus" + bookStatus);
        // Book statuses 1 and 5 lock all inputs and the submit button. Every other status leaves
        // them usable.
        if (bookStatus == 1 || bookStatus == 5) {
            setUIEnable(false);
        } else {
            setUIEnable(true);
        }
        LogUtils.loge("结束时间" + mEndtime + " " + mToken);
        // The progress request is asynchronous, so mData may still be null while the listeners
        // below are already active.
        getReadProgress();
        setViewListener();
        // Three columns, which matches the three-image limit, so every picked image fits on a
        // single row.
        irc_pic.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));///设置3列
        mSelectPicAdapter = new SelectPicAdapter(getActivity(), imgUrls);
        irc_pic.setAdapter(mSelectPicAdapter);
        // Replaces any typed note with the new recording. et_read.setText("") must run before
        // voiceData is assigned, because it fires the et_read watcher, and that watcher hides the
        // voice layout and nulls voiceData. In the reverse order the new clip would be wiped at
        // once. The decoded file is uploaded immediately under the key from getVoiceFolderName.
        mRxManager.on("record_succeed", new Action1<VoiceData>() {
            @Override
            public void call(VoiceData voicesData) {
                et_read.setText("");
                voiceData = voicesData;
                voice_layout.setVisibility(View.VISIBLE);
                chat_tv_voice_len.setText(voiceData.getTime() + "");
                voicePath = StringUtil.decoderBase64File(voiceData.getVoice());
                LogUtils.loge("音频路径" + voicePath);
                AppApplication.getOssManager_new().upload(getVoiceFolderName(voicePath), voicePath);
            }
        });
        // Removes the first path equal to the posted one and then refreshes the shared adapter
        // list.
        mRxManager.on("removepic", new Action1<String>() {
            @Override
            public void call(String picurl) {
                imgUrls.remove(picurl);
                mSelectPicAdapter.notifyDataSetChanged();
            }
        });
        // Greys the submit button while the page box is empty and clamps typed pages to the book's
        // length. For example, with pageCount 200, typing 250 rewrites the text to "200" and moves
        // the cursor to the end. That setText fires this watcher again, but 200 is not greater
        // than 200, so it does not loop.
        et_current.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    bt_submit.setBackgroundColor(getResources().getColor(R.color.gray_hint));
                } else {
                    if (mData != null && mData.pageCount != 0) {
                        Log.e("ContentValues", "afterTextChanged: " + s.toString());
                        if (Integer.valueOf(s.toString()) > mData.pageCount) {
                            et_current.setText(mData.pageCount + "");
                            et_current.setSelection(et_current.getText().toString().length());
                        }
                    }
                    bt_submit.setBackgroundColor(getResources().getColor(R.color.main_color));
                }
            }
        });
        // Only the stored value changes here. The new end time takes effect at the next
        // submitBookCheck.
        mRxManager.on("choose_end_time", new Action1<String>() {
            @Override
            public void call(String time) {
                mEndtime = time;
                LogUtils.loge("传递的时间" + c.e);
            }
        });
    }

    private void getReadProgress() {
        // Bundles the token, book id and read id. The presenter answers through
        // returnReadProgress.
        mPresenter.readProgressRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
    }

    /**
     * Sets both clickable and enabled on each input, so neither touch nor focus can reach a locked
     * control. The voice bubble and its delete icon are left alone.
     */
    private void setUIEnable(boolean isEnable) {
        et_current.setClickable(isEnable);
        et_current.setEnabled(isEnable);
        et_read.setClickable(isEnable);
        et_read.setEnabled(isEnable);
        iv_select_pic.setClickable(isEnable);
        iv_select_pic.setEnabled(isEnable);
        iv_voice_record.setClickable(isEnable);
        iv_voice_record.setEnabled(isEnable);
        bt_submit.setEnabled(isEnable);
        bt_submit.setClickable(isEnable);
    }

    @Override
    public void showErrorTip(String massage) {

    }

    @Override
    public void showLoading(String massage) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnReadProgress(ReadProgressBean readProgressBean) {
        // Each call replaces mData, so the limits used by the watcher and by submit always come
        // from the latest server answer.
        mData = readProgressBean.data;
        LogUtils.loge("返回的阅读进度信息为" + mData.toString());
        // getWidth returns 0 if rl_total has not been laid out yet, and the bar width then comes
        // out as 0.
        int width = rl_total.getWidth();
        if (mData.pageCount != 0) {
            // Multiplying before dividing keeps integer precision. With currentPage 50, pageCount
            // 200 and width 800, the bar is 50*800/200 = 200 px, while 50/200 done first would
            // give 0.
            tv_progress.setWidth(mData.currentPage * (width) / mData.pageCount);
            et_current.setHint(mData.currentPage + "");
            tvRegisterCount.setText("(阅读页码需大于" + mData.currentPage + ")");
            tv_total.setText("/ " + mData.pageCount);
            // Once the last page is recorded, the page box is locked, because no greater page
            // number could pass the submit check.
            if (mData.pageCount == mData.currentPage) {
                et_current.setEnabled(false);
                et_current.setClickable(false);
            }
        }
    }

    private void setViewListener() {
        iv_select_pic.setOnClickListener(this);
        iv_voice_record.setOnClickListener(this);
        voice_layout.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        // The 300-character limit only shows a warning and does not shorten the text. Any edit,
        // including the clears done by record_succeed and returnBookCheck, drops the current voice
        // clip.
        et_read.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //获取txt资源 做校验字数
                if (s.toString().length() > 300) {
                    ToastUtil.showShort("文本长度不能超过300");
                }
                voice_layout.setVisibility(View.GONE);
                voiceData = null;
                voicePath = "";
            }
        });
        // Together with the action-mode callback below, these settings stop text from being
        // selected, copied or pasted into the note.
        et_read.setLongClickable(false);//禁止长按
        et_read.setTextIsSelectable(false);//禁止选择
        et_read.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);//不显示全屏
        // Returning false from onCreateActionMode cancels the selection action mode, so no copy or
        // paste menu ever appears.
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
    }

    @Override
    public void returnBookCheck(BaseResponse<String> bookChcekBean) {
        LogUtils.loge("登记返回结果" + bookChcekBean);
        if (bookChcekBean.rspCode.equals("200")) {
            // Asks for progress again so the hint, the label and the bar show the newly saved
            // page.
            getReadProgress();
            et_current.clearFocus();
            et_current.setCursorVisible(false);
            // Clearing the note also fires the et_read watcher, which drops any voice clip as
            // well.
            et_read.setText("");
            bt_submit.setBackgroundColor(getResources().getColor(R.color.gray_hint));
            voice_layout.setVisibility(View.GONE);
            // Clearing imgUrls empties the adapter's list too, because both use the same list
            // object.
            imgUrls.clear();
            mSelectPicAdapter.notifyDataSetChanged();
            // Broadcasts success so other screens subscribed on RxBus can reload their data.
            RxBus.getInstance().post("check_succeed", true);//阅读共享登记成功后刷新
            RxBus.getInstance().post("refresh_lovereadfragment", true);//阅读共享登记成功后刷新爱阅读页面
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_pic:
                // The adapter's item count stands in for the number of picked images, because the
                // adapter shows imgUrls.
                if (mSelectPicAdapter.getItemCount() >= 3) {
                    ToastUtil.showShort("最多只能发布3张图片哦！");
                } else {
                    mPopupWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);
                    mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_voice_record:
                // Recording goes through BookCheckFragmentPermissionsDispatcher, which this
                // fragment's onRequestPermissionsResult feeds with the grant results.
                BookCheckFragmentPermissionsDispatcher.voiceRecordWithCheck(mTarget, v);
                break;
            case R.id.iv_del:
                // deleteSoundFileUnSend reads voiceData, so it must run before voiceData is set to
                // null on the next lines.
                mMediaPlayUtil.stop();
                deleteSoundFileUnSend();
                voiceData = null;
                voicePath = "";
                voice_layout.setVisibility(View.GONE);
                break;
            case R.id.bt_submit:
                // If the page box is empty or progress has not loaded, the button does nothing and
                // shows no message.
                String et_current_content = et_current.getText().toString();
                if (KeyBordUtil.isEmoji(et_current_content)) {
                    ToastUtil.showShort("不能输入表情");
                    return;
                }
                if (!StringUtil.isEmpty(et_current_content) && mData != null && mData.pageCount != 0) {
                    // With currentPage 50 and pageCount 200, an entry of 250 is reset to 50, and
                    // an entry of 50 or 40 is rejected. Only 51 to 200 reach submitBookCheck.
                    if (Integer.parseInt(et_current_content) > mData.pageCount) {
                        et_current.setText(mData.currentPage + "");
                        ToastUtil.showShort("不能超过总页数");
                        return;
                    }
                    // This rejects any page less than or equal to the last recorded page.
                    if (Integer.parseInt(et_current_content) < mData.currentPage || Integer.parseInt(et_current_content) == mData.currentPage) {
                        et_current.setText(mData.currentPage + "");
                        ToastUtil.showShort("不能少于上次阅读页数");
                        return;
                    }
                    submitBookCheck();
                }
                break;
            case R.id.voice_layout:
                // Tapping the bubble while a clip plays stops playback and restores the static
                // icon. Otherwise the animation starts and the clip is decoded and played again.
                if (mMediaPlayUtil.isPlaying()) {
                    mMediaPlayUtil.stop();
                    mImageAnim.stop();
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                    break;
                }
                startAnim();
                mMediaPlayUtil.play(StringUtil.decoderBase64File(voiceData.getVoice()));
                break;
        }
    }

    /**
     * Turns each local image path into its storage key with getImageFolderName. The date in each
     * key is the date of submission.
     */
    private void submitBookCheck() {
        localuploadurls.clear();
        for (String str : imgUrls) {
            localuploadurls.add(getImageFolderName(str));
        }
        SubmitReadShareBean submitReadShareBean;
        // The two branches differ only in the last argument: the clip length when there is a clip,
        // 0 otherwise. With no clip, voicePath is "", and getVoiceFolderName returns it unchanged.
        if (voiceData == null) {
            // The start page is the last recorded page and the end page is the value typed in the
            // box, which onClick has already checked.
            submitReadShareBean = new SubmitReadShareBean(mToken, mBookId, mReadId, mData.currentPage, Integer.parseInt(et_current.getText().toString()), et_read.getText().toString(),
                    mEndtime, localuploadurls, getVoiceFolderName(voicePath), 0);
        } else {
            submitReadShareBean = new SubmitReadShareBean(mToken, mBookId, mReadId, mData.currentPage, Integer.parseInt(et_current.getText().toString()), et_read.getText().toString(),
                    mEndtime, localuploadurls, getVoiceFolderName(voicePath), voiceData.getTime());
        }

        LogUtils.loge("提交的参数为" + submitReadShareBean.toString());
        mPresenter.bookCheckRequest(submitReadShareBean);
    }

    /**
     * Set by selectPicFromCamera before the camera opens, and read back in onActivityResult to
     * find the photo that was taken.
     */
    private File cameraFile;

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed first, so it never stays open whichever option was chosen.
            mPopupWindow.dismiss();//销毁弹出框
            switch (v.getId()) {
                case R.id.tv_camera:
                    // Camera access goes through the permissions dispatcher. Gallery picking below
                    // is called directly.
                    BookCheckFragmentPermissionsDispatcher.selectPicFromCameraWithCheck(mTarget);
                    break;
                case R.id.tv_local:
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only opens the recorder. This fragment learns that a clip is finished through the
     * "record_succeed" subscription in initView.
     */
    void voiceRecord(View v) {
        mVoiceRecordWindow = new TestRecordWindow(getActivity());
        mVoiceRecordWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择本地图片
     */
    private void selectPicFromLocal() {
        Intent intent;
        // Below API 19, uses a generic content picker filtered to images. From 19 on, picks
        // directly from external MediaStore images. Both results come back under
        // REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 拍照选择照片
     */
    void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Names the photo after the current time in milliseconds, so each capture gets its own
        // file in the app folder.
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");//通过路径创建保存文件
        cameraFile.getParentFile().mkdirs();//创建文件夹
        // Below API 24, the camera app gets a file Uri. From 24 on, file Uris shared with other
        // apps throw FileUriExposedException, so a MediaStore row pointing at the same path is
        // inserted and its content Uri is passed instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ContentValues", "isNameChanged  ===requestCode==" + requestCode);
        // Cancelled or failed results are ignored, so imgUrls changes only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            String path;
            if (requestCode == REQUEST_CODE_CAMERA) {
                // A cancelled capture leaves no file, so the existence check skips that case.
                // Otherwise the photo is compressed, added if there is room, and uploaded at once.
                if (cameraFile != null && cameraFile.exists()) {
                    path = cameraFile.getAbsolutePath();//得到原路径
                    // 获取压缩文件
                    File newFile = FileUtil.compressPic(getActivity(), new File(path));
                    LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
                    String newPath = newFile.getAbsolutePath();//得到压缩后路径
                    if (imgUrls.size() < 3) {
                        imgUrls.add(newPath);
                        //刷新列表
                        mSelectPicAdapter.notifyDataSetChanged();
                        AppApplication.getOssManager_new().upload(getImageFolderName(newPath), newPath);
                    } else {
                        ToastUtil.showShort("一次最多只能上传三张照片哦,亲!");
                    }
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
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
     * Creates the app folder under the external storage root if needed and returns its path.
     */
    private String getImagePath() {
        String secondpath = Environment.getExternalStorageDirectory() + "/AiLingDu/";
        File file = new File(secondpath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * 根据图库图片uri发送图片
     *
     * @param selectedImage
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver()
                .query(selectedImage, filePathColumn, null, null,
                        null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Gives null when the cursor has no row or no DATA column, and in that case nothing is
            // added.
            String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (picturePath != null) {
                //进行图片压缩
                File newFile = FileUtil.compressPic(getActivity(), new File(picturePath));
                String path = newFile.getAbsolutePath();
                LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
                if (imgUrls.size() < 3) {//最多只能上传3张照片
                    imgUrls.add(path);
                    mSelectPicAdapter.notifyDataSetChanged();
                    AppApplication.getOssManager_new().upload(getImageFolderName(path), path);
                }
            }
        } else {
            // With no cursor, the Uri's own path is treated as a file path, which covers
            // file-scheme Uris returned by older pickers.
            if (imgUrls.size() < 3) {//最多只能上传3张照片
                File file = new File(selectedImage.getPath());
                if (file.exists()) {
                    File newFile = FileUtil.compressPic(getActivity(), file);
                    String path = newFile.getAbsolutePath();
                    LogUtils.loge("新图大小" + FileUtil.getFileSize(newFile));
                    imgUrls.add(path);
                    mSelectPicAdapter.notifyDataSetChanged();
                    AppApplication.getOssManager_new().upload(getImageFolderName(path), path);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BookCheckFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

    /**
     * 开始播放动画
     */
    public void startAnim() {
        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim.start();
        //播放完成回调
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Checks that the views are still present before touching them, since the callback
                // can arrive after the view is gone.
                if (mIvVoice != null && mIvVoiceAnim != null) {
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                }
            }
        });
    }

    //删除未发送语音文件
    public void deleteSoundFileUnSend() {
        String filepath = StringUtil.decoderBase64File(voiceData.getVoice());
        if (!"".equals(filepath)) {
            try {
                File file = new File(filepath);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getVoiceFolderName(String path) {
        if (StringUtil.isEmpty(path)) {
            return path;
        }
        String md5 = SPUtils.getSharedStringData(getActivity(), "MD5");
        long date = System.currentTimeMillis();
        return "readshare" + "/" + md5 + "/" + "voice" + "/" + "2002" + "/" + TimeUtil.formatData(TimeUtil.dateFormatYMD2, date) + "/" + proceedUrl(path);

    }

    /**
     * Same layout as getVoiceFolderName, but under the image folder. Uploads and submitBookCheck
     * both call it to build image keys.
     */
    public String getImageFolderName(String path) {
        if (StringUtil.isEmpty(path)) {
            return path;
        }
        String md5 = SPUtils.getSharedStringData(getActivity(), "MD5");
        long date = System.currentTimeMillis();
        return "readshare" + "/" + md5 + "/" + "image" + "/" + "2002" + "/" + TimeUtil.formatData(TimeUtil.dateFormatYMD2, date) + "/" + proceedUrl(path);

    }

    /**
     * Returns the last "/" segment. "/sdcard/AiLingDu/1.jpg" gives "1.jpg", and a string with no
     * slash is returned whole. Because split drops trailing empty strings, "a/b/" gives "b".
     */
    public String proceedUrl(String url) {

        String[] strs = url.split("/");
        return strs[strs.length - 1];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds ButterKnife to the view that BaseFragment inflated before returning it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mMediaPlayUtil != null) {
            mMediaPlayUtil.stop();
            mMediaPlayUtil.setPlayOnCompleteListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Each template label opens its matching dialog, and tapping that dialog's cover image closes
     * it. The dialogs are declared final so the anonymous listeners can dismiss them.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_template01:
                final TemplateDialog01 templateDialog01 = new TemplateDialog01(getActivity(), R.layout.dialog_template01, R.id.iv_cover);
                templateDialog01.setListener(new TemplateDialog01.OnItemClickListener() {

                    @Override
                    public void OnItemClick(TemplateDialog01 baseDialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_cover:
                                templateDialog01.dismiss();
                                break;
                        }
                    }
                });
                templateDialog01.show();
                break;
            case R.id.tv_template02:
                final TemplateDialog02 templateDialog02 = new TemplateDialog02(getActivity(), R.layout.dialog_template02, R.id.iv_cover);
                templateDialog02.setListener(new TemplateDialog02.OnItemClickListener() {

                    @Override
                    public void OnItemClick(TemplateDialog02 baseDialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_cover:
                                templateDialog02.dismiss();
                                break;
                        }
                    }
                });
                templateDialog02.show();
                break;
            case R.id.tv_template03:
                final TemplateDialog03 templateDialog03 = new TemplateDialog03(getActivity(), R.layout.dialog_template03, R.id.iv_cover);
                templateDialog03.setListener(new TemplateDialog03.OnItemClickListener() {

                    @Override
                    public void OnItemClick(TemplateDialog03 baseDialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_cover:
                                templateDialog03.dismiss();
                                break;
                        }
                    }
                });
                templateDialog03.show();
                break;
        }
    }
}
