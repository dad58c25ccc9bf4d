// Stand-in for LargeImageView (not served by Maven Central): where a LargeImageView decodes its image from.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public interface BitmapDecoderFactory {
    /** Decodes with these options (inJustDecodeBounds reads only the size); null if it cannot. */
    Bitmap decode(BitmapFactory.Options options);
}
