package com.eltemex.aCamdots.util;

import android.content.Context;

import com.eltemex.aCamdots.App;

/**
 * Main-thread posting and resources through the application, for code that holds no Context.
 */
public class UIUtils {

    public static Context getContext() {
        return App.getInstance();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Runs the task on the main thread, through the handler App creates in onCreate.
     */
    public static void post(Runnable task) {
        App.mMainHandler.post(task);
    }
}
