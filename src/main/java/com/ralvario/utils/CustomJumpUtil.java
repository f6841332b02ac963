/*
 * Starts an activity named by a fully qualified class name, loaded through reflection. It can also
 * attach one object, deserialized from JSON as the class named by entitlementName and stored under
 * the key paramType, plus string extras taken from a JSON map.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class CustomJumpUtil {
    public static void jumpLocalClass(Intent intent, Context mContext, String className, String entitlementName,
                                      String paramsJson, String paramType, String extrasJson){
        // An empty class name silently does nothing.
        if (TextUtils.isEmpty(className)){
            return;
        }
        try {
            // If either class name does not resolve, the ClassNotFoundException is caught below
            // and no activity is started.
            intent.setClass(mContext, Class.forName(className));
            if (!TextUtils.isEmpty(paramsJson)&&!TextUtils.isEmpty(entitlementName)) {
                // The object is attached only when both the JSON and its class name are present,
                // and it must implement Serializable for the cast to succeed.
                intent.putExtra(paramType, (Serializable) GsonUtils.fromJsonToClass(paramsJson, Class.forName(entitlementName)));
            }
            if (!TextUtils.isEmpty(extrasJson)){
                // Each entry of the map becomes a String extra with the same key.
                Map<String, String> map = GsonUtils.fromJsonToString(extrasJson);
                for (String key : map.keySet()) {
                    intent.putExtra(key, map.get(key));
                }
            }
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but starts from a new empty Intent.
     */
    public static void jumpLocalClass(Context mContext, String className, String entitlementName,
                                      String paramsJson, String paramType, String extrasJson){
        Intent intent = new Intent();
        jumpLocalClass(intent, mContext, className, entitlementName, paramsJson, paramType, extrasJson);
    }
}
