// Stand-in for com.ligo.libcommon.utils.NetworkUtils of the maker's libcommon library (not served
// by any registry), written from its callers in this app.
package com.ligo.libcommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ligo.libcommon.global.AppGlobals;

public class NetworkUtils {
    /** True when the default network is connected. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppGlobals.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
