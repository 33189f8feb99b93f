package com.eltemex.aCamdots.camera.mstar;

/**
 * Address and state of an Mstar camera.
 */
public class MstarCamera {
    /**
     * The camera's address (host, or host:port). A plain static, read each time a URL is built, so
     * a run can point it elsewhere (e.g. 127.0.0.1).
     */
    public static String CAM_IP = "192.72.1.1";
    /**
     * The live stream; CameraFactory sets it from the camera's Camera.Preview.RTSP.av answer.
     */
    public static String URL_STREAM = "rtsp://" + CAM_IP + "/liveRTSP/av1";
    public static boolean IS_RECORDING;
}
