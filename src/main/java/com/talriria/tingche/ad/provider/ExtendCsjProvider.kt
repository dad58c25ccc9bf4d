/*
 * Extends the CSJ provider to load template-rendered interstitial and banner ads and forward their
 * events to TogetherAd callbacks. Each request first clears the previous ad, then builds an AdSlot
 * with the alias's mapped code id and a dp size. It keeps the first ad of the returned list in a
 * field and renders it. Interstitials report loaded only after render succeeds and are displayed
 * later through showInterAd. Banners report loaded as soon as the list arrives and add their view
 * to the container once rendered. The nested Banner and Inter objects hold process-wide settings
 * read at request time.
 */
package com.talriria.tingche.ad.provider

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTInteractionAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.InterListener
import com.ifmvo.togetherad.core.utils.logi
import com.ifmvo.togetherad.core.utils.ScreenUtil
import com.ifmvo.togetherad.core.utils.px2dp
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.talriria.tingche.ad.AdTool

class ExtendCsjProvider : CsjProvider() {

    private var interAd: TTInteractionAd? = null
    /**
     * Set by requestInterAd when a non-empty list arrives, read by showInterAd, and cleared by
     * destroyInterAd.
     */
    private var interExpressAd: TTNativeExpressAd? = null
    /**
     * Replaced on every successful banner load. Only the newest banner is kept here.
     */
    private var bannerExpressAd: TTNativeExpressAd? = null

    private val logTag: String = "CsjProvider"

    /**
     * Loads a square interstitial whose side is 80% of the screen width. Nothing is shown here:
     * the caller learns of readiness through callbackInterLoaded and must then call showInterAd.
     */
    override fun requestInterAd(activity: Activity, adProviderType: String, alias: String, listener: InterListener) {

        val screenWidth = ScreenUtil.getDisplayMetricsWidth(activity)

        callbackInterStartRequest(adProviderType, alias, listener)

        // Drops the previous interstitial first, so a showInterAd call during this load finds no
        // ad instead of the old one.
        destroyInterAd()

        // 这里获取一个 dp 值，把像素换成 dp 单位
        val expressViewWidth = px2dp(activity, (screenWidth * 0.80).toInt())

        // 广告拉取对象设置：
        // adNum ：请求的广告数量。
        // expressViewAcceptedWidth ：期望广告的宽度。宽高的单位是dp，是指使用模板渲染的情况下，指定渲染后的宽高。
        // expressViewAcceptedHeight ：期望广告的高度。
        val adSlot = AdSlot.Builder()
            .setCodeId(TogetherAdCsj.idMapCsj[alias])
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewWidth) //正方形
            .build()

        TTAdSdk.getAdManager().createAdNative(activity)
            .loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                    logi("banner广告数量:${list?.size}")

                    //拿到了 ad ，就可以调用方法显示了
                    if (list.isNullOrEmpty()) {
                        callbackInterFailed(adProviderType, alias, listener, -12, "请求成功，但是返回的list为空")
                        return
                    }

                    // Only the first ad of a non-empty list is kept.
                    interExpressAd = list[0]

