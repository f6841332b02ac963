/*
 * A custom-drawn wheel whose scroll position is a pixel offset. offset divided by itemHeight gives
 * the item in the middle row. Touch moves drag the offset, and a release either flings it through
 * the OverScroller or settles it. computeScroll copies the scroller's position on each frame and,
 * once the scroller stops, calls settle. settle snaps the offset to a whole item and then reports
 * the item when it differs from selectedIndex. setItems sets the offset directly and skips the
 * report.
 */
package com.ralvario.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.ralvario.R;
import com.ralvario.interfaces.WheelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: five rows tall, the middle row (between two lines) is the selected item.
 * It is dragged or flung and always comes to rest on a whole item; each time it rests on a new
 * item the OnItemSelectedListener hears of it. completedFuture() is false while it is still
 * moving.
 */
public class WheelView<T extends WheelListener> extends View {

    /**
     * The measured height is five item heights plus padding, and drawing skips items more than 3.5
     * rows from the centre.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final ArrayList<T> items = new ArrayList<>();
    private OnItemSelectedListener<T> onItemSelectedListener;
    /**
     * The last settled or set index. completedFuture compares offset against it, and settle
     * reports only when it changes.
     */
    private int selectedIndex;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFling, maxFling;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40dp in pixels, truncated to an int so that every rest position is a whole-pixel multiple.
     */
    private final int itemHeight;
    private final int selectedColor, normalColor;
    /**
     * Scroll position in pixels: offset / itemHeight is the item in the middle row.
     */
    private float offset;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(getResources().getColor(R.color.line_color));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        selectedColor = getResources().getColor(R.color.main);
        normalColor = getResources().getColor(R.color.text_grey);
    }

    /**
     * Shows these items with the one at selectedIndex in the middle; null shows none. The
     * listener is not called for this.
     */
    public void setItems(List<T> list, int selectedIndex) {
        // Stops any running fling so computeScroll does not carry on from the old position or
        // settle on the new list.
        scroller.forceFinished(true);
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Clamps the index into range; for example, 10 with 3 items gives 2, a negative index
        // gives 0, and an empty list gives 0.
        this.selectedIndex = items.size() == 0 ? 0 : Math.max(0, Math.min(selectedIndex, items.size() - 1));
        // Placing the offset directly means settle later finds index equal to selectedIndex, so no
        // report is made.
        offset = this.selectedIndex * itemHeight;
        invalidate();
    }

    /**
     * The item in the middle row, null when there are none.
     */
    public T getSelectedItem() {
        if (items.size() == 0) {
            return null;
        }
        return items.get(selectedIndex);
    }

    /**
     * True once the wheel has come to rest.
     */
    public boolean completedFuture() {
        // offset is a float; it equals the int product only after settle has snapped or the
        // scroller has landed exactly on an item.
        return !dragging && scroller.isFinished() && offset == selectedIndex * itemHeight;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private float maxOffset() {
        // Empty lists give 0 instead of a negative range.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre of the padded area, which the middle row and the two lines are drawn around.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this shifts the text down by half its height to centre it
        // vertically on y.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            // For example, offset 80 with itemHeight 40 puts item 2 on the centre and item 1 one
            // row above.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > VISIBLE_ITEMS / 2f + 1) {
                continue;
            }
            boolean middle = distance < 0.5f;
            textPaint.setColor(middle ? selectedColor : normalColor);
            // Alpha fades 0.25 per row: 255 at the centre, 191 at one row, 127 at two, and never
            // below 76.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1 - distance * 0.25f)));
            canvas.drawText(String.valueOf(items.get(i).getString()), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel does not consume touches, so they reach the views behind it.
        if (items.size() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = event.getY();
                // Stops a scrolling parent from taking the gesture away while the wheel is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset, and the offset is kept within 0 to
                // maxOffset, so there is no overscroll.
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Velocity is in pixels per second and is capped at the system maximum fling
                // speed.
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFling) {
                    // The velocity is negated because the offset grows as the finger moves up, and
                    // the fling is bounded to the same 0 to maxOffset range.
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its position is copied and another frame is requested. Once it
        // stops, settle takes over.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (!dragging && items.size() > 0) {
            settle();
        }
    }

    /**
     * Rolls to the nearest whole item, or reports it once there.
     */
    private void settle() {
        // Rounds to the nearest item; for example, offset 95 with height 40 gives 2.375, which
        // rounds to 2 and a target of 80.
        int index = Math.round(offset / itemHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        int target = index * itemHeight;
        if (offset != target) {
            // Animates to the target over 200ms. When that scroll ends, computeScroll calls settle
            // again, and the now-exact offset leads to the report.
            scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
            // When the gap is below one pixel, for example offset 80.4 with target 80, (int)
            // offset already equals target, so the offset is snapped directly.
            if (scroller.isFinished() || target == (int) offset) {
                offset = target;
            }
            postInvalidateOnAnimation();
            return;
        }
        // Settling back on the same item does not notify the listener.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index, items.get(index));
            }
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }
}
