package com.eltemex.aCamdots.camera.hisi.sdk;

/**
 * Settings and value types shared by the Hisi camera classes.
 */
public class Common {
    /**
     * Port of the camera's CGI and file server. Plain statics, read at each request, so a run can
     * point them elsewhere.
     */
    public static int HTTP_PORT = 80;
    public static int RTSP_PORT = 554;

    /**
     * Filled by IHisiCamera.getDeviceAttr.
     */
    public static class DeviceAttr {
        public String uuid;
        public String softVersion;
        public String model;
    }

    /**
     * Filled by IHisiCamera.getSdCardInfo. status: 0 no card, STATUS_READY a usable card, any other
     * value a card error. Spaces are in MB.
     */
    public static class SdCardInfo {
        public static final int STATUS_READY = 1;
        public int status;
        public long totalSpace;
        public long freeSpace;
    }
}
