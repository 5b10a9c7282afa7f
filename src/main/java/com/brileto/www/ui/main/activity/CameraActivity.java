/*
 * Runs a capture screen that takes three photos in a row, each under a different overlay (lion,
 * kola, horse). Each shot is cropped and rotated, saved, and on confirm uploaded; after the third
 * confirm the saved paths go to ChooseHeaderActivity. The surface callbacks drive the camera:
 * surfaceCreated opens it through the permission dispatcher and setCameraParams starts preview,
 * and surfaceDestroyed releases it. The focus flag blocks a new capture while a shot is pending or
 * waits for cancel or confirm.
 */
package com.brileto.www.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cymaybe.foucsurfaceview.FocusSurfaceView;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.jaydenxiao.common.compressorutils.ImageUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.OssHeaderManager;
import com.brileto.www.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Null before initCamera opens a camera, after a failed open, and after releaseCamera;
     * setCameraParams and takePicture skip their work while it is null.
     */
    private Camera mCamera;
    /**
     * Current step, 1 to 3: 1 is the lion overlay, 2 kola and 3 horse. It is also written into the
     * upload name.
     */
    private int mouldposition = 1;
    private boolean focus = false;//是否正在拍取照片
    /**
     * Read only by change(): 1 means the back camera is open and the next switch goes to the front
     * camera, 0 the reverse.
     */
    private int cameraPosition = 0;
    /**
     * Paths of the saved shots in the order they were taken; cancel removes the latest, and the
     * whole list goes out as the "imgUrl" extra.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * mUrl is the path of the most recent saved shot, which cancel deletes and uploadHeader sends;
     * mAction is the launching intent's action, passed on and checked on back.
     */
    private String mUrl, mAction;
    private SurfaceHolder mHolder;
    public static final String ORIGIN_PICTURE = "originPic";
    public static final String CROP_PICTURE = "cropPic";
    @Bind(R.id.take_bt)
    Button bt_take;
    @Bind(R.id.preview_sv)
    FocusSurfaceView previewSFV;
    @Bind(R.id.rl_bg_header)
    RelativeLayout rl_bg_header;
    @Bind(R.id.rl_lion)
    RelativeLayout rl_lion;
    @Bind(R.id.rl_kola)
    RelativeLayout rl_kola;
    @Bind(R.id.rl_horse)
    RelativeLayout rl_horse;
    @Bind(R.id.bt_cancel)
    Button bt_cancel;
    @Bind(R.id.bt_confirm)
    Button bt_confirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Kept so it can be forwarded to ChooseHeaderActivity and compared in onKeyDown.
        mAction = getIntent().getAction();
        bt_take.setOnClickListener(this);//拍照按钮
        bt_cancel.setOnClickListener(this);//取消按钮
        bt_confirm.setOnClickListener(this);//确定按钮
        rl_lion.setOnClickListener(this);
        previewSFV.setInitialFrameScale(2.0f);//设置扫描框的比例，高度
        mHolder = previewSFV.getHolder();
        // With this registered, surface creation and destruction open and release the camera, so
        // the camera exists only while the surface does.
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        previewSFV.setCropEnabled(true);
    }

    private void initData() {
        //监听手机旋转的逻辑
        DetectScreenOrientation mScreenOrientationListener = new DetectScreenOrientation(this);
        mScreenOrientationListener.enable();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraActivityPermissionsDispatcher.initCameraWithCheck(this);
        setCameraParams();
    }

    /**
     * Sets the preview and JPEG rotation from the display rotation, then sets sizes and starts
     * preview. Any exception is printed and swallowed, which can leave the preview stopped.
     */
    private void setCameraParams() {
        if (mCamera != null) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                // getRotation gives 0 to 3. Example: portrait (0) turns preview and picture by 90;
                // 1 gives 0; both 2 and 3 give 180.
                int screenOrientation = judgeScreenOrientation();
                if (screenOrientation == 0) {
                    mCamera.setDisplayOrientation(90);
                    parameters.setRotation(90);
                } else if (1 == screenOrientation) {
                    mCamera.setDisplayOrientation(0);
                    parameters.setRotation(0);
                } else if (2 == screenOrientation) {
                    mCamera.setDisplayOrientation(180);
                    parameters.setRotation(180);
                } else if (3 == screenOrientation) {
                    mCamera.setDisplayOrientation(180);
                    parameters.setRotation(180);
                }

                // Picture and preview use 1280x720 where the camera lists it, and the device's own
                // sizes elsewhere, so setParameters doesn't throw and skip startPreview.
                Camera.Size size = mCamera.new Size(1280, 720);
                if (parameters.getSupportedPictureSizes().contains(size)) {
                    parameters.setPictureSize(1280, 720);
                }
                if (parameters.getSupportedPreviewSizes().contains(size)) {
                    parameters.setPreviewSize(1280, 720);
                }
                mCamera.setParameters(parameters);
                mCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the first front-facing camera. frontId starts at 0, so a device with no front camera
     * opens camera 0. A failed open leaves mCamera null, and the later steps then skip.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void initCamera() {
        try {
            int frontId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontId = i;
                    break;
                }
            }
            mCamera = Camera.open(frontId);
            mCamera.setPreviewDisplay(mHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reapplies the fullscreen flags on every focus change, gained or lost, so the system bars
     * stay hidden; hasFocus is not read.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Nulling after release makes later null checks skip the freed camera.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Undoes the last shot. This clears focus so takePicture works again, restarts the
            // preview that the capture callback stopped, and removes and deletes the file.
            // mouldposition is unchanged, so the same overlay is retaken.
            case R.id.bt_cancel://撤销拍摄的照片
                bt_cancel.setVisibility(View.GONE);
                bt_confirm.setVisibility(View.GONE);
                bt_take.setVisibility(View.VISIBLE);
                focus = false;
                mCamera.startPreview();
                imgUrls.remove(mUrl);
                LogUtils.loge("删除后的imgUrl" + imgUrls.toString());
                FileUtil.deleteDir(new File(mUrl));
                break;
            case R.id.take_bt://拍照按钮
                takePicture();
                break;
            // Accepts the shot. The upload runs before mouldposition advances, so the uploaded
            // name carries the step the shot was taken under.
            case R.id.bt_confirm://确定按钮
                focus = false;
                mCamera.startPreview();
                bt_cancel.setVisibility(View.GONE);
                bt_confirm.setVisibility(View.GONE);
                bt_take.setVisibility(View.VISIBLE);
                //上传头像
                uploadHeader();
                // Example: at 1 the koala_three background and kola overlay are shown and the step
                // becomes 2; at 2 horse_two and horse, and it becomes 3. At 3 the activity starts
                // ChooseHeaderActivity with all paths and the original action, and the step stays
                // 3.
                if (mouldposition == 1) {
                    mouldposition++;
                    rl_bg_header.setBackgroundResource(R.drawable.koala_three);
                    rl_lion.setVisibility(View.GONE);
                    rl_kola.setVisibility(View.VISIBLE);
                    rl_horse.setVisibility(View.GONE);
                } else if (mouldposition == 2) {
                    mouldposition++;
                    rl_bg_header.setBackgroundResource(R.drawable.horse_two);
                    rl_lion.setVisibility(View.GONE);
                    rl_kola.setVisibility(View.GONE);
                    rl_horse.setVisibility(View.VISIBLE);
                } else if (mouldposition == 3) {
                    Intent intent = new Intent(mContext, ChooseHeaderActivity.class);
                    intent.putStringArrayListExtra("imgUrl", imgUrls);
                    intent.setAction(mAction);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Switches between the first front and the first back camera, releasing the open one before
     * opening the next. If no camera of the wanted facing exists, nothing changes. Rotation and
     * sizes are not reapplied here.
     */
    private void change() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        //获取摄像头的总数
        int numCameras = Camera.getNumberOfCameras();
        //遍历每一个摄像头
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (cameraPosition == 1) {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    mCamera = Camera.open(i);
                    try {
                        mCamera.setPreviewDisplay(mHolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCamera.startPreview();
                    cameraPosition = 0;
                    break;
                }
            } else {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    mCamera = Camera.open(i);
                    try {
                        mCamera.setPreviewDisplay(mHolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCamera.startPreview();
                    cameraPosition = 1;
                    break;
                }
            }

        }
    }

    /**
     * 上传头像文件
     */
    private void uploadHeader() {
        // Compresses the file at mUrl and uploads the result under the name built by
        // getImageFolderName.
        OssHeaderManager ossHeaderManager = AppApplication.getOssHeaderManager();

        File file = FileUtil.compressPic(mContext, new File(mUrl));
        ossHeaderManager.upload(getImageFolderName(), file.getAbsolutePath());
    }

    /**
     * Builds "header/<date>/<MD5 pref>/<timestamp>2002A<step>.png". Example: step 2 gives a name
     * ending in "2002A2.png". Both time parts come from one clock reading, so they agree.
     */
    private String getImageFolderName() {
        String md5 = SPUtils.getSharedStringData(mContext, "MD5");
        long currentTimeMillis = System.currentTimeMillis();
        String imageDate = TimeUtil.formatData(TimeUtil.dateFormatYMD2, currentTimeMillis);
        String imageName = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS_d, currentTimeMillis);

        return "header/" + imageDate + "/" + md5 + "/" + imageName + "2002A" + mouldposition + ".png";
    }


    /**
     * 判断屏幕的旋转模式
     */
    private int judgeScreenOrientation() {
        // Returns 0 to 3 for the display turned 0, 90, 180 or 270 degrees.
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * Sets focus before the asynchronous capture, so a second tap before the callback runs is
     * ignored. focus stays true until cancel or confirm clears it.
     */
    private void takePicture() {
        if (mCamera != null && !focus) {
            focus = true;

            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {

                    LogUtils.loge("拍摄结果" + data);
                    //原始图片
                    Bitmap originBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    //判断设备;旋转180度

                    String deviceType = SPUtils.getSharedStringData(mContext, "PHONE_TYPE");
                    // If the stored PHONE_TYPE contains "SM-", the decoded bitmap is turned 90
                    // degrees before being cropped with getPicture1. Otherwise the raw bytes are
                    // cropped with getPicture. Both branches then turn the image 180 degrees, save
                    // it as "<millis>.jpg", show cancel and confirm, and stop the preview.
                    if (deviceType.contains("SM-") == true) {
                        Bitmap rotatedBitmap = ImageUtil.getRotateBitmap(originBitmap, 90.0f);
                        Bitmap rotatedBitmap1 = previewSFV.getPicture1(rotatedBitmap);
                        //旋转180度
                        Bitmap bitmap2 = rotateBitmapByDegree(rotatedBitmap1, 180);
                        mUrl = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", bitmap2);
                        imgUrls.add(mUrl);
                        bt_cancel.setVisibility(View.VISIBLE);
                        bt_confirm.setVisibility(View.VISIBLE);
                        bt_take.setVisibility(View.GONE);
                        focus = true;
                        mCamera.stopPreview();
                    } else {
                        Bitmap croppedBitmap = previewSFV.getPicture(data);
                        //图片旋转180度
                        Bitmap saveBitmap = rotateBitmapByDegree(croppedBitmap, 180);
                        mUrl = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", saveBitmap);
                        imgUrls.add(mUrl);
                        bt_cancel.setVisibility(View.VISIBLE);
                        bt_confirm.setVisibility(View.VISIBLE);
                        bt_take.setVisibility(View.GONE);
                        focus = true;
                        mCamera.stopPreview();

                    }
                }
            });

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        setCameraParams();
    }


    /**
     * Receives device angles from 0 to 359, or -1 when unknown, and reruns setCameraParams only
     * within 10 degrees of 270 or 90. Example: 275 reruns it and 180 is ignored. It fires
     * repeatedly while the angle stays in a band.
     */
    private class DetectScreenOrientation extends OrientationEventListener {

        DetectScreenOrientation(Context context) {
            super(context);

        }

        @Override
        public void onOrientationChanged(int rotation) {
            if ((260 < rotation) && (rotation < 290)) {

                setCameraParams();

            } else if ((80 < rotation) && (rotation < 100)) {
                setCameraParams();

            }
        }
    }

    /*
     * 旋转位图
     * @param bitmap  原图
     * @param degree  旋转角度
     * @return  新图
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bitmap;
        }
        if (bitmap != returnBm) {
            bitmap.recycle();
        }
        return returnBm;
    }

    /**
     * 纠正图片
     */
    public static Bitmap toturn(Bitmap img) {
        // Turns the image 90 degrees; unlike rotateBitmapByDegree, this leaves the input bitmap
        // unrecycled.
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        int width = img.getWidth();
        int height = img.getHeight();
        img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        return img;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts "finish_fromcamera" unless the action is "change", then finishes and consumes
        // the key; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mAction.equals("change")) {
                RxBus.getInstance().post("finish_fromcamera", true);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
