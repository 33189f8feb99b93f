package com.eltemex.aCamdots.ui.photopicker.utils;

import android.util.Log;

/**
 * Logcat output; a null message is printed as "null".
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
