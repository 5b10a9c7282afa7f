/*
 * Draws three filled circles at a quarter, a half and three quarters of the width, on the vertical
 * middle. The radius is the smaller of width/8 and height/2, so the dots never overlap: on an
 * 80×20 view the centres fall at 20, 40 and 60 with radius 10, just touching.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brileto.www.R;

/**
 * 播放页的音乐标记：一排三个圆点，居中画在控件里。
 */
public class MusicPoint extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MusicPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.main_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() / 8f, getHeight() / 2f);
        float cy = getHeight() / 2f;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(getWidth() * i / 4f, cy, radius, mPaint);
        }
    }
}
