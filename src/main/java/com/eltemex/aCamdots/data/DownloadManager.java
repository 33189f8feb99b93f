package com.eltemex.aCamdots.data;

import com.eltemex.aCamdots.data.bean.DownLoadInfo;
import com.eltemex.aCamdots.data.bean.FileDomain;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one download state per camera file (by name). A file already in the photo or video
 * download folder starts as done (4), any other as none (0).
 */
public class DownloadManager {
    private static final DownloadManager sInstance = new DownloadManager();
    private final Map<String, DownLoadInfo> mInfos = new HashMap<>();

    public static DownloadManager getInstance() {
        return sInstance;
    }

    public synchronized DownLoadInfo getDownloadInfo(FileDomain file) {
        DownLoadInfo info = mInfos.get(file.name);
        if (info == null) {
            info = new DownLoadInfo();
            if (new File(file.getSavePath()).exists()) {
                info.state = 4;
                info.progress = 100;
            }
            mInfos.put(file.name, info);
        }
        return info;
    }
}
