/*
 * Shows a cropped picture inside one of three template panels picked by an intent number, then
 * lets the user discard or upload it. initView reads the crop URL, the template number and an
 * image URL list from the launching intent, and reads the bitmap from the ACache entry keyed by
 * CROP_PICTURE, so whoever starts this screen must store that bitmap first. Cancel posts a
 * "remove_crop" event carrying the URL over RxBus and closes. Confirm saves an upload name in
 * shared preferences, starts the upload, and then either opens ChooseHeaderActivity for template 3
 * or posts "change_camera" and closes.
 */
package com.brileto.www.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.ui.feature.camera.ChooseHeaderActivity;
import com.brileto.www.utils.ACache;
import com.brileto.www.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

//预览页面
public class PreviewActivity extends BaseActivity {
    /**
     * These view fields are assigned by PreviewActivity_ViewBinding, so they stay null until
     * binding has run and must stay visible to that class.
     */
    RelativeLayout rl_lion;
    RelativeLayout rl_kola;
    RelativeLayout rl_horse;
    CircleImageView cir_img_lion;
    CircleImageView cir_img_kola;
    CircleImageView cir_img_horse;
    Button bt_cancel;
    Button bt_confirm;

    private Bitmap mCropPicBitmap;
    private String url;//裁剪后的图片url
    /**
     * The template number (1, 2 or 3) picks the panel and also becomes part of both the preference
     * key and the upload name.
     */
    private int mouldposition;//样板
    public static final String CROP_PICTURE = "cropPic";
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
        mouldposition = getIntent().getIntExtra("mouldposition",0);
        imgUrls = getIntent().getStringArrayListExtra("imgUrls");

        mCropPicBitmap = ACache.get(mContext).getAsBitmap(CROP_PICTURE);
        // Any other number, including the default 0 when the extra is absent, matches no case, so
        // no panel visibility is changed and no image is set.
        switch (mouldposition){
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

        // Cancel hands back the crop URL so the "remove_crop" listener can drop that picture
        // before this screen closes.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //通知移除裁剪图片
                RxBus.getInstance().post("remove_crop", url);
                finish();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上传图片到oss
                uploadHeader();
                // The upload starts before either branch; template 3 opens ChooseHeaderActivity
                // without calling finish(), so this preview stays below it on the back stack.
                if(mouldposition==3) {//如果是马，进入选马
                    Intent intent = new Intent(mContext,ChooseHeaderActivity.class);
                    intent.putStringArrayListExtra("imgUrl", imgUrls);
                    startActivity(intent);
                }else {//返回img图集界面
                    RxBus.getInstance().post("change_camera", true);
                    finish();
                }
            }
        });

    }


    /**
     * 上传头像到OSS
     */
    private void uploadHeader() {
        String name = getImageFolderName();
        // The key is "HEADER_IMG" plus the template number, e.g. "HEADER_IMG3", so saving the same
        // template again overwrites it; the same name is then passed to the upload together with
        // the local URL.
        SPUtils.setSharedStringData(mContext, "HEADER_IMG" + mouldposition, name);
        AppApplication.getOssHeaderManager().upload(name, url);
    }


    /**
     * 规则：header/日期/用户MD5/时间戳 + "2002A" + 样板 + ".png"
     */
    private String getImageFolderName() {
        String md5 = SPUtils.getSharedStringData(mContext, "MD5");
        // Both date parts come from this single time value, so the folder date and the file
        // timestamp always agree; template 2 gives header/<day>/<md5>/<timestamp>2002A2.png.
        long time = System.currentTimeMillis();
        return "header/" + TimeUtil.formatData(TimeUtil.dateFormatYMD2, time) + "/" + md5 + "/" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMS_d, time) + "2002A" + mouldposition + ".png";
    }
}
