package com.eltemex.aCamdots.ui.presenter;

import com.eltemex.aCamdots.ui.ivew.IBaseView;

/**
 * Base of the MVP presenters. The screen attaches itself when created and detaches when it goes
 * away; isDetached then tells late work that the screen has gone.
 */
public abstract class BasePresenterImpl<V extends IBaseView> {
    protected V mView;
    protected boolean isDetached;

    public void attachView(V view) {
        mView = view;
        isDetached = false;
    }

    /**
     * The view reference is kept: callbacks still running after detaching report to it without a
     * null check.
     */
    public void detachView() {
        isDetached = true;
    }
}
