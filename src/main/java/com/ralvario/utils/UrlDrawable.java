/*
 * Drawable that shows a bitmap once one is set and a white placeholder until then. It reports
 * intrinsic sizes to match, so a layout can reserve space before the bitmap arrives.
 */
package com.ralvario.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class UrlDrawable extends BitmapDrawable implements Drawable.Callback {

    private Bitmap weakBmp;
    private Drawable weakDef = new ColorDrawable(Color.WHITE);

    public void setBitmap(Bitmap bmp) {
        weakBmp = bmp;
    }

    @Override
    public void draw(Canvas canvas) {
        if (weakBmp != null) {
            canvas.drawBitmap(weakBmp, 0, 0, getPaint());
        } else if (weakDef != null) {
            // The placeholder is painted over a fixed 50 by 30 area starting at the top-left
            // corner.
            weakDef.setBounds(0, 0, 50, 30);
            weakDef.draw(canvas);
        }
    }

    /**
     * After recycle both fields are null, so draw paints nothing and the intrinsic sizes fall back
     * to BitmapDrawable's own values. The bitmap is released only by dropping this reference.
     */
    public void recycle() {

        if (null != weakBmp) {
            weakBmp = null;
        }
        if (null != weakDef) {
            weakDef = null;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (weakBmp != null) {
            return weakBmp.getWidth();
        } else if (weakDef != null) {
            return 50;
        } else {
            return super.getIntrinsicWidth();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        if (weakBmp != null) {
            return weakBmp.getHeight();
        } else if (weakDef != null) {
            return 50;
        } else {
            return super.getIntrinsicHeight();
        }
    }

    /**
     * These callback methods forward requests from a child drawable to this drawable's own
     * callback, so animation and redraw requests reach whatever hosts this drawable.
     */
    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

}
