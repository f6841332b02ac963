package com.torlevo.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlevo.util.MediaControllerListener;

/**
 * Screen over the player after a video has ended, with a start button to play it again and a
 * back button.
 */
public class TorlevoPlayerPreviewView extends FrameLayout {
    private MediaControllerListener mediaControllerListener;
    private Callback callback;

    public interface Callback {
        void onClickStart();
    }

    public TorlevoPlayerPreviewView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Takes the touches, so the player below gets no gestures while this shows.
        setClickable(true);
        int padding = dp(10);

        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaControllerListener != null) {
                    mediaControllerListener.back();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        TextView start = new TextView(context);
        start.setText("播放");
        start.setTextColor(Color.WHITE);
        start.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        start.setBackgroundColor(0x55FFFFFF);
        start.setPadding(dp(24), padding, dp(24), padding);
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMediaControllerListener(MediaControllerListener mediaControllerListener) {
        this.mediaControllerListener = mediaControllerListener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Shows the screen for the video with this vid; the video SDK gives no cover picture, so the
     * screen is plain.
     */
    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
