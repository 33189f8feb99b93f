// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.pancam.customer;

/**
 * Process-wide stream settings: how long a stream buffers before its first frame (cacheTime),
 * and after a pause or seek (minCacheTime), in milliseconds.
 */
public class ICatchPancamConfig {
    private static final ICatchPancamConfig INSTANCE = new ICatchPancamConfig();
    private volatile int cacheTime = 200;
    private volatile int minCacheTime = 100;

    public static ICatchPancamConfig getInstance() {
        return INSTANCE;
    }

    public void setPreviewCacheParam(int cacheTime, int minCacheTime) {
        this.cacheTime = cacheTime;
        this.minCacheTime = minCacheTime;
    }

    public int getPreviewCacheTime() {
        return cacheTime;
    }

    public int getMinCacheTime() {
        return minCacheTime;
    }
}
