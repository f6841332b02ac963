// Stand-in for com.gensee.view.GSVideoViewEx of the Gensee SDK (not served by any registry).
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The surface a live teacher's camera is shown on. No video reaches the stand-in, so it stays a
 * plain black view.
 */
public class GSVideoViewEx extends View {

    public GSVideoViewEx(Context context) {
        this(context, null);
    }

    public GSVideoViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSVideoViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }
}
