package com.eltemex.aCamdots.ui.ivew;

/**
 * What every presenter may ask of its screen: a loading indicator and toasts.
 */
public interface IBaseView {

    void showLoading(String msg);

    void showLoading(int resId);

    void hideLoading();

    void showToast(String msg);

    void showToast(int resId);
}
