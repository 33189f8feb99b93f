package com.eltemex.aCamdots.net;

/**
 * Receives the parsed reply of a request; NetWorkClient4G and HttpUtil call it on the main thread.
 */
public interface Callback<T> {
    void onCallback(T t);
}
