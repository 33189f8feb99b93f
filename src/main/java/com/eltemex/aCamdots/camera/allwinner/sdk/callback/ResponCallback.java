/*
 * Single callback with no arguments, invoked when a response arrives.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.callback;

public interface ResponCallback {
    /**
     * 响应回调
     */
    void onResponse();
}
