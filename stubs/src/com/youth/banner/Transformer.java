/* Stand-in for youth Banner 1.x (com.youth.banner), not served by any registry reachable here. */
package com.youth.banner;

import android.support.v4.view.ViewPager;

/**
 * Page animations for Banner.setBannerAnimation.
 */
public class Transformer {
    /** The pager's plain slide: pages are left where the pager puts them. */
    public static final ViewPager.PageTransformer Default = (page, position) -> { };
}
