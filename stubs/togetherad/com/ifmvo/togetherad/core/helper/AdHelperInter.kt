// Stand-in for TogetherAd (ad service, not served): an interstitial that never loads; load() reports failure.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.listener.InterListener

class AdHelperInter(
    activity: Activity,
    alias: String,
    private val ratioMap: LinkedHashMap<String, Int>?,
    private var listener: InterListener?
) {
    fun load() {
        TogetherAd.fail(ratioMap, { type, msg -> listener?.onAdFailed(type, msg) }, { listener?.onAdFailedAll(it) })
    }

    /** Nothing was loaded, so there is nothing to show. */
    fun show() {}

    fun destroy() {
        listener = null
    }
}
