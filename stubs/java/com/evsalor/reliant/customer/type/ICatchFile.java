// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.reliant.customer.type;

/**
 * A file on the camera's card. In the simulation each one is a file of the camera folder.
 */
public class ICatchFile {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private final int fileType;
    private final String filePath;
    private final String fileName;
    private final long fileSize;
    private final int fileWidth;
    private final int fileHeight;

    public ICatchFile(int fileType, String filePath, String fileName, long fileSize, int fileWidth, int fileHeight) {
        this.fileType = fileType;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileWidth = fileWidth;
        this.fileHeight = fileHeight;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getFileWidth() {
        return fileWidth;
    }

    public int getFileHeight() {
        return fileHeight;
    }
}
