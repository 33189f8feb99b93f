/*
 * Generic asynchronous result callback carrying the request command and either a typed reply or an
 * error.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.callback;

public interface GetCallback<T> {
    void onSuccess(int cmd,T t);
    void onFailed(int cmd,String errMsg);
}
