package com.pelnotix.libmediacomponent.engine.streaming.type;

/**
 * A video file on the device, as far as streaming it needs: its handle, name and frame size.
 */
public class DeviceFile {
    private final int fileHandle;
    private final String fileName;
    private final int fileWidth;
    private final int fileHeight;

    public DeviceFile(int fileHandle, String fileName, int fileWidth, int fileHeight) {
        this.fileHandle = fileHandle;
        this.fileName = fileName;
        this.fileWidth = fileWidth;
        this.fileHeight = fileHeight;
    }

    public int getFileHandle() {
        return fileHandle;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileWidth() {
        return fileWidth;
    }

    public int getFileHeight() {
        return fileHeight;
    }
}
