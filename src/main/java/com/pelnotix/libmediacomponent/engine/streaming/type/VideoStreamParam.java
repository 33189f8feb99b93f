package com.pelnotix.libmediacomponent.engine.streaming.type;

/**
 * Request to stream a file stored on the device.
 */
public class VideoStreamParam {
    private final DeviceFile deviceFile;

    public VideoStreamParam(DeviceFile deviceFile) {
        this.deviceFile = deviceFile;
    }

    public DeviceFile getDeviceFile() {
        return deviceFile;
    }
}
