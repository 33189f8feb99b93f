package com.eltemex.aCamdots.base;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the repositories a BaseVM holds. Requests handed out through track() are remembered, so
 * unDisposable() (called when the view model is cleared) cancels the ones still running.
 */
public class BaseRepository {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected <T> Observable<T> track(Observable<T> request) {
        return request.doOnSubscribe(mDisposables::add);
    }

    public void unDisposable() {
        mDisposables.clear();
    }
}
