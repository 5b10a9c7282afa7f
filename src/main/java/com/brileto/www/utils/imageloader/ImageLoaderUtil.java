/*
 * Loads URL images into an ImageView through Glide, with one resource serving as the placeholder
 * while loading and as the picture on failure. The round variant chains CenterCrop and
 * RoundTransform, so the bitmap is first cropped to the view and then gets its corners rounded.
 */
package com.brileto.www.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide loading with a placeholder picture shown while loading and on failure.
 */
public class ImageLoaderUtil {

    public static void loadImg(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Cropped to the view and drawn with rounded corners.
     */
    public static void loadRoundImg(ImageView imageView, String url, int placeholder) {
        Context context = imageView.getContext();
        // The order of the transforms matters: cropping runs first, so the rounded corners fall on
        // the edges that stay visible.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new RoundTransform(context)).into(imageView);
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context) {
            super(context);
            // 5 dp in pixels, for example 15 px on a screen of density 3.
            radius = 5 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Reuses a bitmap of the source's size from Glide's pool when one is free, and
            // otherwise makes a new one; the source size is kept, and outWidth and outHeight are
            // not used.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader paints source pixels only inside the rounded rectangle drawn below;
            // the corners outside it are not painted.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id in its cache key, so it must differ from other transformations'
            // ids; if the drawing changed and the id did not, cached results would be reused.
            return "ImageLoaderUtil.RoundTransform";
        }
    }
}
