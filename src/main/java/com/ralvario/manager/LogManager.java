/*
 * Wraps android.util.Log so that all output is dropped unless setDebug(true) has been called,
 * since showLog starts false. The single-argument overloads use a fixed tag. e(String) also splits
 * long messages into chunks of MAX_LOG_LENGTH characters and logs each chunk separately.
 */
package com.ralvario.manager;

import android.util.Log;

public class LogManager {

    public static final int MAX_LOG_LENGTH = 2000;
    private static final String TAG = "xisailog";
    private static boolean showLog = false;
    static int policy;

    public static void setDebug(boolean debug) {
        LogManager.showLog = debug;
    }

    public static void setPolicy(int policy) {
        LogManager.policy = policy;
    }

    /**
     * Example: 4500 characters gives division 2 and remainder 500, logged as [0,2000), [2000,4000)
     * and [4000,4500). Exactly 4000 characters gives two chunks and no tail. A null message is
     * skipped here.
     */
    public static void e(String msg) {
        if (showLog && msg != null) {
            int length = msg.length();
            if (length > MAX_LOG_LENGTH) {
                int division = length / MAX_LOG_LENGTH;
                int remainder = length % MAX_LOG_LENGTH;
                int start = 0;
                for (int i = 0; i < division; ) {
                    // i is raised before end is computed, so end runs 2000, 4000 and so on, up to
                    // division times 2000.
                    i++;
                    int end = MAX_LOG_LENGTH * i;
                    String substring = msg.substring(start, end);
                    start = end;
                    Log.e(TAG, substring);

                }
                if (remainder != 0) {

                    String substring = msg.substring(MAX_LOG_LENGTH * division, msg.length());
                    Log.e(TAG, substring);

                }

            } else {
                Log.e(TAG, msg);
            }
        }
    }

    /**
     * The tagged overloads pass the message through whole, with no splitting.
     */
    public static void e(String tag, String msg) {
        if (showLog) {
            Log.e(tag, msg);
        }
    }

    public static void d(String msg) {
        if (showLog) {

            Log.d(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (showLog) {
            Log.d(tag, msg);
        }
    }

    public static void i(String msg) {
        if (showLog) {
            Log.i(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (showLog) {
            Log.i(tag, msg);
        }
    }

    public static void v(String msg) {
        if (showLog) {
            Log.v(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (showLog) {
            Log.v(tag, msg);
        }
    }


}
