// Stand-in for TogetherAd Baidu (ad service, not served): keeps the ad ids.
package com.ifmvo.togetherad.baidu

object TogetherAdBaidu {
    var idMapBaidu: Map<String, String> = emptyMap()
}
