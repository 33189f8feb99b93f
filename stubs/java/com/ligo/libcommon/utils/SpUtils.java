// Stand-in for com.ligo.libcommon.utils.SpUtils of the maker's libcommon library (not served by any
// registry), written from its callers in this app.
package com.ligo.libcommon.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ligo.libcommon.global.AppGlobals;

/** Key/value settings of the app, kept in its default SharedPreferences. */
public class SpUtils {
    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(AppGlobals.getApplication());
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
