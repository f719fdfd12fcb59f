/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry reachable here;
   written from the app's calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view (its last child). A vertical drag the content cannot scroll moves it: down at the top
 * shows the refresh header, up at the bottom the load-more footer. Released past the trigger distance, the drag
 * calls the listener and holds the content there until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** States; REFRESHING and LOADING are also the directions the content moves (down, up). */
    private static final int IDLE = 0, REFRESHING = 1, LOADING = -1;
    private final int trigger;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    /** Direction of the drag in progress, 0 when none. */
    private int pull;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = addEdge("正在刷新…", Gravity.TOP);
        footer = addEdge("正在加载…", Gravity.BOTTOM);
    }

    private TextView addEdge(String text, int gravity) {
        TextView edge = new TextView(getContext());
        edge.setText(text);
        edge.setGravity(Gravity.CENTER);
        edge.setVisibility(INVISIBLE);
        addView(edge, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return edge;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh as a released pull at the top does; false when disabled or busy. */
    public boolean autoRefresh() {
        return begin(REFRESHING);
    }

    /** Starts a load-more as a released pull at the bottom does; false when disabled or busy. */
    public boolean autoLoadMore() {
        return begin(LOADING);
    }

    public void finishRefresh() {
        if (state == REFRESHING) settle();
    }

    public void finishLoadMore() {
        if (state == LOADING) settle();
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View content = content();
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0 && state == IDLE) {
                    if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) pull = REFRESHING;
                    else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) pull = LOADING;
                    if (pull != 0) {
                        // The drag is ours from here: the content's own touch handling is cancelled.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        content.animate().cancel();
                        (pull == REFRESHING ? header : footer).setVisibility(VISIBLE);
                    }
                }
                if (pull != 0) {
                    content.setTranslationY(pull * Math.min(Math.max(pull * dy / 2, 0), 2 * trigger));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(content.getTranslationY()) >= trigger;
                    int direction = pull;
                    pull = 0;
                    if (!release || !begin(direction)) settle();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean begin(int next) {
        if (state != IDLE || !(next == REFRESHING ? enableRefresh : enableLoadMore)) return false;
        state = next;
        (next == REFRESHING ? header : footer).setVisibility(VISIBLE);
        content().animate().translationY(next * trigger);
        if (next == REFRESHING && refreshListener != null) refreshListener.onRefresh(this);
        if (next == LOADING && loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    private void settle() {
        state = IDLE;
        content().animate().translationY(0).withEndAction(() -> {
            if (state == IDLE && pull == 0) {
                header.setVisibility(INVISIBLE);
                footer.setVisibility(INVISIBLE);
            }
        });
    }
}
