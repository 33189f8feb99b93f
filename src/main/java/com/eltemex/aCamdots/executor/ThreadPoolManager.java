package com.eltemex.aCamdots.executor;

/**
 * Holds the shared pools; the download pool loads files and thumbnails from the camera.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager sInstance = new ThreadPoolManager();
    private final ThreadPoolProxy mDownloadPool = new ThreadPoolProxy(3);

    public static ThreadPoolManager getInstance() {
        return sInstance;
    }

    public ThreadPoolProxy getDownloadPool() {
        return mDownloadPool;
    }
}
