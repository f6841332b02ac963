/*
 * Cross-fades two views over a given duration, or 500 ms by default. One view fades out and is set
 * GONE, while the other fades in and stays VISIBLE.
 */
package com.ralvario.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class UtilAnim {

    public static void animHideShow(final View hideView, final View showView, final int duration) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(hideView, "Alpha", 1, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(showView, "Alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        // The listener sets both views to their starting state when the set begins, and to the
        // final state on end or cancel. An interrupted fade therefore still leaves hideView gone
        // and showView fully opaque.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                hideView.setVisibility(View.GONE);
                hideView.setAlpha(0);
                showView.setVisibility(View.VISIBLE);
                showView.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideView.setVisibility(View.GONE);
                hideView.setAlpha(0);
                showView.setVisibility(View.VISIBLE);
                showView.setAlpha(1);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hideView.setVisibility(View.VISIBLE);
                hideView.setAlpha(1);
                showView.setVisibility(View.VISIBLE);
                showView.setAlpha(0);
            }
        });
        animatorSet.setDuration(duration);
        // The duration set on the AnimatorSet applies to both animators, and with() runs them at
        // the same time.
        animatorSet.play(animator1).with(animator2);
        animatorSet.start();
    }

    public static void animHideShow(View hideView, View showView) {
        animHideShow(hideView, showView, 500);
    }
}
