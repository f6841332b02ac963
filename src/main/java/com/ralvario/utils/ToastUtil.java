/*
 * Shows short toasts with a custom layout of an icon and text, placed 20% of the screen height up
 * from the bottom. The text and string-resource overloads share the same steps and two static
 * fields. One field caches the vertical offset, and the other holds the time of the last call,
 * which is used to drop toasts that come too close together.
 */
package com.ralvario.utils;

import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvario.R;

public class ToastUtil {

    public static void toast(Context context,String str) {
        toast(context, str, -1);
    }

    private static long LastToastMillisecondTime;
    private static int Y_OFFSET = 0;

    public static void toast(Context context,String str, int drawable) {
        // The offset is computed once from the first non-null context and then kept; for example,
        // a 1920-pixel-high screen gives 384.
        if (Y_OFFSET == 0 && context != null) {
            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            Y_OFFSET = (int) (outMetrics.heightPixels * 0.2f);
        }

        long now = SystemClock.uptimeMillis();
        long intervalTime = now - LastToastMillisecondTime;
        // The timestamp below is updated on every call, whether shown or not. Calls at 2000, 3000
        // and 5000 ms uptime show only the first and third, because the second is 1000 ms after
        // the first and the third is 2000 ms after the second.
        if (intervalTime > 1500) {
            // A null context returns before the timestamp is updated, so it does not hold back the
            // next toast.
            if (context==null) {
                return;
            }
            Toast toast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
            toast.setView(view);
            TextView toastTxt = view.findViewById(R.id.content);
            ImageView toastImg = view.findViewById(R.id.icon);
            toast.setGravity(Gravity.BOTTOM, 0, Y_OFFSET);
            // -1 selects the default info icon; any other value is used as a drawable resource id.
            toastImg.setImageResource(drawable == -1 ? R.drawable.toast_info : drawable);
            toastTxt.setText(str);
            toast.show();
        }
        LastToastMillisecondTime = now;
    }


    public static void toast(Context context,int str) {
        toast(context, str, -1);
    }

    /**
     * Resource-id variant: makeText and setText receive the id, so the text is resolved from
     * resources.
     */
    public static void toast(Context context,int str, int drawable) {
        if (Y_OFFSET == 0 && context != null) {
            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            Y_OFFSET = (int) (outMetrics.heightPixels * 0.2f);
        }

        long now = SystemClock.uptimeMillis();
        long intervalTime = now - LastToastMillisecondTime;
        if (intervalTime > 1500) {
            if (context==null) {
                return;
            }
            Toast toast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
            toast.setView(view);
            TextView toastTxt = view.findViewById(R.id.content);
            ImageView toastImg = view.findViewById(R.id.icon);
            toast.setGravity(Gravity.BOTTOM, 0, Y_OFFSET);
            toastImg.setImageResource(drawable == -1 ? R.drawable.toast_info : drawable);
            toastTxt.setText(str);
            toast.show();
        }
        LastToastMillisecondTime = now;
    }
}
