// Stand-in for TogetherAd (ad service, not served): the callback helpers that providers use to reach the listeners.
package com.ifmvo.togetherad.core.provider

import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.InterListener

/**
 * Each helper passes the provider type, and for failures the message, straight to the listener;
 * the alias and error code are dropped here.
 */
abstract class BaseAdProvider {
    protected fun callbackInterStartRequest(adProviderType: String, alias: String, listener: InterListener) = listener.onAdStartRequest(adProviderType)
    protected fun callbackInterLoaded(adProviderType: String, alias: String, listener: InterListener) = listener.onAdLoaded(adProviderType)
    protected fun callbackInterFailed(adProviderType: String, alias: String, listener: InterListener, errorCode: Int?, errorMsg: String?) =
        listener.onAdFailed(adProviderType, errorMsg)
    protected fun callbackInterClicked(adProviderType: String, listener: InterListener) = listener.onAdClicked(adProviderType)
    protected fun callbackInterExpose(adProviderType: String, listener: InterListener) = listener.onAdExpose(adProviderType)

    protected fun callbackBannerStartRequest(adProviderType: String, alias: String, listener: BannerListener) = listener.onAdStartRequest(adProviderType)
    protected fun callbackBannerLoaded(adProviderType: String, alias: String, listener: BannerListener) = listener.onAdLoaded(adProviderType)
    protected fun callbackBannerFailed(adProviderType: String, alias: String, listener: BannerListener, errorCode: Int?, errorMsg: String?) =
        listener.onAdFailed(adProviderType, errorMsg)
    protected fun callbackBannerClicked(adProviderType: String, listener: BannerListener) = listener.onAdClicked(adProviderType)
    protected fun callbackBannerExpose(adProviderType: String, listener: BannerListener) = listener.onAdExpose(adProviderType)
    protected fun callbackBannerClosed(adProviderType: String, listener: BannerListener) = listener.onAdClose(adProviderType)
}
