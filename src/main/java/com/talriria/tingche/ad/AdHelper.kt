/*
 * Controls banner and interstitial ads on top of the TogetherAd helpers, and answers two data-bank
 * ad questions from the app config. showBannerAd and showInterAd each run only when their canPlay
 * gate returns true. The banner path clears the container and shows it in place of an optional top
 * view, then hides it again on click, close or total failure. showInterAd keeps the interstitial
 * it creates in interAd, so the load callback can show it and destroyInterAd can release it.
 */
package com.talriria.tingche.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.ifmvo.togetherad.core.helper.AdHelperInter
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.InterListener
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.talriria.tingche.baseLib.utils.ScreenHelper
import com.talriria.tingche.kt.ext.getAppConfig
import com.talriria.tingche.utils.AppUtil

class AdHelper {

    /**
     * Set only in showInterAd, right after load(); a later call replaces it with the newer ad.
     */
    private var interAd: AdHelperInter? =null

    /**
     * 设置广告容器的显示或隐藏状态并可以选择显示或隐藏可选视图
     *
     * @param showAd 若为true，显示广告容器；若为false，隐藏广告容器并显示可选视图
     * @param viewAd 广告容器视图对象
     * @param view 可选视图对象，用于替代广告容器显示，如果为null则不做处理
     *
     * 该函数用于控制广告容器的可见性，并根据需要显示或隐藏可选视图。
     * 当显示广告时，广告容器可见状态为VISIBLE，并隐藏可选视图（如果存在）。
     * 当隐藏广告时，广告容器可见状态为GONE，并显示可选视图（如果存在），否则不执行任何操作。
     */
    private fun setAdVisibility(showAd:Boolean, viewAd: View, view: View? = null) {
        // 设置广告容器的可见性
        viewAd.visibility = if (showAd) View.VISIBLE else View.GONE

        // 如果没有指定的可选视图，则函数结束
        view?.run {
            // The optional view always takes the opposite state, so only one of the pair is
            // visible.
            this.visibility = if (showAd) View.GONE else View.VISIBLE
        }
    }

    /**
     * 资料库广告
     */
    fun closeDataBankAd():Boolean{
        // True only when the config exists, is_adoff_data is non-null, the user is logged in and
        // not a VIP, and the value is 0; every other path falls through to false, e.g. a logged-in
        // VIP with 0 gets false.
        getAppConfig()?.run {
            adConfig.is_adoff_data?.run {
                if(AppUtil.isLogin()){//登录过
                    if(!AppUtil.isLoginVip()){//非会员
                        if(this == 0){
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * 资料库自定义广告
     */
    fun showDataBankOurAd():Boolean{
        // Same chain of checks as closeDataBankAd, but matching the value 4.
        getAppConfig()?.run {
            adConfig.is_adoff_data?.run {
                if(AppUtil.isLogin()){//登录过
                    if(!AppUtil.isLoginVip()){//非会员,展示自定义广告
                        if(this == 4){
                            return true
                        }
                    }
                }
            }
        }
        return false
    }


    /**
     * 展示 bannerAd 1:大 2:小
     */
    open fun showBannerAd(act:Activity, container: ViewGroup, top_view: View?, type:Int = BIG_BANNER) {
        if(canPlayAdBanner()){
            // Drops any earlier banner so the new one is not stacked beside it.
            container.removeAllViews()
            setAdVisibility(true, container, top_view)

            // Sets the accepted size before the request: full screen width in dp, height half of
            // it, e.g. 360dp wide gives 360 / 600 * 300 = 180dp.
            CsjProvider.Banner.setExpressViewAcceptedSize(
                ScreenHelper.getScreenWidthDp(container.context),
                (ScreenHelper.getScreenWidthDp(container.context) / 600F * 300)
            )

            // bannerRatioMap gives YLH and CSJ a weight of 1 each.
            AdHelperBanner.show(act, "ad_banner", AdTool.bannerRatioMap, container, object :BannerListener{
                override fun onAdClicked(providerType: String) {
                    setAdVisibility(false, container, top_view)
                }

                override fun onAdClose(providerType: String) {
                    setAdVisibility(false, container, top_view)
                }

                override fun onAdFailedAll(failedMsg: String?) {
                    super.onAdFailedAll(failedMsg)
                    setAdVisibility(false, container, top_view)
                }

                // Exposure, single-provider failure, load and request start leave visibility
                // unchanged; only onAdFailedAll reacts to failure.
                override fun onAdExpose(providerType: String) {
                }

                override fun onAdFailed(providerType: String, failedMsg: String?) {
                }

                override fun onAdLoaded(providerType: String) {
                }

                override fun onAdStartRequest(providerType: String) {
                }
            })
        }
    }


    open fun showInterAd(act:Activity){
        if(canPlayInterAd()) {
            getAppConfig()?.run {
                adConfig?.is_adoff_data?.run {
                    // is_adoff_data picks the providers through getInterRatioMap (1, 2 or 3); any
                    // other value gives an empty map.
                    val ad = AdHelperInter(act, "ad_inter", AdTool.getInterRatioMap(this),object :InterListener{
                        override fun onAdFailed(providerType: String, failedMsg: String?) {
                            super.onAdFailed(providerType, failedMsg)
                            Log.d("TAG", "onAdFailed: $failedMsg")
                        }

                        override fun onAdFailedAll(failedMsg: String?) {
                            super.onAdFailedAll(failedMsg)
                            Log.d("TAG", "onAdFailedAll: $failedMsg")
                        }

                        override fun onAdLoaded(providerType: String) {
                            super.onAdLoaded(providerType)
                            // Reads the field rather than the local, so it shows whatever interAd
                            // holds when the callback runs.
                            interAd?.show()
                        }

                        override fun onAdClicked(providerType: String) {
                            super.onAdClicked(providerType)

                        }

                        override fun onAdClose(providerType: String) {
                            super.onAdClose(providerType)

                        }

                        override fun onAdExpose(providerType: String) {
                            super.onAdExpose(providerType)

                        }

                        override fun onAdStartRequest(providerType: String) {
                            super.onAdStartRequest(providerType)

                        }

                    })
                    ad.load()
                    interAd = ad
                }
            }
        }
    }

    /**
     * Gate for showInterAd; returning false stops it before any config read or load.
     */
    open fun canPlayInterAd():Boolean{
        return false
    }
    open fun canPlayAdBanner():Boolean{
        return false
    }

    open fun canPlaySplashAd():Boolean{
        return false
    }

    open fun destroyBanner(){
        // A static call on AdHelperBanner, not tied to a particular container.
        AdHelperBanner.destroy()
    }

    open fun destroyInterAd(){
        // Releases only the latest interstitial; does nothing if showInterAd never created one.
        interAd?.destroy()
    }

}
