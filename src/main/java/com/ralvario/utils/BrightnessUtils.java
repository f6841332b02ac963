/*
 * Reads and changes screen brightness in two places: the system-wide setting through
 * Settings.System and a per-window override through WindowManager.LayoutParams.screenBrightness.
 * Brightness values run from 0 to 255 and are divided by 255 to get the window's 0 to 1 range. A
 * value of -1 removes the window override so that the window follows the system again.
 */
package com.ralvario.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

import com.ralvario.base.BaseActivity;

public class BrightnessUtils {
    /**
     * 是否自动调节屏幕亮度
     * @param activity
     * @return
     */
    public static boolean isAutoBrightness(Activity activity) {
        // Returns false when the mode setting is missing.
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     * 获取屏幕的亮度
     * @param activity
     * @return
     */
    public static int getScreenBrightness(Activity activity) {
        // Returns 0 if the read throws for any reason.
        int nowBrightnessValue = 0;
        try {
            ContentResolver resolver = activity.getContentResolver();
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * 设置当前Activity的屏幕亮度
     * @param activity
     * @param brightness
     */
    public static void setActivityBrightness(BaseActivity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // -1 is the sentinel for "no override". Otherwise the value is scaled; for example, 128
        // gives 128/255 ≈ 0.502.
        if (brightness==-1){
            lp.screenBrightness=WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }else {
            lp.screenBrightness = Float.valueOf(brightness)/255f;
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 保存亮度的进度
     * @param activity
     * @param progress
     */
    public static void saveBrightness(Activity activity, int progress) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (progress==-1){
            lp.screenBrightness=WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }else{
            // Values below 10 are raised to 10, so 3 becomes 10 and the window gets about 0.039.
            // Unlike the -1 branch, this also writes the raised value to the system setting.
            if (progress<10){
                progress=10;
            }
            lp.screenBrightness = Float.valueOf(progress)/255f;
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,progress);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置亮度自动调节
     */
    public static boolean autoBrightness(BaseActivity activity, boolean auto) {
        try {
            ContentResolver resolver = activity.getContentResolver();
            if (auto) {
                //切换到自动模式
                setActivityBrightness(activity, -1);
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            } else {
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
            // Returns false if either settings write throws.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
