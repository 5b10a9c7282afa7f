/*
 * Previews a cropped avatar inside one of three themed frames chosen by the mouldposition extra,
 * then lets the user cancel or confirm. The cropped image itself comes from ACache, while the
 * extras carry its local path and a list of image URLs. Confirm uploads the image under a path
 * built from the stored MD5, the current time and the frame number. Cancel and confirm both report
 * back to other screens through RxBus events.
 */
package com.brileto.www.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.utils.ACache;
import com.brileto.www.utils.OssHeaderManager;
import com.brileto.www.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {

    /**
     * ACache key under which the cropped bitmap must already be stored before this screen opens.
     */
    public static final String CROP_PICTURE = "cropPic";

    @Bind(R.id.rl_lion)
    RelativeLayout rl_lion;
    @Bind(R.id.rl_kola)
    RelativeLayout rl_kola;
    @Bind(R.id.rl_horse)
    RelativeLayout rl_horse;
    @Bind(R.id.cir_img_lion)
    CircleImageView cir_img_lion;
    @Bind(R.id.cir_img_kola)
    CircleImageView cir_img_kola;
    @Bind(R.id.cir_img_horse)
    CircleImageView cir_img_horse;
    @Bind(R.id.bt_cancel)
    Button bt_cancel;
    @Bind(R.id.bt_confirm)
    Button bt_confirm;

    /**
     * 背景色：1狮子2考拉3赛马
     */
    private int mouldposition;
    private Bitmap mCropPicBitmap;
    private String url;
    private ArrayList<String> imgUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("crop_url");
        mouldposition = getIntent().getIntExtra("mouldposition", 0);
        imgUrls = getIntent().getStringArrayListExtra("imgUrls");


        // Loaded before the switch so that whichever frame becomes visible gets the same bitmap.
        mCropPicBitmap = ACache.get(mContext).getAsBitmap(CROP_PICTURE);
        // Values 1, 2 and 3 show one frame and hide the other two. The default 0, or any other
        // value, matches no case, so no frame gets the bitmap and visibility stays as the layout
        // set it.
        switch (mouldposition) {
            case 1:
                rl_lion.setVisibility(View.VISIBLE);
                rl_kola.setVisibility(View.GONE);
                rl_horse.setVisibility(View.GONE);
                cir_img_lion.setImageBitmap(mCropPicBitmap);
                break;
            case 2:
                rl_lion.setVisibility(View.GONE);
                rl_kola.setVisibility(View.VISIBLE);
                rl_horse.setVisibility(View.GONE);
                cir_img_kola.setImageBitmap(mCropPicBitmap);
                break;
            case 3:
                rl_lion.setVisibility(View.GONE);
                rl_kola.setVisibility(View.GONE);
                rl_horse.setVisibility(View.VISIBLE);
                cir_img_horse.setImageBitmap(mCropPicBitmap);
                break;
        }

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts "remove_crop" with the crop path so a subscriber can drop that image, then
                // closes.
                RxBus.getInstance().post("remove_crop", url);

                finish();
            }
        });
        //上传选中的头像
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHeader();

                // Frame 3 moves on to ChooseHeaderActivity, passing the URL list under the key
                // "imgUrl", and keeps this screen open; frames 1 and 2 post "change_camera" and
                // close.
                if (mouldposition == 3) {
                    Intent intent = new Intent(mContext, ChooseHeaderActivity.class);
                    intent.putStringArrayListExtra("imgUrl",imgUrls);
                    startActivity(intent);

                } else {
                    RxBus.getInstance().post("change_camera", true);
                    finish();
                }
            }
        });

    }



    private void uploadHeader() {

        OssHeaderManager ossHeaderManager = AppApplication.getOssHeaderManager();
        // The upload receives the remote path first and the local crop path second.
        ossHeaderManager.upload(getImageFolderName(),url);
    }

    //构造上传服务器的地址

    private String getImageFolderName() {
        String MD5 = SPUtils.getSharedStringData(mContext, "MD5");
        long time = System.currentTimeMillis();
        String date = TimeUtil.formatData(TimeUtil.dateFormatYMD2, time);
        String timeseconds = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS_d, time);
        // Example: with frame 2 the name ends in "2002A2.png", after the date folder, the stored
        // MD5 and the timestamp; date and timeseconds are both formatted from the same time value,
        // so they agree.
        return "header/" + date + "/" + MD5 + "/" + timeseconds + "2002A" + mouldposition + ".png";
    }

}
