// Stand-in for TogetherAd (ad service, not served): the screen and log helpers the providers use.
package com.ifmvo.togetherad.core.utils

import android.content.Context
import android.util.Log
import com.ifmvo.togetherad.core.TogetherAd

object ScreenUtil {
    fun getDisplayMetricsWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

fun px2dp(context: Context, pxValue: Int): Float = pxValue / context.resources.displayMetrics.density

fun logi(msg: String, tag: String = "TogetherAd") {
    if (TogetherAd.printLogEnable) Log.i(tag, msg)
}
