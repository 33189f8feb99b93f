package com.eltemex.aCamdots.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A fixed pool created on first use. killPool stops it and drops queued tasks; the next execute
 * starts a fresh pool.
 */
public class ThreadPoolProxy {
    private final int mThreads;
    private ExecutorService mPool;

    public ThreadPoolProxy(int threads) {
        mThreads = threads;
    }

    public synchronized void execute(Runnable runnable) {
        if (mPool == null) {
            mPool = Executors.newFixedThreadPool(mThreads);
        }
        mPool.execute(runnable);
    }

    public synchronized void killPool() {
        if (mPool != null) {
            mPool.shutdownNow();
            mPool = null;
        }
    }
}
