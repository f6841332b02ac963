/*
 * A text span that replaces its characters with a framed tag. getSize reports the width the layout
 * should reserve, and draw paints a rounded outline around the text and then the text itself. Both
 * use a padding derived from the paint's text size, so the reserved width and the drawn frame
 * scale together. The shared paint is changed while drawing and put back afterwards.
 */
package com.ralvario.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a tag: a rounded frame (radius in px) drawn with a stroke of strokeWidth px
 * in bgColor, the text inside in textColor, followed by a small gap.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private int radius;
    private int strokeWidth;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius, int strokeWidth) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
    }

    /**
     * Padding is a quarter of the text size; for example, 40px text gives 10px.
     */
    private int padding(Paint paint) {
        return (int) (paint.getTextSize() / 4);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the text width plus three paddings plus two strokes. For example, 100px of
        // text with padding 10 and stroke 2 gives 134. The frame uses two of the paddings and the
        // third is left as the gap after it.
        return (int) paint.measureText(text, start, end) + padding(paint) * 3 + strokeWidth * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is the one the surrounding text is drawn with, so its color, style and stroke
        // are saved here and restored at the end.
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float oldStroke = paint.getStrokeWidth();
        int pad = padding(paint);
        float textWidth = paint.measureText(text, start, end);
        Paint.FontMetrics fm = paint.getFontMetrics();

        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The frame runs vertically from the font's ascent to its descent around baseline y,
        // widened by the stroke width. Horizontally it starts one stroke in from x.
        RectF rect = new RectF(x + strokeWidth, y + fm.ascent - strokeWidth,
                x + strokeWidth + textWidth + pad * 2, y + fm.descent + strokeWidth);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Draws the text on the line's own baseline, shifted right by the stroke and one padding
        // so it sits inside the frame.
        canvas.drawText(text, start, end, x + strokeWidth + pad, y, paint);

        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldStroke);
    }
}
