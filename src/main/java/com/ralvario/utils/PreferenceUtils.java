/*
 * Wraps the application object's SharedPreferences so values can be stored and read by key without
 * passing a Context. put picks the typed setter from the runtime class of the value, and get picks
 * the typed getter from the class of the default, so a read must use a default of the same type
 * the value was written with. Each operation opens the preferences file again, and overloads
 * without a file name use the "config" file. Writes go through apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvario.base.MyApplication;

public class PreferenceUtils {
    /**
     * File name used by every overload that has no fileName parameter.
     */
    private static final String spDefault = "config";


    public static void put(String key, Object param) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(spDefault, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Any class other than these five is stored as its toString() text; for example, a Double
        // 1.5 becomes the string "1.5" and cannot be read back through get with a Double default.
        if (param instanceof String) {
            editor.putString(key, (String) param);
        } else if (param instanceof Integer) {
            editor.putInt(key, (Integer) param);
        } else if (param instanceof Boolean) {
            editor.putBoolean(key, (Boolean) param);
        } else if (param instanceof Float) {
            editor.putFloat(key, (Float) param);
        } else if (param instanceof Long) {
            editor.putLong(key, (Long) param);
        } else {
            editor.putString(key, param.toString());
        }
        editor.apply();
    }

    /**
     * Same dispatch as put(key, param), but on the named file.
     */
    public static void put(String fileName, String key, Object param) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (param instanceof String) {
            editor.putString(key, (String) param);
        } else if (param instanceof Integer) {
            editor.putInt(key, (Integer) param);
        } else if (param instanceof Boolean) {
            editor.putBoolean(key, (Boolean) param);
        } else if (param instanceof Float) {
            editor.putFloat(key, (Float) param);
        } else if (param instanceof Long) {
            editor.putLong(key, (Long) param);
        } else {
            editor.putString(key, param.toString());
        }
        editor.apply();
    }


    /**
     * Returns an Object the caller must cast, such as (boolean) get("isCamera", false). A default
     * of another class, for example a Double or null, returns null without reading. If the key
     * holds a value whose type differs from the default, SharedPreferences throws
     * ClassCastException.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(spDefault, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * Named-file counterpart of get(key, defaultObject), with the same type rules.
     */
    public static Object get(String fileName, String key, Object defaultObject) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }
    public static void removeKey(String key) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(spDefault, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes keys one at a time, each with its own editor and apply; clear() reaches the same end
     * state in a single edit.
     */
    public static void removeAllKey() {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(spDefault, Context.MODE_PRIVATE);
        for (String key : sp.getAll().keySet()) {
            removeKey(key);
        }
    }


    public static void removeKey(String fileName, String key) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();

    }

    /**
     * Same per-key removal, but on the named file.
     */
    public static void removeAllKey(String fileName) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        for (String key : sp.getAll().keySet()) {
            removeKey(fileName, key);
        }
    }

    public static void clear() {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(spDefault, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }


    public static void clear(String fileName) {
        SharedPreferences sp = MyApplication.getMyApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

}
