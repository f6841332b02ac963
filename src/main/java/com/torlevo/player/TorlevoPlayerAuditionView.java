/*
 * Covers the player with a translucent black overlay holding a line of prompt text and a continue
 * button. show puts the question text in place, makes the overlay visible and pauses the attached
 * player. The button hides the overlay and starts the player again. The player comes from
 * setTorlevoVideoView; until it is set, the overlay still shows and hides, but playback is not
 * touched.
 */
package com.torlevo.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * Audition prompt (question type 1): pauses the video and shows the prompt over it; "继续" closes
 * it and plays on.
 */
public class TorlevoPlayerAuditionView extends FrameLayout {
    private PolyvVideoView videoView;
    private TextView promptText;

    public TorlevoPlayerAuditionView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xCC000000);
        // Being clickable, the overlay takes the touches, so views under it get none while it
        // shows.
        setClickable(true);
        int padding = dp(12);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        promptText = new TextView(context);
        promptText.setTextColor(Color.WHITE);
        promptText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        promptText.setGravity(Gravity.CENTER);
        content.addView(promptText);

        TextView next = new TextView(context);
        next.setText("继续");
        next.setTextColor(Color.WHITE);
        next.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        next.setBackgroundColor(0x55FFFFFF);
        next.setPadding(dp(20), dp(8), dp(20), dp(8));
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden before playback restarts, so the video is never seen
                // playing behind it.
                hide();
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
        // The button wraps its text and sits one padding (12 dp) below the prompt.
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nextParams.topMargin = padding;
        content.addView(next, nextParams);

        // The content spans the full width and is centred vertically in the overlay.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTorlevoVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void show(PolyvQuestionVO question) {
        promptText.setText(question.getQuestion());
        setVisibility(VISIBLE);
        // Without an attached player the prompt still shows, but the video keeps running.
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating, for
        // example 20 dp at density 1.33 gives 26.6 + 0.5 = 27.1, so 27 px rather than 26.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
