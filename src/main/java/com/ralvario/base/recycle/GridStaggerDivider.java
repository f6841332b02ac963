/*
 * Computes each grid cell's offsets from its span index and paints those offsets as filled strips
 * behind the cells. getItemOffsets is the only place the gap sizes are worked out; onDraw calls it
 * again for each attached child to find the strips above, left and right of that child. Span count
 * and span index come from GridLayoutManager or StaggeredGridLayoutManager, with fallbacks for
 * other layout managers. Both passes read the width and paint set by setDividerStyle.
 */
package com.ralvario.base.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a grid (or staggered grid): the gap width is shared out so every
 * column keeps the same width, and rows after the first get the gap above them. Colour 0 leaves
 * the gaps empty.
 */
public class GridStaggerDivider extends RecyclerView.ItemDecoration {

    /**
     * Gap size in pixels. It is 0 until setDividerStyle is called, so no offsets are added before
     * then.
     */
    private int width;
    private Paint paint;

    public GridStaggerDivider(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * width in pixels; color as an ARGB int.
     */
    public void setDividerStyle(int width, int color) {
        this.width = width;
        paint.setColor(color);
    }

    /**
     * Any other layout manager counts as a single column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private int getColumn(View view, RecyclerView parent, int spanCount) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // This fallback assumes cells fill the columns in adapter order, one per span.
        return parent.getChildAdapterPosition(view) % spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int column = getColumn(view, parent, spanCount);
        // Adjacent cells always add up to the full gap: right of column c plus left of column c+1
        // is width - (c+1)*width/s + (c+1)*width/s = width. With width 12 and 3 spans, left/right
        // are 0/8, 4/4 and 8/0.
        outRect.left = column * width / spanCount;
        outRect.right = width - (column + 1) * width / spanCount;
        // The first spanCount adapter positions get no top gap.
        outRect.top = position >= spanCount ? width : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0 || width == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The offsets are computed again here, so the painted strips match the space that
            // layout reserved.
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft() - offsets.left;
            int right = child.getRight() + offsets.right;
            // The top strip runs across the left and right gaps as well, so the corners are
            // filled.
            c.drawRect(left, child.getTop() - offsets.top, right, child.getTop(), paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
