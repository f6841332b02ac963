package com.umeng;

import android.content.Context;

import java.util.Map;

/**
 * The app's push wrapper. No push service is linked in, so no device token is ever issued and
 * register() is not called; the alias of the logged-in user is kept here, and push messages
 * handed to handleMessage / handleLaunch go to the listener that initPushSDK registered.
 */
public class PushUtils {

    /**
     * Token the push service issued for this device; null while none has been issued.
     */
    public static String deviceToken;

    /**
     * The user id that pushes are addressed to; null when no user is bound.
     */
    public static String alias;

    private static OnPushListenter listener;

    /**
     * Push statistics count app starts; with no push service linked in there is nothing to report.
     */
    public static void onAppStart(Context context) {
    }

    public static void initPushSDK(Context context, String packageName, OnPushListenter onPushListenter) {
        listener = onPushListenter;
    }

    public static void setAlias(Context context, long uid) {
        alias = String.valueOf(uid);
    }

    public static void deleteAlias(Context context, long uid) {
        if (String.valueOf(uid).equals(alias)) {
            alias = null;
        }
    }

    /**
     * A push message arrived; its extras go to the listener's getNotification.
     */
    public static void handleMessage(Context context, Map<String, String> extras) {
        if (listener != null) {
            listener.getNotification(context, extras);
        }
    }

    /**
     * The user tapped a push notification; its extras go to the listener's launchApp.
     */
    public static void handleLaunch(Context context, Map<String, String> extras) {
        if (listener != null) {
            listener.launchApp(context, extras);
        }
    }

    public interface OnPushListenter {
        /**
         * The device got its token (already in deviceToken).
         */
        void register(String deviceToken);

        void getNotification(Context context, Map<String, String> map);

        void launchApp(Context context, Map<String, String> map);
    }
}
