/*
 * Shows a Baidu banner inside a caller-supplied container and forwards the banner's lifecycle
 * events to the TogetherAd banner callbacks. showBannerAd reports the start of the request, builds
 * an AdView for the alias's mapped ad id, and keeps it as the single live banner. It then wires
 * the AdView listener to the inherited callback helpers and attaches the view to the container.
 * The layout params are fetched from AdTool and pinned to the parent's top.
 */
package com.talriria.tingche.ad.provider

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baidu.mobads.AdView
import com.baidu.mobads.AdViewListener
import com.ifmvo.togetherad.baidu.TogetherAdBaidu
import com.ifmvo.togetherad.baidu.provider.BaiduProvider
import com.ifmvo.togetherad.core.listener.BannerListener
import com.talriria.tingche.ad.AdTool
import org.json.JSONObject

class ExtBaiduProvider : BaiduProvider() {

    /**
     * Holds the most recently shown banner so that the next call can destroy it.
     */
    private var adView: AdView? = null

    override fun showBannerAd(
        activity: Activity,
        adProviderType: String,
        alias: String,
        container: ViewGroup,
        listener: BannerListener
    ) {
        callbackBannerStartRequest(adProviderType, alias, listener)

        val baiduADView = AdView(activity, TogetherAdBaidu.idMapBaidu[alias])

        // The previous banner is destroyed before this one replaces it, so at most one AdView
        // stays referenced.
        adView?.destroy()
        adView = baiduADView

        // 添加监听
        baiduADView.setListener(object : AdViewListener {
            override fun onAdReady(p0: AdView?) {
                callbackBannerLoaded(adProviderType, alias, listener)
            }

            override fun onAdSwitch() {}

            override fun onAdShow(p0: JSONObject?) {
                callbackBannerExpose(adProviderType, listener)
            }

            override fun onAdClick(p0: JSONObject?) {
                callbackBannerClicked(adProviderType, listener)
            }

            override fun onAdFailed(p0: String?) {
                // Baidu returns only a message string, so failures are reported with the fixed
                // code -12 along with that message.
                callbackBannerFailed(adProviderType, alias, listener, -12, p0)
            }

            override fun onAdClose(p0: JSONObject?) {
                callbackBannerClosed(adProviderType, listener)
            }
        })

        // 自定义配置 Banner 位置
        val layoutParams = AdTool.layoutParams
        // The safe call skips the top-alignment rule when AdTool supplies no params.
        layoutParams?.addRule(RelativeLayout.ALIGN_PARENT_TOP)

        container.addView(baiduADView, layoutParams)
    }

}
