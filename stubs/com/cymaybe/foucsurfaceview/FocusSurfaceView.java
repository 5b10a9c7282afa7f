// Stand-in for the FocusSurfaceView library (com.cymaybe.foucsurfaceview), not served on Maven Central:
// a SurfaceView for the android.hardware.Camera preview (the caller opens the camera and shows it
// through getHolder()) with a centred crop frame of 1/scale of the view's size; getPicture cuts
// that frame out of a taken picture when cropping is enabled.
package com.cymaybe.foucsurfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class FocusSurfaceView extends SurfaceView {
    private float mFrameScale = 1f;
    private boolean mCropEnabled;

    public FocusSurfaceView(Context context) {
        super(context);
    }

    public FocusSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The crop frame is the view's size divided by scale (2 gives half the width and height). */
    public void setInitialFrameScale(float scale) {
        mFrameScale = Math.max(1f, scale);
    }

    public void setCropEnabled(boolean enabled) {
        mCropEnabled = enabled;
    }

    /** Decodes the JPEG the camera delivered and crops it to the frame. */
    public Bitmap getPicture(byte[] data) {
        return getPicture1(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    /** Crops an already decoded (e.g. rotated) picture to the frame; the frame is mapped from view to picture proportionally. */
    public Bitmap getPicture1(Bitmap picture) {
        if (!mCropEnabled || picture == null) {
            return picture;
        }
        int w = Math.max(1, Math.round(picture.getWidth() / mFrameScale));
        int h = Math.max(1, Math.round(picture.getHeight() / mFrameScale));
        return Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
    }
}
