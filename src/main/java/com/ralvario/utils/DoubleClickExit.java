/*
 * Closes the activity when back is pressed twice within 2000 ms of uptime; otherwise it shows a
 * toast asking for a second press. An optional listener runs just before finish.
 */
package com.ralvario.utils;

import android.app.Activity;
import android.os.SystemClock;

import com.ralvario.R;

/**
 * 双击退出
 */
public class DoubleClickExit {

    /**
     * Holds the times of the previous and the latest back press; each press shifts the latest into
     * slot 0 before recording the new one.
     */
    long[] pressTimes = new long[2];
    Activity activity;

    private OnExitListener listener;

    public DoubleClickExit(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        System.arraycopy(pressTimes, 1, pressTimes, 0, 1);
        pressTimes[1] = SystemClock.uptimeMillis();
        // For example, presses at 1000 and 2500 differ by 1500, which is under 2000, so the
        // activity exits; a gap of 2000 or more shows the toast instead.
        if (pressTimes[1] - pressTimes[0] < 2000) {
            if(listener!=null){
                listener.onExit();
            }
            activity.finish();
        } else {
            ToastUtil.toast(activity, "再按一次退出", R.drawable.toast_exit);
        }
    }

    public void setOnExitListener(OnExitListener listener) {
        this.listener = listener;
    }

    public interface OnExitListener {
        public void onExit();
    }
}
