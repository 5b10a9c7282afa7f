/*
 * Shows one remote image in a draggable photo view and animates it back onto the thumbnail it was
 * opened from before finishing the hosting activity. onCreate reads the image path from the
 * arguments, and onCreateView reads the thumbnail bounds from the activity intent. After the first
 * layout, those bounds become scale and translation values. A drag-out runs performExitAnimation
 * and a single tap runs finishWithAnimation; each finishes the activity when its last animator
 * ends. If the intent has no bounds, or no layout has run yet, the float values stay 0.
 */
package com.brileto.www.ui.loveread.fragment;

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
    private DragPhotoView photoView;
    private String url;
    /**
     * Size of the laid-out photo view in pixels, filled in by the first layout pass.
     */
    private float mTargetWidth;
    private float mTargetHeight;

    /**
     * Thumbnail size divided by view size; e.g. a 200x150 thumbnail in a 1000x1500 view gives 0.2
     * and 0.1.
     */
    private float mScaleX;
    private float mScaleY;
    /**
     * Distance from the view's centre to the thumbnail's centre, used as the end position of
     * finishWithAnimation.
     */
    private float mTranslationX;
    private float mTranslationY;

    //原图IVlayout的左上角坐标
    int mOriginLeft;
    int mOriginTop;
    int mOriginWidth;
    int mOriginHeight;

    //原图的中心坐标
    int mOriginCenterX;
    int mOriginCenterY;
    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creator must supply arguments holding a "url" string; it is the path appended to the
        // image host when loading.
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_pic, null);
        photoView = (DragPhotoView) inflate.findViewById(R.id.show_img);
        // The tapped thumbnail's bounds come in the activity's intent when its opener sends them.
        // Once the photo is laid out, they give the scale and offset that the closing animations
        // return it to.
        if (getActivity().getIntent().hasExtra("left")) {
            mOriginLeft = getActivity().getIntent().getIntExtra("left", 0);
            mOriginTop = getActivity().getIntent().getIntExtra("top", 0);
            mOriginWidth = getActivity().getIntent().getIntExtra("width", 0);
            mOriginHeight = getActivity().getIntent().getIntExtra("height", 0);
            // Example: left 100 and width 200 give a centre X of 200.
            mOriginCenterX = mOriginLeft + mOriginWidth / 2;
            mOriginCenterY = mOriginTop + mOriginHeight / 2;
            photoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so the values are taken from the first layout only.
                    photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mTargetWidth = photoView.getWidth();
                    mTargetHeight = photoView.getHeight();
                    // mTargetWidth is a float, so this is a float division and not an integer one.
                    mScaleX = mOriginWidth / mTargetWidth;
                    mScaleY = mOriginHeight / mTargetHeight;
                    // Example: centre X 200 in a view 1000 wide gives 200 - 500 = -300.
                    mTranslationX = mOriginCenterX - mTargetWidth / 2;
                    mTranslationY = mOriginCenterY - mTargetHeight / 2;
                }
            });
        }

        //拖动退出
        photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float x, float y, float w, float h) {
                performExitAnimation(view, x, y, w, h);
            }

        });

        //单击图片即可返回
        photoView.setOnTapListener(new DragPhotoView.OnTapListener() {
            @Override
            public void onTap(DragPhotoView view) {
                finishWithAnimation();
            }
        });

        //加载图片
        Glide.with(getActivity())
                .load("https://student-files.example/" + url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Takes the drag offset reported by the view and repositions the view from it. Then it slides
     * X and Y for 300 ms toward the thumbnail centre. Only the Y animator has an end listener, and
     * that listener finishes the activity.
     */
    private void performExitAnimation(final DragPhotoView view, float translateX, float translateY, float w, float h) {
        view.finishAnimationCallBack();
        float scaleX = mScaleX;
        float scaleY = mScaleY;

        // Example: view width 1000, scale 0.2 and a drag of 50 give 500 + 50 - 100 = 450.
        float startTranslateX = (mTargetWidth / 2) + translateX - (scaleX * mTargetWidth / 2);
        float startTranslateY = (mTargetHeight / 2) + translateY - (scaleY * mTargetHeight / 2);

        view.setX(startTranslateX);
        view.setY(startTranslateY);

        // The current centre is the view's X plus half the thumbnail width; e.g. X 450 and width
        // 200 give 550, and a thumbnail centre of 200 then gives a slide of -350.
        float currentCenterX = view.getX() + mOriginWidth / 2;
        float currentCenterY = view.getY() + mOriginHeight / 2;

        final float previewTranslateX = mOriginCenterX - currentCenterX;
        final float previewTranslateY = mOriginCenterY - currentCenterY;

        ValueAnimator tranXAnim = ValueAnimator.ofFloat(view.getX(), view.getX() + previewTranslateX);
        tranXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setX((Float) animation.getAnimatedValue());
            }
        });
        tranXAnim.setDuration(300);
        tranXAnim.start();

        ValueAnimator tranYAnim = ValueAnimator.ofFloat(view.getY(), view.getY() + previewTranslateY);
        tranYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((Float) animation.getAnimatedValue());
            }
        });


        tranYAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners are removed first so this end callback runs only once before the
                // activity closes.
                animation.removeAllListeners();
                getActivity().finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        tranYAnim.setDuration(300);
        tranYAnim.start();
    }

    /**
     * Over 300 ms, animates X from 0 to mTranslationX and Y from 0 to mTranslationY, and both
     * scales from 1 to the thumbnail ratios. The animator named yAnim drives X. Only the scale-X
     * animator finishes the activity when it ends. The start is always position 0 and scale 1, not
     * the view's current values.
     */
    private void finishWithAnimation() {
        ValueAnimator yAnim = ValueAnimator.ofFloat(0, mTranslationX);
        yAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setX((Float) animation.getAnimatedValue());
            }
        });
        yAnim.setDuration(300);
        yAnim.start();

        ValueAnimator tranUpAnim = ValueAnimator.ofFloat(0, mTranslationY);
        tranUpAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setY((Float) animation.getAnimatedValue());
            }
        });
        tranUpAnim.setDuration(300);
        tranUpAnim.start();


        ValueAnimator scaleYAnim = ValueAnimator.ofFloat(1, mScaleY);
        scaleYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        scaleYAnim.setDuration(300);
        scaleYAnim.start();

        ValueAnimator scaleXAnim = ValueAnimator.ofFloat(1, mScaleX);
        scaleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setScaleX((Float) animation.getAnimatedValue());
            }
        });

        scaleXAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeAllListeners();
                getActivity().finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleXAnim.setDuration(300);
        scaleXAnim.start();
    }

    //进入图片查看器页面的时候的动画
    private void performEnterAnimation() {
        // Runs the reverse of finishWithAnimation: position goes from the current X and Y to 0 and
        // scale from the thumbnail ratios to 1. The animator named scaleXAnim sets scale Y from
        // mScaleY, and scaleYAnim sets scale X from mScaleX.
        ValueAnimator xAnim = ValueAnimator.ofFloat(photoView.getX(), 0);

        xAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setX((Float) animation.getAnimatedValue());
            }
        });
        xAnim.setDuration(300);
        xAnim.start();

        ValueAnimator yAnim = ValueAnimator.ofFloat(photoView.getY(), 0);
        yAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setY((Float) animation.getAnimatedValue());
            }
        });
        yAnim.setDuration(300);
        yAnim.start();

        ValueAnimator scaleXAnim = ValueAnimator.ofFloat(mScaleY, 1);
        scaleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        scaleXAnim.setDuration(300);
        scaleXAnim.start();

        ValueAnimator scaleYAnim = ValueAnimator.ofFloat(mScaleX, 1);
        scaleYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                photoView.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        scaleYAnim.setDuration(300);
        scaleYAnim.start();
    }

    /**
     * Forwards a back request to the activity's own back handling.
     */
    private BackListener listener = new BackListener() {
        @Override
        public void onBack() {
            getActivity().onBackPressed();
        }
    };

    public interface BackListener {
        void onBack();
    }
}
