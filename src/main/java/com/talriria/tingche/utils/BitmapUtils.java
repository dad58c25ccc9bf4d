/*
 * Turns a bitmap into JPEG bytes of its top-left square, sized by the shorter side, and can
 * recycle the source.
 */
package com.talriria.tingche.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] bitmapToByteArray(Bitmap old, boolean needRecycle) {

        int width = 0;
        int height = 0;
        // The side is the shorter dimension; for example, 300x500 gives 300x300. Because src and
        // dst are equal, the crop is copied without scaling.
        if (old.getHeight() > old.getWidth()) {
            width = old.getWidth();
            height = old.getWidth();
        } else {
            width = old.getHeight();
            height = old.getHeight();
        }
        // RGB_565 has no alpha channel, so the output is opaque.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);


        final Rect src = new Rect(0, 0, width, height);//图像区域

        final Rect dst = new Rect(0, 0, width, height);//屏幕区域

        Paint paint = null;


        canvas.drawBitmap(old, src, dst, paint);


        if (needRecycle) //被采样的图片释放,
        {
            // After recycle, the caller must not use old again.
            old.recycle();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is JPEG's highest setting; output is recycled once its bytes are in baos.
        output.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        output.recycle(); //输出的图片流释放
        byte[] datas = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {

        }

        return datas;

    }
}
