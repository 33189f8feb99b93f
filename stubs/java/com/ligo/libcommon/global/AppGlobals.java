// Stand-in for com.ligo.libcommon.global.AppGlobals of the maker's libcommon library (not served by
// any registry), written from its callers in this app.
package com.ligo.libcommon.global;

import android.app.Application;

/**
 * Gives code without a Context the running Application. The app never hands it over, so it is
 * taken once from the framework's current-application hook.
 */
public class AppGlobals {
    private static Application sApplication;

    public static Application getApplication() {
        if (sApplication == null) {
            try {
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no current Application", e);
            }
        }
        return sApplication;
    }
}
