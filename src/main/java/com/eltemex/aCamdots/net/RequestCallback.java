/*
 * The raw outcome of a request: the response body text on success, or the exception on failure.
 */
package com.eltemex.aCamdots.net;

public interface RequestCallback {
    void onSuccess(String body);
    void onFailed(Exception e);
}
