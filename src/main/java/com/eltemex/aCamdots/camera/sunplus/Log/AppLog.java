package com.eltemex.aCamdots.camera.sunplus.Log;

import timber.log.Timber;

/**
 * Tagged logging for the camera code, through Timber.
 */
public class AppLog {
    public static void i(String tag, String msg) {
        Timber.tag(tag).i(msg);
    }

    public static void d(String tag, String msg) {
        Timber.tag(tag).d(msg);
    }
}