                    interExpressAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            callbackInterClicked(adProviderType, listener)
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            callbackInterExpose(adProviderType, listener)
                        }

                        // A render failure is reported as a request failure with the SDK's own
                        // code, so the caller never receives a loaded callback for this ad.
                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            callbackInterFailed(adProviderType, alias, listener, code, "错误码：$code, 错误信息：$msg")
                        }

                        // Loaded is signalled only here, after rendering, so that showInterAd is
                        // called on a ready ad.
                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            callbackInterLoaded(adProviderType, alias, listener)
                        }
                    })
                    interExpressAd?.render()
                }

                override fun onError(code: Int, message: String?) {
                    callbackInterFailed(adProviderType, alias, listener, code, "错误码: $code}, 错误信息：$message")
                }

            })
    }

    /**
     * Loads one banner sized from the Banner settings. The rendered view is appended to the
     * container only on render success, and the dislike callback empties the container.
     */
    override fun showBannerAd(
        activity: Activity,
        adProviderType: String,
        alias: String,
        container: ViewGroup,
        listener: BannerListener
    ) {

        // The old banner is torn down before the new request is reported as started.
        destroyBannerAd()
        callbackBannerStartRequest(adProviderType, alias, listener)

        val screenWidth = ScreenUtil.getDisplayMetricsWidth(activity)

        // 广告宽度 dp
        val expressViewWidth = if (Banner.expressViewAcceptedSizeWidth == -1f) {
            px2dp(activity, screenWidth).toFloat()
        } else {
            // 单位 dp
            Banner.expressViewAcceptedSizeWidth
        }

        // 广告高度 dp
        val expressViewHeight: Float = if (Banner.expressViewAcceptedSizeHeight == -1f) {
            3 * expressViewWidth / 8
        } else {
            Banner.expressViewAcceptedSizeHeight
        }

        // 广告宽高比是 8 : 3

        val adSlot = AdSlot.Builder()
            .setCodeId(TogetherAdCsj.idMapCsj[alias])
            .setSupportDeepLink(Banner.supportDeepLink)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {

                    logi("onNativeExpressAdLoad ${list?.size}", logTag)

                    if (list.isNullOrEmpty()) {
                        callbackBannerFailed(adProviderType, alias, listener, -12, "请求成功，但是返回的list为空")
                        return
                    }
                    // Loaded is reported before rendering, so a later onRenderFail can still
                    // follow it with a failure callback.
                    callbackBannerLoaded(adProviderType, alias, listener)

                    bannerExpressAd = list[0]

                    // With the default of 30 * 1000 the banner rotates every 30000 ms.
                    bannerExpressAd?.setSlideIntervalTime(Banner.slideIntervalTime)

                    bannerExpressAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            logi("onAdClicked", logTag)
                            callbackBannerClicked(adProviderType, listener)
                        }

                        override fun onAdShow(view: View?, type: Int) {
                            logi("onAdShow", logTag)
                            callbackBannerExpose(adProviderType, listener)
                        }

                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            logi("onRenderFail", logTag)
                            callbackBannerFailed(adProviderType, alias, listener, code, "错误码：$code, 错误信息：$msg")
                        }

                        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                            logi("onRenderSuccess", logTag)
                            val bannerLayoutParams = AdTool.layoutParams
                            // The ad view is added only now, after rendering. Unlike the Baidu
                            // provider, no top-alignment rule is added to the params here.
                            container.addView(view, bannerLayoutParams)
                        }

                    })

                    // 关闭
                    bannerExpressAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                        override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                            // Every child of the container is removed, including any views that
                            // the ad did not add.
                            container.removeAllViews()
                            callbackBannerClosed(adProviderType, listener)
                        }

                        override fun onCancel() {}
                        override fun onShow() {}
                    })

                    bannerExpressAd?.render()
                }

                override fun onError(code: Int, message: String?) {
                    logi("onError", logTag)
                    callbackBannerFailed(adProviderType, alias, listener, code, "错误码：$code, 错误信息：$message")
                }
            })
    }

    /**
     * Does nothing if no interstitial has loaded or it was cleared by destroyInterAd.
     */
    override fun showInterAd(activity: Activity) {
        interExpressAd?.showInteractionExpressAd(activity)
    }

    /**
     * Only drops the reference. No SDK teardown call is made on the ad.
     */
    override fun destroyInterAd() {
        interExpressAd = null
    }

    /**
     * A singleton shared by every provider instance. showBannerAd reads its values on each call,
     * so a change applies to the next banner request.
     */
    object Banner {

        var supportDeepLink = true

        // 这里传入的是 dp
        // 使用 -1 代表使用屏幕宽度
        internal var expressViewAcceptedSizeWidth = -1f

        // 使用 -1 代表按宽度的 8 : 3 计算
        internal var expressViewAcceptedSizeHeight = -1f

        // 轮播间隔，单位毫秒
        var slideIntervalTime = 30 * 1000

        /**
         * Passing -1f for either dimension restores that dimension's default: screen width for the
         * width, or the 8 : 3 ratio for the height.
         */
        fun setExpressViewAcceptedSize(width: Float, height: Float) {
            expressViewAcceptedSizeWidth = width
            expressViewAcceptedSizeHeight = height
        }

    }

    /**
     * A singleton holding interstitial settings, with a default image size of 300 by 300.
     */
    object Inter {
        var supportDeepLink = true

        internal var imageAcceptedSizeWidth = 300
        internal var imageAcceptedSizeHeight = 300
        fun setImageAcceptedSize(width: Int, height: Int) {
            imageAcceptedSizeWidth = width
            imageAcceptedSizeHeight = height
        }
    }

}
