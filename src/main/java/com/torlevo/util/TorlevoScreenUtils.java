package com.torlevo.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.ralvario.R;

/**
 * Screen helpers of the player page.
 */
public class TorlevoScreenUtils {

    /**
     * Sizes the player area (R.id.view_layout): in portrait its height is 9/16 of the screen
     * width, e.g. 1080 px wide gives 607 px; in landscape it fills the screen.
     */
    public static void generateHeight16_9(Activity activity) {
        View videoLayout = activity.findViewById(R.id.view_layout);
        ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
        if (isLandscape(activity)) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        }
        videoLayout.setLayoutParams(params);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
