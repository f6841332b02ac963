/*
 * An image view that clips its drawing to a rounded rectangle the size of the view. It rebuilds
 * the clip path on each draw from the current width and height.
 */
package com.ralvario.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture with rounded corners (banners): the image is clipped to the view's rectangle with
 * 8dp corners. Without an android:scaleType it is centre-cropped.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 8dp to pixels; for example, density 3 gives 24px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // Only the android namespace scaleType attribute is checked; a scaleType given in XML is
        // kept, and otherwise the image is centre-cropped.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so that changes in the view's size are picked up without a
        // separate size callback.
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore confine the clip to this view's own image drawing, so nothing drawn
        // after it is clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
