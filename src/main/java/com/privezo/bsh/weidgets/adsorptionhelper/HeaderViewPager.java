package com.privezo.bsh.weidgets.adsorptionhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical LinearLayout whose first child is a header and whose second child gets this view's
 * full height. A drag up scrolls the header away first, then the current container's list; a drag
 * down scrolls the list back to its top first, then brings the header back.
 */
public class HeaderViewPager extends LinearLayout {
    private final HeaderScrollHelper helper = new HeaderScrollHelper();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker tracker;
    private OnScrollListener onScrollListener;
    /** The header's height: how far this view scrolls. */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;

    /**
     * Told of every change of this view's scroll, from 0 (header shown) to maxY (header gone).
     */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        measureChildWithMargins(header, widthMeasureSpec, 0, heightMeasureSpec, 0);
        LayoutParams params = (LayoutParams) header.getLayoutParams();
        maxY = header.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downX = ev.getX();
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (dy < 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop())) {
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollContent((int) (lastY - ev.getY()));
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                tracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) -tracker.getYVelocity();
                if (Math.abs(velocity) > minFling && (velocity > 0 || helper.isTop())) {
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxY);
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                tracker.recycle();
                tracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the content by dy (positive: up): the header takes what it can going up and the list
     * the rest; going down the list takes it until it is at its top.
     */
    private void scrollContent(int dy) {
        View list = helper.getScrollableView();
        if (dy > 0) {
            int own = Math.min(dy, maxY - getScrollY());
            scrollBy(0, own);
            if (list != null && dy > own) {
                list.scrollBy(0, dy - own);
            }
        } else if (helper.isTop()) {
            scrollBy(0, dy);
        } else {
            list.scrollBy(0, dy);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY);
        }
    }
}
