// Stand-in for TogetherAd GDT (ad service, not served): keeps the ad ids; init registers nothing.
package com.ifmvo.togetherad.gdt

import android.content.Context

object TogetherAdGdt {
    var idMapGDT: Map<String, String> = emptyMap()

    fun init(context: Context, adProviderType: String?, appId: String?, idMap: Map<String, String>?) {
        idMap?.let { idMapGDT = it }
    }
}
