// Stand-in for com.ligo.rxerrorhandler.handler.ErrorHandleSubscriber of the maker's rxerrorhandler
// library (not served by any registry), written from its callers in this app.
package com.ligo.rxerrorhandler.handler;

import android.content.Context;

import com.ligo.rxerrorhandler.handler.listener.ResponseErrorListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer whose errors go to a ResponseErrorListener; subclasses handle onNext. */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public ErrorHandleSubscriber(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }

    @Override
    public void onComplete() {
    }
}
