/*
 * Adapts the banner library's image loader to the app's ImageLoader, casting each path to a
 * String, so non-string banner items fail with ClassCastException.
 */
package com.talriria.tingche.baseLib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		com.talriria.tingche.utils.ImageLoader.load(context,(String)path ,imageView);
	}
}
