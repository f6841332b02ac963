// Stand-in for the aigestudio DatePicker library (cn.aigestudio.datepicker), which no registry serves.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.aigestudio.datepicker.bizs.calendars.DPCManager;
import cn.aigestudio.datepicker.bizs.decors.DPDecor;
import cn.aigestudio.datepicker.cons.DPMode;

import java.util.Calendar;

/**
 * A month calendar: a title "yyyy年M月", a row of weekday names from Sunday, and the days in
 * seven columns. Days marked in DPCManager get the decor's background, and today is circled when
 * today display is on. A horizontal swipe turns to the next month (leftwards) or the previous one.
 */
public class DatePicker extends View {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int WEEK_COLOR = 0xFF999999;
    private static final int TODAY_COLOR = 0xFFFF8C00;
    /**
     * Title, weekday names and up to six weeks.
     */
    private static final int ROWS = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();

    private DPMode mode = DPMode.NONE;
    private boolean todayDisplay = true;
    private int year;
    private int month;
    private DPDecor decor;
    private float downX;
    private float downY;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * This stub stores the mode but never reads it, so no day can be picked whatever mode is set;
     * in the library's DatePicker, the mode decides whether days can be picked.
     */
    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setTodayDisplay(boolean todayDisplay) {
        this.todayDisplay = todayDisplay;
        invalidate();
    }

    /**
     * Shows the month; month runs from 1 to 12.
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 7 && Math.abs(dx) > Math.abs(event.getY() - downY)) {
            int next = year * 12 + month - 1 + (dx < 0 ? 1 : -1);
            setDate(next / 12, next % 12 + 1);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellSize = width / 7;
        setMeasuredDimension(width, resolveSize(cellSize * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cellWidth = getWidth() / 7;
        int cellHeight = getHeight() / ROWS;
        if (cellWidth == 0 || cellHeight == 0) {
            return;
        }
        paint.setTextSize(cellHeight * 0.4f);

        paint.setColor(TEXT_COLOR);
        drawText(canvas, year + "年" + month + "月", 0, 0, getWidth(), cellHeight);

        paint.setColor(WEEK_COLOR);
        for (int i = 0; i < 7; i++) {
            drawText(canvas, WEEK_NAMES[i], i * cellWidth, cellHeight, cellWidth, cellHeight);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month;

        for (int day = 1; day <= days; day++) {
            int index = firstColumn + day - 1;
            int left = (index % 7) * cellWidth;
            int top = (2 + index / 7) * cellHeight;
            cell.set(left, top, left + cellWidth, top + cellHeight);
            if (decor != null && DPCManager.getInstance().isDecorBG(year + "-" + month + "-" + day)) {
                decorPaint.reset();
                decorPaint.setAntiAlias(true);
                decor.drawDecorBG(canvas, cell, decorPaint);
            }
            if (todayDisplay && thisMonth && today.get(Calendar.DAY_OF_MONTH) == day) {
                decorPaint.reset();
                decorPaint.setAntiAlias(true);
                decorPaint.setStyle(Paint.Style.STROKE);
                decorPaint.setStrokeWidth(cellHeight * 0.05f);
                decorPaint.setColor(TODAY_COLOR);
                canvas.drawCircle(cell.centerX(), cell.centerY(), Math.min(cellWidth, cellHeight) * 0.4f, decorPaint);
            }
            paint.setColor(TEXT_COLOR);
            drawText(canvas, String.valueOf(day), left, top, cellWidth, cellHeight);
        }
    }

    private void drawText(Canvas canvas, String text, int left, int top, int width, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = top + height / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, left + width / 2f, baseline, paint);
    }
}
