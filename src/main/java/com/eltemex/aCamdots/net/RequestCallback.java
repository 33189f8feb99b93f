package com.eltemex.aCamdots.net;

/**
 * onSuccess gets the response body with its line breaks removed.
 */
public interface RequestCallback {
    void onSuccess(String string);
    void onFailed(Exception e);
}
