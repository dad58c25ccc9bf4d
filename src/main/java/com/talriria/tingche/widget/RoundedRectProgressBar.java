/*
 * Draws a bar with half-height corner radii: a light-gray track over the whole view, then an
 * orange fill from the left edge that covers the progress share of the width. setProgress clamps
 * the value and requests a redraw, and onDraw reads it.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with round ends filled to progress percent (0-100).
 */
public class RoundedRectProgressBar extends View {
    public int progress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RoundedRectProgressBar(Context context) {
        super(context);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clamped to 0..100, so 6 x 17 shows as 100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Width 300 at progress 40 gives right = 12000 / 100f = 120; left, top and bottom keep the
        // values set for the track.
        mRect.right = getWidth() * progress / 100f;
        mPaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
