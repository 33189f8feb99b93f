package com.eltemex.aCamdots.camera.allwinner.sdk;

/**
 * The RTSP and HTTP endpoints all share IP. Command numbers from AllWinnerCommand are appended to
 * the GET and SET base URLs.
 */
public interface API {
    String IP = "192.168.10.1";
    String FRONT_RTSP = "rtsp://" + IP + ":8554/ch01";
    String BACK_RTSP = "rtsp://" + IP + ":8554/ch13";
    int HTTP_PORT = 8082;
    int SOCKET_PORT = 9999;
    String GET_BASE_URL = "http://" + IP + ":" + HTTP_PORT + "/api/getdeviceinfo/?custom=1&cmd=";
    String SET_BASE_URL = "http://" + IP + ":" + HTTP_PORT + "/api/setdeviceinfo/?custom=1&cmd=";
    String FILE_DB = "http://" + IP + ":" + HTTP_PORT + "/tmp/sqlite/sunxi.db";
}
