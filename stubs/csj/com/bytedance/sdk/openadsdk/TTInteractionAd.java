// Stand-in for the CSJ ad SDK (ad service, not served): the type of an interstitial ad (never produced).
package com.bytedance.sdk.openadsdk;

public interface TTInteractionAd {
}
