package com.ralvario.base.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap between the rows of a linear list: below each row of a vertical list, or right of each
 * item of a horizontal one, except after the last. The gap is painted in the divider colour;
 * colour 0 leaves it empty.
 */
public class LinearLayoutDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int width;
    private Paint paint;

    /**
     * orientation is RecyclerView.VERTICAL or RecyclerView.HORIZONTAL.
     */
    public LinearLayoutDivider(Context context, int orientation) {
        this.orientation = orientation;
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

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, width, 0);
        } else {
            outRect.set(0, 0, 0, width);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0 || width == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + width, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + width, paint);
            }
        }
    }
}
