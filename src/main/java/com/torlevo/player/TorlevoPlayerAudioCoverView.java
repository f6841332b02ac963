/*
 * Draws a grey, ring-bordered disc centred on a dark backdrop and spins it once every 8 s while a
 * video plays in audio mode. changeModeFitCover decides visibility from the player's priority mode
 * and starts the spin only if the player is playing. startAnimation acts only while the cover is
 * visible, so visibility has to be set before it is called. stopAnimation pauses, so a later start
 * resumes at the same angle, while hide cancels, so the next start begins again from zero.
 */
package com.torlevo.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Cover over the player while a video plays in audio mode: a disc that turns while it plays.
 */
public class TorlevoPlayerAudioCoverView extends FrameLayout {
    /**
     * One animator is reused for the life of the view; startAnimation and stopAnimation branch on
     * whether it is started or paused.
     */
    private final ObjectAnimator rotation;

    public TorlevoPlayerAudioCoverView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF222222);

        GradientDrawable discShape = new GradientDrawable();
        discShape.setShape(GradientDrawable.OVAL);
        discShape.setColor(0xFF555555);
        // The 6 dp ring is converted to pixels by screen density, for example 6 × 2.0 = 12 px.
        discShape.setStroke((int) (6 * getResources().getDisplayMetrics().density), 0xFF888888);
        View disc = new View(context);
        disc.setBackground(discShape);
        // The disc is a square of 120 dp, for example 360 px at density 3, so the oval shape is a
        // circle.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        addView(disc, new LayoutParams(size, size, Gravity.CENTER));

        rotation = ObjectAnimator.ofFloat(disc, View.ROTATION, 0f, 360f);
        rotation.setDuration(8000);
        rotation.setInterpolator(new LinearInterpolator());
        // A linear interpolator with infinite repeats gives a constant speed, with no easing at
        // the 360 to 0 wrap.
        rotation.setRepeatCount(ValueAnimator.INFINITE);

        // The cover starts hidden, so startAnimation does nothing until changeModeFitCover shows
        // it.
        setVisibility(GONE);
    }

    /**
     * Turns the disc while the cover shows.
     */
    public void startAnimation() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        // A paused animator resumes from its current angle, and a cancelled or never-started one
        // starts from 0. One already running is left alone, so repeated calls do not restart the
        // turn.
        if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    public void stopAnimation() {
        if (rotation.isStarted()) {
            rotation.pause();
        }
    }

    /**
     * Shows the cover when the video plays in audio mode, else hides it.
     */
    public void changeModeFitCover(PolyvVideoView videoView, String vid) {
        // The constant is compared first, so a null mode falls through to hide.
        if ("audio".equals(videoView.getPriorityMode())) {
            setVisibility(VISIBLE);
            // The cover is shown either way but stays still while the video is paused.
            if (videoView.isPlaying()) {
                startAnimation();
            }
        } else {
            hide();
        }
    }

    public void hide() {
        // The animator is cancelled rather than paused, so the next startAnimation begins a fresh
        // turn instead of resuming.
        rotation.cancel();
        setVisibility(GONE);
    }
}
