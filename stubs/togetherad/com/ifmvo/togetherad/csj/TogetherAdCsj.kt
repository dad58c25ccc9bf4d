// Stand-in for TogetherAd CSJ (ad service, not served): keeps the ad ids; init registers nothing.
package com.ifmvo.togetherad.csj

import android.content.Context

object TogetherAdCsj {
    var idMapCsj: Map<String, String> = emptyMap()
    var debug = false

    fun init(context: Context, adProviderType: String?, appId: String?, appName: String?, idMap: Map<String, String>?, providerClassPath: String?) {
        idMap?.let { idMapCsj = it }
    }
}
