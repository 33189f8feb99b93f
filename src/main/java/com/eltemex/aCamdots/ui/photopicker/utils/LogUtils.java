package com.eltemex.aCamdots.ui.photopicker.utils;

import com.evsalor.baseutil.log.AppLog;

/**
 * Logcat output through AppLog, plus an error line under this class's own tag.
 */
public class LogUtils extends AppLog {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        e(TAG, msg);
    }
}
