// Stand-in for TogetherAd (ad service, not served): keeps the settings; every request fails.
package com.ifmvo.togetherad.core

import android.os.Handler
import android.os.Looper

object TogetherAd {
    var publicProviderRatio: LinkedHashMap<String, Int> = LinkedHashMap()
    var printLogEnable = false
    var failedSwitchEnable = false
    var maxFetchDelay = 0L

    /** Posts a failure for each provider with a share in [ratio] (or the public ratio), then the overall failure. */
    internal fun fail(ratio: Map<String, Int>?, failed: (String, String) -> Unit, failedAll: (String) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val msg = "no ad: the ad services are not served"
            (ratio ?: publicProviderRatio).filterValues { it > 0 }.keys.forEach { failed(it, msg) }
            failedAll(msg)
        }
    }
}
