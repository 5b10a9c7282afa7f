// Stand-in for the DragPhotoView library (com.wingsofts.dragphotoview), not served on Maven Central:
// an ImageView whose picture follows a drag (shrinking as it is pulled down). Released far enough
// down it reports OnExitListener with the drag offset and the shrunk size; otherwise it springs
// back. A touch without a drag reports OnTapListener.
package com.wingsofts.dragphotoview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class DragPhotoView extends ImageView {
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mTranslateX;
    private float mTranslateY;
    private float mScale = 1f;
    private boolean mDragging;
    private OnExitListener mExitListener;
    private OnTapListener mTapListener;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        mTapListener = listener;
    }

    /** Drops the drag offset and shrink, so the picture is drawn plainly again (called once the exit animation takes over). */
    public void finishAnimationCallBack() {
        mDragging = false;
        mTranslateX = 0;
        mTranslateY = 0;
        mScale = 1f;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mTranslateX = dx;
                    mTranslateY = dy;
                    mScale = dy > 0 && getHeight() > 0 ? Math.max(0.5f, 1f - dy / getHeight()) : 1f;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mTapListener != null) {
                        mTapListener.onTap(this);
                    }
                } else if (mTranslateY > getHeight() / 6f && mExitListener != null) {
                    mExitListener.onExit(this, mTranslateX, mTranslateY, getWidth() * mScale, getHeight() * mScale);
                } else {
                    finishAnimationCallBack();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishAnimationCallBack();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mTranslateX, mTranslateY);
        canvas.scale(mScale, mScale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float x, float y, float w, float h);
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }
}
