// Stand-in for com.gensee.view.GSDocViewGx of the Gensee SDK (not served by any registry).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;

/**
 * The area the class's documents are shown in. No document reaches the stand-in, so it shows
 * nothing; it reports single and double taps to its listener.
 */
public class GSDocViewGx extends FrameLayout implements IGSDocView {
    private OnDocViewEventListener listener;
    private final GestureDetector detector;

    public GSDocViewGx(Context context) {
        this(context, null);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSDocViewGx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener != null && listener.onDoubleClicked(GSDocViewGx.this);
            }
        });
    }

    public void setOnDocViewClickedListener(OnDocViewEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onSingleClicked(this);
        }
        return true;
    }

    /** Drops the document on show; the stand-in has none. */
    public void closeDoc() {
        removeAllViews();
    }

    /** The stand-in renders nothing, so there is no drawing to stop. */
    public void onPause() {
    }

    /** The stand-in renders nothing, so there is no drawing to start. */
    public void onResume() {
    }
}
