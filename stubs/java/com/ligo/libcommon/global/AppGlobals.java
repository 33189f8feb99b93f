// Stand-in for com.ligo.libcommon.global.AppGlobals of the maker's libcommon library (not served by
// any registry), written from its callers in this app.
package com.ligo.libcommon.global;

import android.app.Application;

/**
 * Gives code without a Context the running Application. The app never hands it over, so it is
 * taken from the framework's current-application hook.
 */
public class AppGlobals {
    /**
     * Asked anew on each call, not kept: a host that replaces the Application (a test runner
     * starts a new one for each test) is then followed.
     */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no current Application", e);
        }
    }
}
