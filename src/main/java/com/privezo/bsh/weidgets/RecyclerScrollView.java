package com.privezo.bsh.weidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A ScrollView for a page holding lists: a vertical drag that starts on a list scrolls the page.
 * Scroll changes reach the listener given to setOnScrollChangeListener.
 */
public class RecyclerScrollView extends ScrollView {
    private final int touchSlop;
    private float downY;

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
