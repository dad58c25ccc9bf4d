// Stand-in for Banner 1.4.x (not served by Maven Central): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
