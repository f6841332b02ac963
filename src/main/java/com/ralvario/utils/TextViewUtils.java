/*
 * Sets a TextView's size to Constant.PRESENT_TEXT_SIZE times fontSize, divided by the screen
 * density, passed to setTextSize as sp units.
 */
package com.ralvario.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.ralvario.constant.Constant;

public class TextViewUtils {
    public static void setTextSize(Context context, TextView tv, float fontSize) {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        float px = d.density;
        tv.setTextSize(Constant.PRESENT_TEXT_SIZE * fontSize / px);
    }
}
