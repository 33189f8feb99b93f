package com.eltemex.aCamdots.camera.allwinner.sdk;

/**
 * The RTSP and HTTP endpoints all share IP. Command numbers from AllWinnerCommand are appended to
 * the GET and SET base URLs. IP is a plain static so a run can point it elsewhere (e.g. 127.0.0.1);
 * every URL is built from it at the time of use.
 */
public final class API {
    public static String IP = "192.168.10.1";
    public static final int HTTP_PORT = 8082;
    public static final int SOCKET_PORT = 9999;

    private API() {
    }

    public static String frontRtsp() {
        return "rtsp://" + IP + ":8554/ch01";
    }

    public static String backRtsp() {
        return "rtsp://" + IP + ":8554/ch13";
    }

    /**
     * "http://IP:8082", the prefix of every file and command URL.
     */
    public static String httpBase() {
        return "http://" + IP + ":" + HTTP_PORT;
    }

    public static String getBaseUrl() {
        return httpBase() + "/api/getdeviceinfo/?custom=1&cmd=";
    }

    public static String setBaseUrl() {
        return httpBase() + "/api/setdeviceinfo/?custom=1&cmd=";
    }
}
