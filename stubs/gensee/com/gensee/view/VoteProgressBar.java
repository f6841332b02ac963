// Stand-in for com.gensee.view.VoteProgressBar of the Gensee SDK (not served by any registry).
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar showing the share (0-100) of participants who chose an answer.
 */
public class VoteProgressBar extends ProgressBar {

    public VoteProgressBar(Context context) {
        this(context, null);
    }

    public VoteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public VoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
