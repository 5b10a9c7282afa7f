/*
 * Shows one remote picture full-screen in a DragPhotoView and, on closing, shrinks or slides it
 * back toward the thumbnail bounds that the opening activity put in its intent. onCreate reads the
 * image path from the fragment arguments, and onCreateView loads it with Glide and wires the tap
 * and drag-exit callbacks. After the first layout, onCreateView also derives scale ratios and
 * offsets from the thumbnail bounds and the laid-out view size. Both closing paths read those
 * derived fields, which stay zero when the intent has no "left" extra, and each path finishes the
 * host activity when its chosen animator ends.
 */
package com.brileto.www.ui.feature.loveread.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brileto.www.R;
import com.wingsofts.dragphotoview.DragPhotoView;

public class PictureFragment extends Fragment {
    /**
     * Path of the picture, appended to a fixed host prefix when Glide loads it; set from the "url"
     * argument in onCreate.
     */
    private String url;
    /**
     * 图片的存储对象
     */
    private Bitmap bitmap;
    /**
     * 原始的x
     */
    int mOriginLeft;
    /**
     * 原始的y
     */
    int mOriginTop;
    /**
     * 图片显示的view
     */
    private DragPhotoView photoView;

    /**
     * 退出时动画的结果x
     */
    int mOriginCenterX;
    /**
     * 退出时动画的结果y
     */
    int mOriginCenterY;
    /**
     * 原始图片的宽度
     */
    int mOriginWidth;
    /**
     * 原始图片的高度
     */
    int mOriginHeight;
    /**
     * 目标区域的宽度
     */
    private float mTargetWidth;
    /**
     * 目标区域的高度
     */
    private float mTargetHeight;
    /**
     * 初始 scaleY 不全屏时候的大小 / 全屏时候的大小
     */
    private float mScaleY;
    /**
     * 在屏幕上 x 方向未缩放平移的距离
     */
    private float mTranslationX;
    /**
     * 在屏幕上 y 方向未缩放平移时的距离
     */
    private float mTranslationY;
    /**
     * 初始 scaleX 不全屏时候的大小 / 全屏时候的大小
     */
    private float mScaleX;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must supply a "url" argument; if it is absent the string is null, and string
        // concatenation makes the load path end in the text "null".
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pic, null);
        photoView = (DragPhotoView) v.findViewById(R.id.show_img);
        // The tapped thumbnail's bounds come in the activity's intent when its opener sends them.
        // Once the photo is laid out, they give the scale and offset that the closing animations
        // return it to.
        if (getActivity().getIntent().hasExtra("left")) {
            mOriginLeft = getActivity().getIntent().getIntExtra("left", 0);
            mOriginTop = getActivity().getIntent().getIntExtra("top", 0);
            mOriginWidth = getActivity().getIntent().getIntExtra("width", 0);
            mOriginHeight = getActivity().getIntent().getIntExtra("height", 0);
            // Integer arithmetic, so odd sizes lose half a pixel: left 100 with width 301 gives a
            // center of 250, not 250.5.
            mOriginCenterX = mOriginLeft + mOriginWidth / 2;
            mOriginCenterY = mOriginTop + mOriginHeight / 2;
            photoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the derived values a one-time snapshot of
                    // the first layout; without it they would be recomputed on every later layout
                    // pass.
                    photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The target is the view's own size, not the picture's, because Glide loads
                    // asynchronously and the bitmap may not have arrived by the first layout.
                    mTargetWidth = photoView.getWidth();
                    mTargetHeight = photoView.getHeight();
                    // An int divided by a float gives a float ratio. Example: a thumbnail at
                    // 100,200 sized 300x200 and a 1080x1920 view give scaleX 300/1080 ≈ 0.278,
                    // scaleY 200/1920 ≈ 0.104, translationX 250 - 540 = -290 and translationY 300
                    // - 960 = -660.
                    mScaleX = mOriginWidth / mTargetWidth;
                    mScaleY = mOriginHeight / mTargetHeight;
                    mTranslationX = mOriginCenterX - mTargetWidth / 2;
                    mTranslationY = mOriginCenterY - mTargetHeight / 2;
                }
            });
        }
        // A drag-out closes through here instead of the tap path; x and y feed the repositioning
        // math in performExitAnimation.
        photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(final DragPhotoView view, float x, float y, float w, float h) {
                performExitAnimation(view, x, y, w, h);
            }
        });
        photoView.setOnTapListener(new DragPhotoView.OnTapListener() {
            @Override
            public void onTap(DragPhotoView view) {
                finishWithAnimation();
            }
        });
        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(getActivity())
                .load("https://media-bucket.example/" + url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存原图和结果图
                .into(photoView);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 开始进来的动画
     */
    private void performEnterAnimation() {
        // Mirror of finishWithAnimation: four 300 ms animators run together, from the view's
        // current position back to 0 and from the thumbnail ratios back to scale 1. Nothing here
        // finishes the activity.
        ValueAnimator translationAnimX = ValueAnimator.ofFloat(photoView.getX(), 0);
        translationAnimX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setX((float) valueAnimator.getAnimatedValue());
            }
        });
        translationAnimX.setDuration(300);
        translationAnimX.start();

        ValueAnimator translationAnimY = ValueAnimator.ofFloat(photoView.getY(), 0);
        translationAnimY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setY((float) valueAnimator.getAnimatedValue());
            }
        });
        translationAnimY.setDuration(300);
        translationAnimY.start();

        ValueAnimator scaleAnimY = ValueAnimator.ofFloat(mScaleY, 1);
        scaleAnimY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setScaleY((float) valueAnimator.getAnimatedValue());
            }
        });
        scaleAnimY.setDuration(300);
        scaleAnimY.start();

        ValueAnimator scaleAnimX = ValueAnimator.ofFloat(mScaleX, 1);
        scaleAnimX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setScaleX((float) valueAnimator.getAnimatedValue());
            }
        });
        scaleAnimX.setDuration(300);
        scaleAnimX.start();
    }

    /**
     * 退出界面动画
     *
     * @param view 当前的view
     * @param x    x坐标
     * @param y    y坐标
     * @param w    宽度
     * @param h    高度
     */
    private void performExitAnimation(final DragPhotoView view, float x, float y, float w, float h) {
        // Called before the manual placement below, which overwrites the view's X and Y.
        view.finishAnimationCallBack();

        float mTargetCenterX = x + mTargetWidth / 2;
        float mTargetCenterY = y + mTargetHeight / 2;
        // Puts the view's left edge where a box of scaled width centered on the drop point would
        // start. Example with view width 1080, scaleX 0.278 and x = 40: center 40 + 540 = 580,
        // scaled width 300, so vX = 580 - 150 = 430.
        float vX = mTargetCenterX - mTargetWidth * mScaleX / 2;
        float vY = mTargetCenterY - mTargetHeight * mScaleY / 2;
        view.setX(vX);
        view.setY(vY);
        float centerX = view.getX() + mOriginWidth / 2;
        float centerY = view.getY() + mOriginHeight / 2;
        // The offset cancels the view's own position, so the X animation ends at mOriginCenterX -
        // mOriginWidth / 2, which is mOriginLeft. In the example, centerX is 430 + 150 = 580, the
        // offset is 250 - 580 = -330, and the view moves from 430 to 100. The Y animation likewise
        // ends at mOriginTop.
        float xTransXAxis = mOriginCenterX - centerX;
        float yTransXAxis = mOriginCenterY - centerY;
        ValueAnimator translationAnimX = ValueAnimator.ofFloat(view.getX(), view.getX() + xTransXAxis);
        translationAnimX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setX((float) valueAnimator.getAnimatedValue());
            }
        });
        translationAnimX.setDuration(300);
        translationAnimX.start();

        ValueAnimator translationAnimY = ValueAnimator.ofFloat(view.getY(), view.getY() + yTransXAxis);
        translationAnimY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setY((float) valueAnimator.getAnimatedValue());
            }
        });

        // Only the Y animator carries an end listener; both translations use 300 ms and start
        // together, so the activity finishes when the Y move completes.
        translationAnimY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                animator.removeAllListeners();
                getActivity().finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        translationAnimY.setDuration(300);
        translationAnimY.start();

    }

    /**
     * 关闭图片
     */
    private void finishWithAnimation() {
        // setX is an absolute position, so this close starts from X = 0 and Y = 0 wherever the
        // view sits and ends at the stored offsets, -290 and -660 in the earlier example, while
        // the scale drops from 1 to the thumbnail ratios.
        ValueAnimator translationAnimX = ValueAnimator.ofFloat(0, mTranslationX);
        translationAnimX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setX((float) valueAnimator.getAnimatedValue());
            }
        });
        translationAnimX.setDuration(300);
        translationAnimX.start();

        ValueAnimator translationAnimY = ValueAnimator.ofFloat(0, mTranslationY);
        translationAnimY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setY((float) valueAnimator.getAnimatedValue());
            }
        });
        translationAnimY.setDuration(300);
        translationAnimY.start();

        ValueAnimator scaleAnimY = ValueAnimator.ofFloat(1, mScaleY);
        scaleAnimY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setScaleY((float) valueAnimator.getAnimatedValue());
            }
        });
        scaleAnimY.setDuration(300);
        scaleAnimY.start();

        ValueAnimator scaleAnimX = ValueAnimator.ofFloat(1, mScaleX);
        scaleAnimX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                photoView.setScaleX((float) valueAnimator.getAnimatedValue());
            }
        });
        // The listener is on scaleAnimX, the last of four 300 ms animators started together, and
        // its end finishes the activity.
        scaleAnimX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeAllListeners();
                getActivity().finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        scaleAnimX.setDuration(300);
        scaleAnimX.start();

    }
    /**
     * Back callback that forwards to the activity's standard back handling.
     */
    private BackListener listener = new BackListener() {
        @Override
        public void onBack() {
            getActivity().onBackPressed();
        }
    };
    public interface BackListener{
        void onBack();
    }
}
