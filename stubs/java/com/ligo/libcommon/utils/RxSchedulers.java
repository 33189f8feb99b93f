// Stand-in for com.ligo.libcommon.utils.RxSchedulers of the maker's libcommon library (not served
// by any registry), written from its callers in this app.
package com.ligo.libcommon.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * Runs the request on the IO scheduler and delivers the results on the main thread. Every
     * caller passes 1, which says nothing more; a failed request is not sent again (a login or a
     * register must reach the server once).
     */
    public static <T> ObservableTransformer<T, T> io_main(int n) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
