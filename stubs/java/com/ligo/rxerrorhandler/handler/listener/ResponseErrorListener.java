// Stand-in for com.ligo.rxerrorhandler.handler.listener.ResponseErrorListener of the maker's
// rxerrorhandler library (not served by any registry), written from its callers in this app.
package com.ligo.rxerrorhandler.handler.listener;

import android.content.Context;

/** Told of every error an ErrorHandleSubscriber receives. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
