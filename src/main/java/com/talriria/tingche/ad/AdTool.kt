/*
 * Builds the provider weight maps passed to the TogetherAd helpers, and layout params for a banner
 * slot sized from the screen.
 */
package com.talriria.tingche.ad

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.RelativeLayout
import com.talriria.tingche.base.TcApplication
import java.util.LinkedHashMap

object AdTool {
    /**
     * The getter builds a new map on each read, so callers can change it without affecting later
     * reads.
     */
    val bannerRatioMap: LinkedHashMap<String, Int>?
        get() = LinkedHashMap<String, Int>().apply {
            put(AdProviderType.YLH.type, 1)
            put(AdProviderType.CSJ.type, 1)

        }

    val splashRatioMap: LinkedHashMap<String, Int>
        get() = LinkedHashMap<String, Int>().apply {
            put(AdProviderType.YLH.type, 1)
            put(AdProviderType.CSJ.type, 1)

        }

    /**
     * Case 2 keeps YLH at 1 and CSJ at 0, and case 3 does the reverse; values such as 0 or 4
     * return an empty map.
     */
    fun getInterRatioMap(is_adoff_data:Int): LinkedHashMap<String, Int>{
        return LinkedHashMap<String, Int>().apply {
            when(is_adoff_data){//推广平台类型，其他值不放入任何平台
                1 -> {
                    put(AdProviderType.YLH.type, 1)
                    put(AdProviderType.CSJ.type, 1)
                }
                2 -> {
                    put(AdProviderType.YLH.type, 1)
                    put(AdProviderType.CSJ.type, 0)
                }
                3 -> {
                    put(AdProviderType.YLH.type, 0)
                    put(AdProviderType.CSJ.type, 1)
                }
            }
        }
    }

    const val ID_VIDEO_BAIDU = "YOUR_BAIDU_VIDEO_PLACE_ID" //百度视频原生广告位ID

    val layoutParams: RelativeLayout.LayoutParams?
        get() {
            val dm = DisplayMetrics()
            val windowManager: WindowManager = TcApplication.mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm)
            // The shorter side is used, so the result is the same in portrait and landscape; a
            // width of 1080 gives a height of 1080 * 3 / 7.0 = 462.
            val width: Int = Math.min(dm.widthPixels, dm.heightPixels)
            val lp = RelativeLayout.LayoutParams(
                width,
                (width * 3 / 7.0).toInt()
            )
            return lp
        }
}
