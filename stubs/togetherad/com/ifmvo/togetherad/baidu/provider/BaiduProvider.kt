// Stand-in for TogetherAd Baidu (ad service, not served): the provider base; a banner request fails.
package com.ifmvo.togetherad.baidu.provider

import android.app.Activity
import android.view.ViewGroup
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.provider.BaseAdProvider

open class BaiduProvider : BaseAdProvider() {
    open fun showBannerAd(activity: Activity, adProviderType: String, alias: String, container: ViewGroup, listener: BannerListener) {
        callbackBannerFailed(adProviderType, alias, listener, -1, "Baidu ads are not served")
    }
}
