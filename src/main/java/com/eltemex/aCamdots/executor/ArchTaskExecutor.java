package com.eltemex.aCamdots.executor;

import com.eltemex.aCamdots.App;

import java.util.concurrent.Executor;

/**
 * The app's executors: main thread, disk IO and IO. They are those of androidx's
 * ArchTaskExecutor (so a test's InstantTaskExecutorRule also runs these inline), plus postDelay.
 */
public class ArchTaskExecutor {
    private static final ArchTaskExecutor sInstance = new ArchTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        return sInstance;
    }

    public static Executor getMainThreadExecutor() {
        return androidx.arch.core.executor.ArchTaskExecutor.getMainThreadExecutor();
    }

    public static Executor getIOThreadExecutor() {
        return androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
    }

    public void executeOnDiskIO(Runnable runnable) {
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
    }

    /**
     * Runs the task on the main thread after delayMillis, through the app's main handler.
     */
    public void postDelay(Runnable runnable, long delayMillis) {
        App.mMainHandler.postDelayed(runnable, delayMillis);
    }
}
