/*
 * Result callback with no payload: success, or an error with a message.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.callback;

public interface SimpleCallback {
    void success();

    void error(String msg);
}
