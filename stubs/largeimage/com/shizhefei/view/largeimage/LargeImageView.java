// Stand-in for LargeImageView (not served by Maven Central): shows an image that may be too big for memory,
// decoded subsampled to the view's size and drawn centred to fit.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

public class LargeImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private BitmapDecoderFactory factory;
    private Bitmap bitmap;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(BitmapDecoderFactory factory) {
        this.factory = factory;
        bitmap = null;
        invalidate();
    }

    /**
     * Decodes the whole image once, subsampled to about twice the view's larger side, instead of
     * decoding it in tiles like the library does, and the view offers no gesture zoom or drag.
     */
    private Bitmap load() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        factory.decode(options);
        int target = Math.max(Math.max(getWidth(), getHeight()), 1) * 2;
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= target) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return factory.decode(options);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (factory == null || getWidth() == 0) return;
        if (bitmap == null) {
            bitmap = load();
            if (bitmap == null) {
                factory = null;
                return;
            }
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), paint);
    }
}
