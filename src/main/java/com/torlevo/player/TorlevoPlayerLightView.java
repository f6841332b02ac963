/*
 * Shows a label, a horizontal bar with a maximum of 100 and a percentage text, stacked on a
 * translucent backdrop and hidden at first. Each setViewLightValue call updates the bar and the
 * text and shows the view, until a call with end set hides it again.
 */
package com.torlevo.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Brightness indicator shown while the brightness gesture runs.
 */
public class TorlevoPlayerLightView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView valueText;

    public TorlevoPlayerLightView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        TextView label = new TextView(context);
        label.setText("亮度");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(label);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the value passed in is the percentage as it is. ProgressBar
        // clamps the bar to 0..100, but the text prints the raw number.
        progressBar.setMax(100);
        // The bar has a fixed width of 120 dp, so the box keeps the same size whatever the value.
        LayoutParams barParams = new LayoutParams(dp(120), LayoutParams.WRAP_CONTENT);
        barParams.topMargin = dp(8);
        addView(progressBar, barParams);

        valueText = new TextView(context);
        valueText.setTextColor(Color.WHITE);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(valueText);

        setVisibility(GONE);
    }

    /**
     * Shows the brightness (0-100); the last step of the gesture (end) hides the view.
     */
    public void setViewLightValue(int brightness, boolean end) {
        // The bar and text are updated even on the end call, so they already hold the last value
        // the next time the view shows.
        progressBar.setProgress(brightness);
        valueText.setText(brightness + "%");
        if (end) {
            hide();
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, for example 12 dp at density 2.75 gives 33 + 0.5, so 33 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
