// Stand-in for com.ligo.libcommon.utils.RxSchedulers of the maker's libcommon library (not served
// by any registry), written from its callers in this app.
package com.ligo.libcommon.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * Runs the request on the IO scheduler, subscribing again up to retryTimes times after an
     * error, and delivers the results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main(int retryTimes) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .retry(retryTimes)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
