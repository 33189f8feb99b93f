package com.eltemex.aCamdots.data.bean;

import com.eltemex.aCamdots.Constant;

import java.io.Serializable;

/**
 * One file on the camera (or a local copy). Serializable because lists of it travel as Intent
 * extras.
 */
public class FileDomain implements Serializable {
    /** Path of the file on the camera, or the local path for local files. */
    public String fpath;
    public String name;
    /** Recording time in epoch milliseconds. */
    public long timeCode;
    /** "http://host[:port]" the download and thumbnail URLs start with. */
    public String baseUrl;
    public int type;
    public boolean isPicture;
    /** Size in bytes of what is downloaded. */
    public long size;
    /** Size in bytes of the original, when a smaller copy is what gets downloaded. */
    public long LargeSize;
    /** Display time, laid out as "yyyy-MM-dd HH:mm:ss". */
    public String time;

    private String downloadPath;
    private String thumbnailUrl;
    private String smallpath;

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /** Where a download of this file is saved on the phone. */
    public String getSavePath() {
        return (isPicture ? Constant.FilePath.PHOTO_PATH : Constant.FilePath.VIDEO_PATH) + "/" + name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /** Camera path of the small (low-resolution) copy to download instead of the original. */
    public String getSmallpath() {
        return smallpath;
    }

    public void setSmallpath(String smallpath) {
        this.smallpath = smallpath;
    }

    public long getSize() {
        return size;
    }
}
