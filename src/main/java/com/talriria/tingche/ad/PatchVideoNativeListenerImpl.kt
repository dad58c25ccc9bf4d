/*
 * A Baidu patch-video listener with every callback empty; it is open so callers can override only
 * the events they need before passing it to fetchAd.
 */
package com.talriria.tingche.ad

import com.baidu.mobad.feeds.NativeErrorCode
import com.baidu.mobad.nativevideo.PatchVideoNative

open class PatchVideoNativeListenerImpl: PatchVideoNative.IPatchVideoNativeListener {
    override fun onAdShow() {

    }

    override fun onAdClick() {

    }

    override fun onAdFailed(arg0: NativeErrorCode?) {

    }

    override fun playCompletion() {

    }

    override fun playError() {

    }

    override fun onAdLoad(s: String?) {

    }

}
