package com.pelnotix.libmediacomponent.components.filelist;

import android.graphics.Bitmap;

/**
 * One file shown by FileListView. The thumbnail and the downloaded flag may be set later; the
 * list shows them on its next redraw (e.g. FileListView.markDownloaded).
 */
public class FileItemInfo {
    private final int fileHandle;
    private final String fileName;
    private final long fileSize;
    private final String fileTime;
    private Bitmap thumbnail;
    private boolean downloaded;

    /**
     * @param fileSize in bytes
     * @param fileTime the file's date as shown to the user
     */
    public FileItemInfo(int fileHandle, String fileName, long fileSize, String fileTime) {
        this.fileHandle = fileHandle;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileTime = fileTime;
    }

    public int getFileHandle() {
        return fileHandle;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
