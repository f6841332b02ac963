package com.ralvario.utils;

import android.content.Context;

public class CommonUtil {

    /**
     * dp to px, rounded: 1.0 dp at density 3.0 gives 3 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
