/*
 * An overlay built in code that shows a Polyv question over a PolyvVideoView and pauses the video.
 * Its continue button hides the overlay and restarts the video. Tip text can be shown under the
 * question, either until the next hide or for a set time. A single hideTips runnable is shared,
 * and every show or hide cancels it first.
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
 * In-video question (type 0): pauses the video and shows the question over it; "继续播放" closes it
 * and plays on. Answer tips show below the question.
 */
public class TorlevoPlayerAnswerView extends FrameLayout {
    private PolyvVideoView videoView;
    private TextView questionText;
    private TextView tipsText;
    /**
     * Posted only by the timed showAnswerTips. Because it is cancelled on every show and hide, an
     * older timer cannot hide a newer tip.
     */
    private final Runnable hideTips = new Runnable() {
        @Override
        public void run() {
            tipsText.setVisibility(GONE);
        }
    };

    public TorlevoPlayerAnswerView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black at 0xCC alpha, about 80 percent opaque, so the video stays faintly visible behind
        // the question.
        setBackgroundColor(0xCC000000);
        // Being clickable makes the overlay take the taps, so they do not reach the video beneath.
        setClickable(true);
        int padding = dp(12);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        questionText = new TextView(context);
        questionText.setTextColor(Color.WHITE);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.addView(questionText);

        tipsText = new TextView(context);
        tipsText.setTextColor(0xFFFFB74D);
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipsText.setPadding(0, padding, 0, 0);
        tipsText.setVisibility(GONE);
        content.addView(tipsText);

        TextView next = new TextView(context);
        next.setText("继续播放");
        next.setTextColor(Color.WHITE);
        next.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        next.setBackgroundColor(0x55FFFFFF);
        next.setPadding(dp(20), dp(8), dp(20), dp(8));
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the overlay before restarting, and without a video view it only hides.
                hide();
                if (videoView != null) {
                    videoView.start();
                }
            }
        });
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nextParams.topMargin = padding;
        content.addView(next, nextParams);

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTorlevoVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public void showAnswerContent(PolyvQuestionVO question) {
        questionText.setText(question.getQuestion());
        // Clears any tip left from the previous question.
        tipsText.setVisibility(GONE);
        setVisibility(VISIBLE);
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void showAnswerTips(String message) {
        // Cancels any pending timer, so a tip shown this way stays until hide or the next
        // question.
        removeCallbacks(hideTips);
        tipsText.setText(message);
        tipsText.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Shows the tip for duration ms.
     */
    public void showAnswerTips(String message, int duration) {
        showAnswerTips(message);
        // For example, a duration of 3000 hides only the tip after 3 seconds, and the overlay
        // stays open.
        postDelayed(hideTips, duration);
    }

    public void hide() {
        removeCallbacks(hideTips);
        tipsText.setVisibility(GONE);
        setVisibility(GONE);
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel; for example, 12dp at density 2.625 gives 31.5 +
        // 0.5, which is 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
