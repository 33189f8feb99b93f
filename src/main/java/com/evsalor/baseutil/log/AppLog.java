package com.evsalor.baseutil.log;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. A null message (e.g. a null exception message) is logged as
 * "null". The media library's MediaLog extends this class, so both share these methods.
 */
public class AppLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
