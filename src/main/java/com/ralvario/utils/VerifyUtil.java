/*
 * Checks ID card and phone input by trimmed length only. Whitespace-only input counts as empty,
 * and the first failure shows a toast and returns false.
 */
package com.ralvario.utils;

import android.content.Context;
import android.text.TextUtils;

public class VerifyUtil {
    /**
     * 验证身份证号
     */
    public static boolean verisfyidentityCard(Context context, String identityCard) {
        if (TextUtils.isEmpty(identityCard.trim())) {
            ToastUtil.toast(context, "请输入您的真实身份证号");
            return false;
        }
        int length = identityCard.trim().length();
        // Any 15 or 18 characters pass. For example, " 123456789012345 " trims to 15 characters
        // and returns true.
        if (length != 15 && length != 18) {
            ToastUtil.toast(context, "请输入正确的身份证号码");
            return false;
        }
        return true;
    }

    public static boolean verisfyPhone(Context context, String phone){
        return verisfyPhone(context, phone,"请输入您的真实手机号");
    }
    /**
     * The hint is shown only for empty input; a wrong length always shows the fixed 11-digit
     * message.
     */
    public static boolean verisfyPhone(Context context, String phone,String hint) {
        if (TextUtils.isEmpty(phone.trim())) {
            ToastUtil.toast(context, hint);
            return false;
        }
        if (phone.trim().length() != 11) {
            ToastUtil.toast(context, "请输入11位手机号码");
            return false;
        }
        return true;
    }

}
