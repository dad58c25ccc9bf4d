/*
 * Glide transformation that redraws a bitmap with rounded corners. The corner radius comes from dp
 * times the system display density. The output keeps the source size and ignores the requested
 * outWidth and outHeight.
 */
package com.talriria.tingche.baseLib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

	private float radius;

	/**
	 * 圆角
	 */
	public GlideRoundTransform(Context context) {
		this(context, 4);
	}

	/**
	 * @param dp      设置圆角弧度
	 */
	public GlideRoundTransform(Context context, int dp) {
		// Example: density 3 with the default 4 dp gives a 12 px radius.
		radius = Resources.getSystem().getDisplayMetrics().density * dp;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return roundBitmap(pool, toTransform);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {

	}

	private Bitmap roundBitmap(BitmapPool pool, Bitmap bmp) {
		if (bmp == null)
			return null;
		// Reuses a pooled bitmap of the same size and config when available, otherwise allocates
		// one.
		Bitmap result = pool.get(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null)
			result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// The CLAMP shader fills the rounded rectangle with the source pixels one to one, because
		// the rectangle matches the bitmap size.
		paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, bmp.getWidth(), bmp.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	/**
	 * Class name plus the rounded radius, for example the class name followed by "12" for a 12 px
	 * radius.
	 */
	public String getId() {
		return getClass().getName() + Math.round(radius);
	}
}
