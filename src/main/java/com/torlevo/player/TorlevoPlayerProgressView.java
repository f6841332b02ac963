package com.torlevo.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvario.utils.DateUtil;

/**
 * Seek indicator shown while the seek gesture runs: the direction and "target / length".
 */
public class TorlevoPlayerProgressView extends LinearLayout {
    private TextView directionText;
    private TextView timeText;
    /**
     * Length of the video in ms, used when a call passes no length.
     */
    private int maxValue;

    public TorlevoPlayerProgressView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);

        directionText = new TextView(context);
        directionText.setTextColor(Color.WHITE);
        directionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(directionText);

        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(timeText);

        setVisibility(GONE);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /**
     * Shows the seek target (ms; below 0 shows as 0) against the length; the last step of the
     * gesture (end) hides the view.
     */
    public void setViewProgressValue(int position, int duration, boolean end, boolean forward) {
        int length = duration > 0 ? duration : maxValue;
        directionText.setText(forward ? "快进" : "快退");
        timeText.setText(DateUtil.generateTime(Math.max(0, position)) + " / " + DateUtil.generateTime(length));
        if (end) {
            hide();
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
