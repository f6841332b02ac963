/*
 * Reads whether the activity's current configuration is portrait or landscape, and requests a
 * fixed orientation for it. Both checks read the same configuration value, so at most one of them
 * is true.
 */
package com.gensee;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Reads and sets the screen orientation of an activity.
 */
public class ScreenUtils {

    /**
     * False also when the configuration reports neither orientation, so isPortrait and isLandscape
     * can both be false.
     */
    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The request fixes the activity in landscape, so turning the device no longer rotates it
     * until another orientation is requested.
     */
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
