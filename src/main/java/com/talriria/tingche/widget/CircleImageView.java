/*
 * Clips the drawing, not the bitmap. The canvas is limited to a circular path before the ImageView
 * draws, then restored.
 */
package com.talriria.tingche.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to the largest circle that fits in it (avatars).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The radius is half the shorter side. For example, a 100x60 view gets a circle of radius
        // 30 centred at (50, 30).
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
