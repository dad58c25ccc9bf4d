// Stand-in for TogetherAd (ad service, not served): a splash request that reports failure.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.listener.SplashListener

object AdHelperSplash {
    fun show(activity: Activity, alias: String, ratioMap: LinkedHashMap<String, Int>?, container: ViewGroup?, listener: SplashListener?) {
        TogetherAd.fail(ratioMap, { type, msg -> listener?.onAdFailed(type, msg) }, { listener?.onAdFailedAll(it) })
    }
}
