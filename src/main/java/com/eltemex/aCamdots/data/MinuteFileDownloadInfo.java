package com.eltemex.aCamdots.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Download state of one MinuteFile. key is the MinuteFile's hashCode. state: 0 not downloaded,
 * 1 waiting, 2 downloading, 3 paused, 4 downloaded, 5 failed. progress is 0-100.
 */
public class MinuteFileDownloadInfo {
    public int key;
    public volatile int state;
    public volatile int progress;
    /** One entry per file of the MinuteFile. */
    public List<FileDownloadInfo> allDownloadInfos = new ArrayList<>();

    public static class FileDownloadInfo {
        public String url;
        public String savePath;
        /** Expected size in bytes, 0 when unknown. */
        public long size;
    }
}
