/*
 * Spaces and paints the gaps between grid cells. getItemOffsets gives each cell a share of the
 * horizontal gap from its span index and size. It also gives each cell a bottom gap decided by its
 * span group. onDraw fills those offset strips around every visible child with the builder's
 * colour. The Builder reads pixel sizes and the colour from resources. The RecyclerView's layout
 * manager must be a GridLayoutManager, since both it and the item layout params are cast.
 */
package com.privezo.bsh.weidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of one colour between the cells of a GridLayoutManager: a horizontal span between columns
 * and a vertical span under each row (under the last row only when shown). Honours span sizes.
 */
public class GrideDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private GrideDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = manager.getSpanCount();
        int spanIndex = params.getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // A cell is on the last line when its span group equals the last item's; a cell without an
        // adapter position counts as not last.
        boolean lastLine = position != RecyclerView.NO_POSITION && lookup.getSpanGroupIndex(position, spanCount)
                == lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);
        // Example with 3 columns and a 30px gap: columns get left/right 0/20, 10/10 and 20/0, so
        // every cell loses 20 and neighbouring offsets add to 30; a cell spanning the first two
        // gets 0/10.
        outRect.set(spanIndex * horizontalSpan / spanCount, 0,
                horizontalSpan - (spanIndex + params.getSpanSize()) * horizontalSpan / spanCount,
                lastLine && !showLastLine ? 0 : verticalSpan);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include offsets and margins, so the strips left of, right of and
            // below the child are exactly those gaps; the top offset is always 0.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
        }
    }

    /**
     * Builds a GrideDecoration from dimension and colour resources.
     */
    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Unset values stay 0: no gaps, and colour 0, which is fully transparent.
         */
        public Builder setHorizontalSpan(@DimenRes int id) {
            horizontalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int id) {
            verticalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        public Builder setColorResource(@ColorRes int id) {
            color = ContextCompat.getColor(context, id);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public GrideDecoration build() {
            return new GrideDecoration(this);
        }
    }
}
