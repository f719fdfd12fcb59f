package com.privezo.bsh.weidgets.adsorptionhelper;

import android.view.View;

/**
 * Holds the container whose list scrolls below HeaderViewPager's header.
 */
public class HeaderScrollHelper {
    private ScrollableContainer container;

    /**
     * A page below the header. Its scrollable view is asked for on each drag, so it may still be
     * null when the container is set.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    View getScrollableView() {
        return container == null ? null : container.getScrollableView();
    }

    /**
     * True when the current list shows its first row at the top, or there is no list yet.
     */
    boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
