package com.eltemex.aCamdots.net;

/**
 * Network events NetWorkClient4G passes on, named after the ConnectivityManager callbacks.
 */
public enum ConnectStatus {
    AVAILABLE, LOSING, LOST, UNAVAILABLE
}
