// Stand-in for TogetherAd CSJ (ad service, not served): the provider base; requests fail, nothing is shown.
package com.ifmvo.togetherad.csj.provider

import android.app.Activity
import android.view.ViewGroup
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.InterListener
import com.ifmvo.togetherad.core.provider.BaseAdProvider

/**
 * Unlike the library's CSJ provider, which asks the CSJ SDK for ads, each request here fails at
 * once; show and destroy do nothing.
 */
open class CsjProvider : BaseAdProvider() {
    open fun requestInterAd(activity: Activity, adProviderType: String, alias: String, listener: InterListener) {
        callbackInterFailed(adProviderType, alias, listener, -1, "CSJ ads are not served")
    }

    open fun showInterAd(activity: Activity) {}

    open fun destroyInterAd() {}

    open fun showBannerAd(activity: Activity, adProviderType: String, alias: String, container: ViewGroup, listener: BannerListener) {
        callbackBannerFailed(adProviderType, alias, listener, -1, "CSJ ads are not served")
    }

    open fun destroyBannerAd() {}

    /** Banner request settings (sizes in dp, -1 = default). */
    object Banner {
        var supportDeepLink = true
        var slideIntervalTime = 30 * 1000
        var expressViewAcceptedSizeWidth = -1f
        var expressViewAcceptedSizeHeight = -1f

        fun setExpressViewAcceptedSize(width: Float, height: Float) {
            expressViewAcceptedSizeWidth = width
            expressViewAcceptedSizeHeight = height
        }
    }
}
