/*
 * Wraps Baidu's PatchVideoNative: fetchAd builds a new one bound to the container and listener,
 * then requests an ad straight away.
 */
package com.talriria.tingche.ad

import android.content.Context
import android.widget.RelativeLayout
import com.baidu.mobad.nativevideo.PatchVideoNative

class BaiduVideoAdHelper {
    /**
     * 百度广告服务代理对象
     */
    private var patchVideoNative: PatchVideoNative? = null

    fun fetchAd(ctx: Context, placeId: String, container: RelativeLayout, listener: PatchVideoNativeListenerImpl) {
        // Replaces any earlier instance, so only the latest request is referenced.
        patchVideoNative = PatchVideoNative(ctx, placeId, container, listener)
        patchVideoNative!!.requestAd(null)
    }
}
