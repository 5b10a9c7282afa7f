/*
 * Runs a full-screen camera preview that walks the user through three template backgrounds and
 * takes one cropped photo for each. Once the surface exists and permissions are held, initCamera
 * opens a camera and setCameraParams orients it and starts the preview. safeToTakePicture gates
 * takePicture so that only one capture is in flight at a time. Each capture is saved to a file and
 * its path added to imgUrls; the user then discards it, which deletes the file and its entry, or
 * confirms it, which uploads the photo and moves mouldposition from 1 to 2 to 3. Confirming on the
 * third template passes the collected paths and the incoming intent action to
 * ChooseHeaderActivity.
 */
package com.brileto.www.ui.feature.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cymaybe.foucsurfaceview.FocusSurfaceView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.jaydenxiao.common.compressorutils.ImageUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.OssHeaderManager;
import com.brileto.www.utils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    public static final String CROP_PICTURE ="cropPic";
    public static final String ORIGIN_PICTURE ="originPic";

    private Camera mCamera; // 声明相机
    private SurfaceHolder mHolder; // 预览控制器
    /**
     * 1-based template number, 1 to 3 in the confirm branch. It also goes into the preference key
     * and the upload name built for the current photo.
     */
    private int mouldposition=1; // 模板位置
    /**
     * Intent action from the launching screen. onKeyDown compares it with "change", and it is
     * forwarded unchanged to ChooseHeaderActivity.
     */
    private String mAction;

    /**
     * These view fields are filled in by CameraActivity_ViewBinding, which is why they are not
     * private.
     */
    Button bt_take;
    FocusSurfaceView previewSFV;
    RelativeLayout rl_bg_header;
    RelativeLayout rl_lion;
    RelativeLayout rl_kola;
    RelativeLayout rl_horse;
    Button bt_cancel;
    Button bt_confirm;

    private boolean focus=false; // 是否对焦
    private int cameraPosition=0; // 所用相机的位置 0为后置摄像头  1为前置摄像头

    /**
     * Paths of the saved photos in capture order. Cancel removes the newest one, and confirming on
     * template 3 hands the whole list on.
     */
    private ArrayList<String> imgUrls=new ArrayList<>();
    /**
     * True only while a preview is running. It is cleared as soon as a capture is issued and set
     * again only when the preview restarts, so repeated taps cannot start a second capture.
     */
    private boolean safeToTakePicture = false;
    /**
     * Path of the most recent saved photo: the file that cancel deletes and that uploadHeader
     * compresses and uploads.
     */
    private String mUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // onWindowFocusChanged reapplies matching system UI flags later, since this flag alone is
        // set only once here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read once here because onKeyDown and the hand-off to ChooseHeaderActivity both need it
        // later.
        mAction=getIntent().getAction();
        initClick();
        // Only registers the surface callback; the camera itself is opened later, from
        // surfaceCreated.
        initCameraItem();
    }

    private void initData() {
        DetectScreenOrientation orientation=new DetectScreenOrientation(CameraActivity.this);
        orientation.enable();
    }

    /**
     * Reapplies the camera parameters when the sensor reads close to landscape: strictly between
     * 260 and 290, or between 80 and 100 degrees. For example, 270 triggers it and 180 does not.
     * setCameraParams then reads the display rotation, not this sensor value.
     */
    private class DetectScreenOrientation extends OrientationEventListener {

        DetectScreenOrientation(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (260 < orientation && orientation < 290) {
                setCameraParams();
            }else if(80<orientation&&orientation<100){
                setCameraParams();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Either opens the camera at once or requests permissions. In the second case the camera
        // is opened later, from onRequestPermissionsResult.
        CameraActivityPermissionsDispatcher.initCameraWithCheck(this);
        // While permissions are pending mCamera is still null, so this returns at once; initCamera
        // calls setCameraParams itself once the camera is open.
        setCameraParams();
    }

    /**
     * Maps the window rotation to both the preview orientation and the saved JPEG rotation, fixes
     * both sizes at 1280x720 where the camera supports it, and starts the preview. Any failure is
     * only logged and leaves safeToTakePicture unchanged.
     */
    private void setCameraParams() {
        // Called both from surfaceCreated and from the orientation listener, possibly before any
        // camera is open.
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters myParam = mCamera.getParameters();
            int mDegree=judgeScreenOrientation();
            if(mDegree==0){//0代表竖屏
                mCamera.setDisplayOrientation(90);
                myParam.setRotation(90);
            }
            else if(Surface.ROTATION_90==mDegree){//1代表正横屏 home键在右
                mCamera.setDisplayOrientation(0);
                myParam.setRotation(0);
            }
            else if(Surface.ROTATION_180==mDegree){
                mCamera.setDisplayOrientation(180);
                myParam.setRotation(180);
            }
            else if(Surface.ROTATION_270==mDegree){//3代表反横屏  home键在左
                mCamera.setDisplayOrientation(180);
                myParam.setRotation(180);
            }
            // 1280x720 is asked for only where the camera lists it, so setParameters keeps the
            // device's own sizes instead of throwing.
            Camera.Size size = mCamera.new Size(1280, 720);
            if (myParam.getSupportedPictureSizes().contains(size)) {
                myParam.setPictureSize(1280,720);
            }
            if (myParam.getSupportedPreviewSizes().contains(size)) {
                myParam.setPreviewSize(1280,720);
            }
            // The parameter object changes nothing until it is passed back with setParameters, so
            // this must come before startPreview.
            mCamera.setParameters(myParam);
            mCamera.startPreview();
            safeToTakePicture = true;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initCameraItem(){
        previewSFV.setInitialFrameScale(2);
        mHolder = previewSFV.getHolder();// 绑定SurfaceView，取得SurfaceHolder对象
        // With this activity registered as the callback, surfaceCreated and surfaceDestroyed drive
        // opening and releasing the camera.
        mHolder.addCallback(this); // SurfaceHolder加入回调接口
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置显示器类型，setType必须设置
        // Enables the crop frame. takePicture takes its bitmaps from previewSFV.getPicture or
        // getPicture1 rather than from the full frame.
        previewSFV.setCropEnabled(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, including loss of focus, because hasFocus is not checked. It
        // keeps the status bar hidden with content laid out behind it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    //销毁Activity时，摄像头关闭
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera is released whenever the surface goes away and is reopened through
        // surfaceCreated when the surface comes back.
        releaseCamera();
    }

    /*
    释放
     */
    private void releaseCamera() {
        // The null check makes repeated calls harmless. Setting the field to null makes
        // setCameraParams and takePicture skip until initCamera opens a camera again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /*
    变焦 拍照等
     */
    private void initClick() {
        bt_take.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        rl_lion.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.take_bt:
                takePicture();
                break;
            // Cancel restores the take button, restarts the preview, and drops the newest path and
            // its file. mouldposition is unchanged, so the same template is shot again.
            case R.id.bt_cancel:
                bt_cancel.setVisibility(View.GONE);
                bt_confirm.setVisibility(View.GONE);
                bt_take.setVisibility(View.VISIBLE);
                focus=false;
                mCamera.startPreview(); // 开启预览
                safeToTakePicture = true;
                imgUrls.remove(mUrl);
                LogUtils.loge("删除后的imgUrl"+imgUrls.toString());
                FileUtil.deleteDir(new File(mUrl));
                break;

            // The preview restarts before the upload. uploadHeader reads mUrl and mouldposition
            // before the counter below is incremented, so the stored name belongs to the template
            // just shot.
            case R.id.bt_confirm:
                focus=false;
                mCamera.startPreview(); // 开启预览
                safeToTakePicture = true;
                bt_cancel.setVisibility(View.GONE);
                bt_confirm.setVisibility(View.GONE);
                bt_take.setVisibility(View.VISIBLE);

                uploadHeader();

                // Confirming on template 1 moves to the koala background and on 2 to the horse
                // background. On 3 the counter stays at 3 and the collected paths go to
                // ChooseHeaderActivity; after three confirms with no cancels, imgUrls holds three
                // paths.
                if(mouldposition==1){
                    mouldposition++;
                    rl_bg_header.setBackgroundResource(R.drawable.koala_three);
                    rl_lion.setVisibility(View.GONE);
                    rl_kola.setVisibility(View.VISIBLE);
                    rl_horse.setVisibility(View.GONE);
                }else if(mouldposition==2){
                    mouldposition++;
                    rl_bg_header.setBackgroundResource(R.drawable.horse_two);
                    rl_lion.setVisibility(View.GONE);
                    rl_kola.setVisibility(View.GONE);
                    rl_horse.setVisibility(View.VISIBLE);
                }else if(mouldposition==3){
                    Intent intent=new Intent(mContext,ChooseHeaderActivity.class);
                    intent.putStringArrayListExtra("imgUrl",imgUrls);
                    Log.e("test","拍照得到的urls = "+imgUrls);
                    intent.setAction(mAction);
                    startActivity(intent);
                }

                break;
        }
    }

    /*
    切换前后摄像头
     */
    private void change(){
        // 获取摄像头数
        Camera.CameraInfo cameraInfo=new Camera.CameraInfo();
        int number=Camera.getNumberOfCameras();
        for(int i=0;i<number;i++){
            Camera.getCameraInfo(i,cameraInfo);
            if(cameraPosition==1){
                // 现在是前置，变为后置
                if(cameraInfo.facing==Camera.CameraInfo.CAMERA_FACING_BACK){
                    mCamera.stopPreview(); // 首先暂停预览，然后释放该Camera
                    mCamera.release();
                    mCamera=null;
                    mCamera=Camera.open(i);
                    try{
                        mCamera.setPreviewDisplay(mHolder);
                    }catch(IOException e){
                        e.printStackTrace();
                    }

                    mCamera.startPreview();
                    safeToTakePicture = true;
                    cameraPosition=0;
                    break;
                }
            }else{
                // 现在后置变前置
                if(cameraInfo.facing==Camera.CameraInfo.CAMERA_FACING_FRONT){
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera=null;
                    mCamera=Camera.open(i);
                    try{
                        mCamera.setPreviewDisplay(mHolder);
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                    mCamera.startPreview();
                    safeToTakePicture = true;
                    cameraPosition=1;
                    break;
                }
            }
        }
    }

    /*
    将上传头像
     */
    private void uploadHeader(){
        // Compresses the latest photo and uploads it under the per-user path built below. The name
        // is kept per template, for ChooseHeaderActivity to set the chosen one.
        OssHeaderManager ossHeaderManager= AppApplication.getOssHeaderManager();
        // Only the compressed copy is uploaded; the original path stays in imgUrls for the chooser
        // screen.
        File file= FileUtil.compressPic(mContext,new File(mUrl));
        String name = getImageFolderName();
        // Keys run from "HEADER_IMG1" to "HEADER_IMG3". Confirming again under the same number
        // overwrites the earlier name.
        SPUtils.setSharedStringData(mContext, "HEADER_IMG" + mouldposition, name);
        ossHeaderManager.upload(name,file.getAbsolutePath());
    }

    /**
     * Both the date folder and the time stamp come from a single currentTimeMillis reading, so the
     * two always agree.
     */
    private String getImageFolderName() {
        String md5 = SPUtils.getSharedStringData(mContext,"MD5");
        long currentTimeMillis = System.currentTimeMillis();
        return "header/" + TimeUtil.formatData(TimeUtil.dateFormatYMD2, currentTimeMillis) + "/" //日期
                + md5 + "/" //每个用户特定的md5加密
                + TimeUtil.formatData(TimeUtil.dateFormatYMDHMS_d, currentTimeMillis) //时间
                + "2002A" + mouldposition + ".png"; //2002A1.png
    }

    /**
     * 获取屏幕旋转角度,用来确定CameraPreview的方向
     * @return 角度
     */
    private int judgeScreenOrientation() {
        // Returns a Surface.ROTATION_* constant from 0 to 3, not degrees; setCameraParams maps it
        // to degrees, for example ROTATION_90 (1) to 0.
        int mRotation = getWindowManager().getDefaultDisplay().getRotation();
        return mRotation;
    }

    /*
    拍照
     */
    private void takePicture(){
        // 调用Camera类的takePicture()方法进行拍照
        if(mCamera!=null&&safeToTakePicture){
            // Only the JPEG callback is given. safeToTakePicture is cleared right after this call,
            // so a second tap before the callback runs is ignored.
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] bytes, Camera camera) {
                    LogUtils.loge("拍摄结果"+bytes);
                    Bitmap mBitmap= BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // When the stored PHONE_TYPE contains "SM-", the JPEG is decoded, turned 90
                    // degrees and cropped through getPicture1. Otherwise it is cropped straight
                    // from the bytes through getPicture. Either result is turned a further 180
                    // degrees and saved under a millisecond-time file name.
                    if(SPUtils.getSharedStringData(mContext,"PHONE_TYPE").contains("SM-")){
                        Bitmap bitmap=rotateBitmapByDegree(previewSFV.getPicture1(ImageUtil.getRotateBitmap
                                (mBitmap, 90)), 180);
                        mUrl=FileUtil.saveFile(mContext,System.currentTimeMillis()+".jpg",bitmap);
                        imgUrls.add(mUrl);
                        bt_cancel.setVisibility(View.VISIBLE);
                        bt_confirm.setVisibility(View.VISIBLE);
                        bt_take.setVisibility(View.GONE);
                        // Stopping the preview holds the captured frame on screen. Only cancel or
                        // confirm restart it and set safeToTakePicture again.
                        focus=true;
                        if(mCamera!=null){
                            mCamera.stopPreview();
                        }
                    }else {
                        Bitmap bitmap=rotateBitmapByDegree(previewSFV.getPicture(bytes), 180);
                        mUrl=FileUtil.saveFile(mContext,System.currentTimeMillis()+".jpg",bitmap);
                        imgUrls.add(mUrl);
                        bt_cancel.setVisibility(View.VISIBLE);
                        bt_confirm.setVisibility(View.VISIBLE);
                        bt_take.setVisibility(View.GONE);
                        focus=true;
                        if(mCamera!=null){
                            mCamera.stopPreview();
                        }
                    }
                }
            });
            safeToTakePicture = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher open the camera once the permission request is granted.
        CameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Kept package-private so the dispatcher can call it. frontId starts at 0, so a device without
     * a front camera opens camera 0. If opening fails, mCamera stays null and setCameraParams
     * returns at once.
     */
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
            mCamera = Camera.open(frontId); //打开前置摄像头
            mCamera.setPreviewDisplay(mHolder); // 通过SurfaceView显示取景画面
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCameraParams();
    }

    /*
    转化Bitmap
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree){
        Bitmap returnBm=null;
        Matrix matrix=new Matrix();
        matrix.postRotate(degree);
        try{
            returnBm=Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),matrix,true);
        }catch(OutOfMemoryError e){

        }

        if(returnBm==null){
            returnBm=bm;
        }

        if(bm!=returnBm){
            bm.recycle();
        }
        return returnBm;
    }

    /*
    转化Bitmap
     */
    public static Bitmap toturn(Bitmap img) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        return img;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts "finish_fromcamera" on RxBus unless the action is "change", then finishes.
        // Returning true consumes the key, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!mAction.equals("change")){
                RxBus.getInstance().post("finish_fromcamera",true);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
