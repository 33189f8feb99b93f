package com.eltemex.aCamdots.data.bean;

/**
 * Download state of one file: 0 none, 1 waiting, 2 downloading (progress 0-100), 3 paused,
 * 4 done, 5 failed.
 */
public class DownLoadInfo {
    public int state;
    public int progress;
}
