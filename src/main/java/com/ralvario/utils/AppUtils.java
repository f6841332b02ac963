package com.ralvario.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Checks for and hands over to the WeChat, Alipay and QQ apps.
 */
public class AppUtils {

    /**
     * Package names by the index callers pass: 0 WeChat, 1 Alipay.
     */
    private static final String[] PACKAGES = {"com.tencent.mm", "com.eg.android.AlipayGphone"};

    public static boolean isAppInstalled(Context context, int which) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGES[which], 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens QQ's join-group page for the group's Android key.
     */
    public static void joinQQGroup(Context context, String key) {
        start(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    /**
     * Opens a QQ chat with the given QQ number.
     */
    public static void startQQ(Context context, String qq) {
        start(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    private static void start(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast(context, "未安装QQ或当前版本不支持");
        }
    }
}
