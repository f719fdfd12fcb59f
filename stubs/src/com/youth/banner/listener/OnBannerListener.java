/* Stand-in for youth Banner 1.x (com.youth.banner), not served by any registry reachable here. */
package com.youth.banner.listener;

/**
 * Told which page of the banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
