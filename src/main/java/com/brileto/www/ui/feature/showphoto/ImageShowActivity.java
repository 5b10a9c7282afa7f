package com.brileto.www.ui.feature.showphoto;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.brileto.www.ui.feature.loveread.activity.DragPhotoActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 查看大图 from a share's image strip: the same pager as DragPhotoActivity.
 */
public class ImageShowActivity extends DragPhotoActivity {

    /**
     * Opens the images at the tapped one. The thumbnails are not needed: the pages load the images
     * again from their paths.
     */
    public static void startImageActivity(Activity activity, ImageView[] imageViews, List<String> images, int position) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.putExtra("urls", (Serializable) images);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
