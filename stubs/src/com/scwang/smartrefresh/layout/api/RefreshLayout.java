/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry reachable here. */
package com.scwang.smartrefresh.layout.api;

/**
 * The layout as its listeners see it.
 */
public interface RefreshLayout {
}
