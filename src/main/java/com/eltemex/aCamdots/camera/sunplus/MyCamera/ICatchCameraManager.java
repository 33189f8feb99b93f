package com.eltemex.aCamdots.camera.sunplus.MyCamera;

/**
 * Holds the camera the app works with: the last one created.
 */
public class ICatchCameraManager {
    private static final ICatchCameraManager INSTANCE = new ICatchCameraManager();
    private volatile MyCamera curCamera;

    public static ICatchCameraManager getInstance() {
        return INSTANCE;
    }

    public MyCamera getCurCamera() {
        return curCamera;
    }

    /** Creates the camera for the Wi-Fi ssid at ip and makes it the current one (not yet connected). */
    public MyCamera createCamera(String ssid, String ip) {
        curCamera = new MyCamera(ip);
        return curCamera;
    }
}
